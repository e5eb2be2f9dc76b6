// Stand-in for Google Mobile Ads AdView (not served).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) { super(context); }

    public void setAdSize(AdSize size) {}

    public void setAdUnitId(String id) {}

    public void setAdListener(AdListener listener) {}

    /**
     * Loads nothing here, unlike Mobile Ads.
     */
    public void loadAd(AdRequest request) {}
}
