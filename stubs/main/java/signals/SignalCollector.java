// Stand-in for the Unity ads adapter signal collector.
package signals;

import android.content.Context;

import com.unity3d.scar.adapter.common.a_2;

import formats.AdType;

public interface SignalCollector {
    void collectSignal(Context context, AdType type, a_2 group, SignalResultListener listener);

    void collectSignalForAdUnit(Context context, String adUnitId, AdType type, a_2 group, SignalResultListener listener);
}
