/*
 * Shared request flow for ad loaders. loadAd turns the stored QueryInfo and the config's ad string
 * into an AdRequest, passes any non-null callback to the subclass's callbackHolder, then calls the
 * subclass's performLoad.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.b_2;
import com.unity3d.scar.adapter.common.d_2;

import adcommon.AdCallback;
import adcommon.AdConfig;

public abstract class BaseAdLoader {
    protected Context context;
    protected AdConfig adConfig;
    protected QueryInfo queryInfo;
    protected d_2 errorHandler;

    protected AdCallbackHolder callbackHolder;
    protected Object ad;

    public BaseAdLoader(Context context, AdConfig adConfig, QueryInfo queryInfo, d_2 errorHandler) {
        this.context = context;
        this.adConfig = adConfig;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    public void loadAd(AdCallback adCallback) {
        // Without QueryInfo, no request is built or loaded; the error handler is given b_2.g of
        // the config instead.
        if (queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, adConfig.getAdString());
            AdRequest request =
                    new AdRequest.Builder().setAdInfo(adInfo).build();

            // A null callback keeps whatever the holder already stores. Subclass constructors must
            // assign callbackHolder, because it is read here whenever adCallback is non-null.
            if (adCallback != null) callbackHolder.setCallback(adCallback);

            performLoad(request, adCallback);

        } else {
            errorHandler.handleError(b_2.g(adConfig));
        }
    }

    protected abstract void performLoad(AdRequest request, AdCallback adCallback);
}
