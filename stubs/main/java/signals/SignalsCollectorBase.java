// Stand-in for the Unity ads adapter signal collector base (older form).
package signals;

import formats.AdType;

public abstract class SignalsCollectorBase {
    public String getSignalName(AdType type) { return null; }
}
