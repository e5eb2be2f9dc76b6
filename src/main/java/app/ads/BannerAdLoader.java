/*
 * Loads a banner ad into a caller-supplied RelativeLayout at a fixed width and height. The
 * constructor builds the AdView and wraps the load callback in a BannerCallbackHolder.
 * BaseAdLoader.loadAd then builds the request and calls performLoad, which attaches, configures
 * and loads the view.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.f_2;

import adcommon.AdCallback;
import adcommon.AdConfig;

public class BannerAdLoader extends BaseAdLoader {
    private RelativeLayout container;
    private int width;
    private int height;

    private AdView adView;

    public BannerAdLoader(
            Context context,
            QueryInfo queryInfo,
            RelativeLayout container,
            AdConfig adConfig,
            int width,
            int height,
            d_2 errorHandler,
            f_2 adLoadCallback) {
        super(context, adConfig, queryInfo, errorHandler);
        this.container = container;
        this.width = width;
        this.height = height;

        // The view is created up front with the inherited context, so performLoad only has to
        // configure and load it.
        adView = new AdView(this.context);

        callbackHolder = new BannerCallbackHolder(adLoadCallback, this);
    }

    @Override
    protected void performLoad(AdRequest request, AdCallback adCallback) {
        // Nothing is added or loaded when no container was supplied. The adCallback argument is
        // not read here, because loadAd has already stored it in callbackHolder, whose listener is
        // attached below.
        ViewGroup container = this.container;
        if (container != null && adView != null) {
            container.addView(adView);

            // The Mobile Ads SDK needs the size and ad unit id set before loadAd is called.
            adView.setAdSize(new AdSize(width, height));
            adView.setAdUnitId(adConfig.getAdUnitId());
            adView.setAdListener(((BannerCallbackHolder) callbackHolder).getAdListener());

            adView.loadAd(request);
        }
    }
}
