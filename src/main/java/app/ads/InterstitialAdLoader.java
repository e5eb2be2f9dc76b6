/*
 * Loads and shows a Google Mobile Ads interstitial for the ad unit in adConfig. The constructor
 * passes context, config, query info and error handler to BaseAdLoader, then wraps the load
 * callback in an InterstitialCallbackHolder. performLoad starts InterstitialAd.load with the
 * holder's callback rather than its own argument. show works on the ad field kept by the base
 * class, so it needs an ad to be present and reports an error otherwise.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.b_2;
import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.g_2;

import adcommon.AdCallback;
import adcommon.AdConfig;
import adcommon.FullScreenAd;

/**
 * Interstitial loader. The load result arrives through the holder's load callback, not through the
 * callback passed to performLoad.
 */
public class InterstitialAdLoader extends BaseAdLoader implements FullScreenAd {
    public InterstitialAdLoader(
            Context context,
            QueryInfo queryInfo,
            AdConfig adConfig,
            d_2 errorHandler,
            g_2 adLoadCallback) {
        super(context, adConfig, queryInfo, errorHandler);
        // Assigned after super() returns, so callbackHolder is still unset while the base
        // constructor runs. performLoad casts it back to InterstitialCallbackHolder, so it has to
        // stay that type.
        callbackHolder = new InterstitialCallbackHolder(adLoadCallback, this);
    }

    @Override
    protected void performLoad(AdRequest request, AdCallback weakAdLoadCallback) {
        // The adCallback argument is unused here. The holder already received it in loadAd.
        InterstitialAd.load(
                context,
                adConfig.getAdUnitId(),
                request,
                ((InterstitialCallbackHolder) callbackHolder).getAdLoadCallback());
    }

    @Override
    public void show(Activity activity) {
        // ad must hold an InterstitialAd here, since it is cast without a check. Null means
        // nothing has loaded yet and is reported as an error.
        if (ad != null) {
            ((InterstitialAd) ad).show(activity);
        } else {
            // The error goes to the errorHandler given at construction, and show returns normally
            // either way.
            errorHandler.handleError(b_2.a(adConfig));
        }
    }
}
