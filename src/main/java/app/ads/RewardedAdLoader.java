/*
 * Loads and shows a Google Mobile Ads rewarded ad for the ad unit in adConfig. BaseAdLoader gets
 * context, config, query info and error handler, and a RewardedCallbackHolder wraps the load
 * callback. performLoad starts RewardedAd.load with that holder's callback. show passes the
 * holder's reward listener along with the activity, so the load result and the reward both go
 * through one holder.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.scar.adapter.common.b_2;
import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.h_2;

import adcommon.AdCallback;
import adcommon.AdConfig;
import adcommon.FullScreenAd;

/**
 * Rewarded loader. The load result and reward events both go through the RewardedCallbackHolder.
 */
public class RewardedAdLoader extends BaseAdLoader implements FullScreenAd {
    public RewardedAdLoader(
            Context context,
            QueryInfo queryInfo,
            AdConfig adConfig,
            d_2 errorHandler,
            h_2 adLoadCallback) {
        super(context, adConfig, queryInfo, errorHandler);

        // Set after super() returns. performLoad and show both cast it to RewardedCallbackHolder,
        // so any other holder type here would throw ClassCastException.
        callbackHolder = new RewardedCallbackHolder(adLoadCallback, this);
    }

    @Override
    protected void performLoad(AdRequest request, AdCallback adCallback) {
        // The adCallback argument is unused here. The holder already received it in loadAd.
        RewardedAd.load(
                context,
                adConfig.getAdUnitId(),
                request,
                ((RewardedCallbackHolder) callbackHolder).getAdLoadCallback());
    }

    @Override
    public void show(Activity activity) {
        // ad must hold a RewardedAd, since the cast is unchecked. The holder's reward listener is
        // passed so the reward is reported. A null ad is reported as an error.
        if (ad != null) {
            ((RewardedAd) ad).show(activity,
                    ((RewardedCallbackHolder) callbackHolder).getRewardListener());
        } else {
            // When nothing is present, the reward listener is never handed to an ad, so only the
            // error path runs.
            errorHandler.handleError(b_2.a(adConfig));
        }
    }
}
