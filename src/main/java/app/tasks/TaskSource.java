package app.tasks;

import com.google.android.gms.tasks.Task;

/** Interface for obtaining Tasks. */
public interface TaskSource {

    /**
     * Both methods return a raw Task, so callers must cast results themselves.
     */
    Task fetchTask(boolean refresh);

    Task getId();
}
