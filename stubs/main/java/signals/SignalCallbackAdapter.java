// Stand-in for the Unity ads adapter signal callback (older form).
package signals;

import com.unity3d.scar.adapter.common.a_2;

public class SignalCallbackAdapter implements SignalCallback {
    public SignalCallbackAdapter(a_2 group, SignalsListener listener) {}
}
