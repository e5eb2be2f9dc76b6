/*
 * Collects a Google Mobile Ads query-info signal for an ad format. collectSignal looks up the ad
 * unit id with the inherited getAdUnitId and passes it to collectSignalForAdUnit. That method
 * builds an AdRequest from the injected AdRequestProvider and wraps both listeners in a
 * SignalRequest inside a QueryInfoCallback tagged with the ad unit id. It then starts
 * QueryInfo.generate, whose result reaches the listeners only through that callback.
 */
package ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a_2;

import formats.AdType;

import requests.AdRequestProvider;

import signals.SignalCollector;
import signals.SignalCollectorBase;
import signals.SignalRequest;
import signals.SignalResultListener;

public class QueryInfoGenerator extends SignalCollectorBase implements SignalCollector {

    private AdRequestProvider requestFactory;

    public QueryInfoGenerator(AdRequestProvider requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public void collectSignal(Context context, AdType adFormat, a_2 signalCollectingListener, SignalResultListener queryInfoGeneratorCallback) {
        String adUnitId = getAdUnitId(adFormat);
        collectSignalForAdUnit(context, adUnitId, adFormat, signalCollectingListener, queryInfoGeneratorCallback);
    }

    @Override
    public void collectSignalForAdUnit(Context context, String adUnitId, AdType adFormat, a_2 signalCollectingListener, SignalResultListener queryInfoGeneratorCallback) {
        // The provider is asked for a request on every call, so it decides whether requests are
        // shared.
        AdRequest adRequest = requestFactory.getAdRequest();

        QueryInfoCallback queryInfoCallback =
                new QueryInfoCallback(
                        adUnitId,
                        new SignalRequest(
                                signalCollectingListener,
                                queryInfoGeneratorCallback));
        // Generation runs asynchronously, so this method returns before either listener is
        // notified.
        QueryInfo.generate(
                context,
                toAdFormat(adFormat),
                adRequest,
                queryInfoCallback);
    }

    /**
     * BANNER, INTERSTITIAL and REWARDED map to the AdFormat values of the same name, and every
     * other AdType maps to AdFormat.UNKNOWN.
     */
    public AdFormat toAdFormat(AdType adFormat) {
        switch (adFormat) {
            case BANNER:
                return AdFormat.BANNER;
            case INTERSTITIAL:
                return AdFormat.INTERSTITIAL;
            case REWARDED:
                return AdFormat.REWARDED;
            default:
                return AdFormat.UNKNOWN;
        }
    }
}
