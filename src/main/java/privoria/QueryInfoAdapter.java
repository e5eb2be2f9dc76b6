/*
 * Produces query info for an ad request. generateQueryInfo names the signal through getSignalName
 * and hands off to generateQueryInfoWithSignal. That method builds a fresh AdRequest from the
 * factory and wraps the metadata and listener for the callback. It then starts QueryInfo.generate
 * with the mapped ad format.
 */
package privoria;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import formats.AdType;

import requests.AdRequestFactory;

import signals.SignalCallbackAdapter;
import signals.SignalsCollector;
import signals.SignalsCollectorBase;
import signals.SignalsListener;

public class QueryInfoAdapter extends SignalsCollectorBase implements SignalsCollector {

	private AdRequestFactory requestBuilder;

	public QueryInfoAdapter(AdRequestFactory requestBuilder) { 
		this.requestBuilder = requestBuilder;
	}

	@Override
	public void generateQueryInfo(Context context, AdType adFormat, com.unity3d.scar.adapter.common.a_2 scarAdMetadata, SignalsListener queryInfoLoadCallback) {
		generateQueryInfoWithSignal(context, getSignalName(adFormat), adFormat, scarAdMetadata, queryInfoLoadCallback);
	}

	@Override
	public void generateQueryInfoWithSignal(Context context, String signal, AdType adFormat, com.unity3d.scar.adapter.common.a_2 scarAdMetadata, SignalsListener listener) {
		AdRequest adRequest = requestBuilder.buildAdRequest();
		QueryInfoListener queryLoadCallback = new QueryInfoListener(signal, new SignalCallbackAdapter(scarAdMetadata, listener));
		QueryInfo.generate(context, getAdFormat(adFormat), adRequest, queryLoadCallback);
	}

	/**
	 * Only BANNER and REWARDED map to formats of their own, and every other AdType falls back to
	 * INTERSTITIAL. A null type throws NullPointerException from the switch.
	 */
	public AdFormat getAdFormat(AdType format) {
		switch (format) {
			case BANNER:
				return AdFormat.BANNER;
			case REWARDED:
				return AdFormat.REWARDED;
		}
		return AdFormat.INTERSTITIAL;
	}
}
