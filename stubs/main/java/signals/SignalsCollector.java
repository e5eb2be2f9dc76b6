// Stand-in for the Unity ads adapter signal collector (older form).
package signals;

import android.content.Context;

import com.unity3d.scar.adapter.common.a_2;

import formats.AdType;

public interface SignalsCollector {
    void generateQueryInfo(Context context, AdType type, a_2 group, SignalsListener listener);

    void generateQueryInfoWithSignal(Context context, String signal, AdType type, a_2 group, SignalsListener listener);
}
