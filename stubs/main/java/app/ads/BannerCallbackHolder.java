// Stand-in for the Unity ads adapter banner listener.
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.unity3d.scar.adapter.common.f_2;

public class BannerCallbackHolder extends AdCallbackHolder {
    public BannerCallbackHolder(f_2 listener, BannerAdLoader loader) {}

    public AdListener getAdListener() { return null; }
}
