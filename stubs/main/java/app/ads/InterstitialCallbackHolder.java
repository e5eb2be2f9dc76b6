// Stand-in for the Unity ads adapter interstitial listener.
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.scar.adapter.common.g_2;

public class InterstitialCallbackHolder extends AdCallbackHolder {
    public InterstitialCallbackHolder(g_2 listener, InterstitialAdLoader loader) {}

    public InterstitialAdLoadCallback getAdLoadCallback() { return null; }
}
