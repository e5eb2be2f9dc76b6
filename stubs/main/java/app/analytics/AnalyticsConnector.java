// Stand-in for Firebase AnalyticsConnector.
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsConnector {
    class ConditionalUserProperty {
    }

    Map getUserProperties(boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    int getMaxUserProperties(String origin);

    void clearConditionalUserProperty(String origin, String name, Bundle params);

    void setConditionalUserProperty(ConditionalUserProperty property);

    List getConditionalUserProperties(String origin, String prefix);
}
