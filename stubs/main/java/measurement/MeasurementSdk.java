// Stand-in for the app measurement SDK (not served).
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementSdk {
    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    int getMaxUserProperties(String origin);

    void clearConditionalUserProperty(String origin, String name, Bundle params);

    void setConditionalUserProperty(Bundle property);

    List getConditionalUserProperties(String origin, String prefix);

    void setMeasurementEnabled(boolean enabled);
}
