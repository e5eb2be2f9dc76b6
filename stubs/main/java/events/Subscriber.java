// Stand-in for the Firebase events Subscriber.
package events;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public interface Subscriber {
    void subscribe(Class type, Executor executor, Consumer handler);
}
