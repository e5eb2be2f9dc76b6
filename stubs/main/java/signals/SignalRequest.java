// Stand-in for the Unity ads adapter signal request.
package signals;

import com.unity3d.scar.adapter.common.a_2;

public class SignalRequest {
    public SignalRequest(a_2 group, SignalResultListener listener) {}
}
