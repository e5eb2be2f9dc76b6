// Stand-in for the Unity ads adapter signal collector base.
package signals;

import formats.AdType;

public abstract class SignalCollectorBase {
    public String getAdUnitId(AdType type) { return null; }
}
