/*
 * Generation callback that QueryInfoAdapter hands to QueryInfo.generate, holding the signal name
 * and adapted listener set at construction.
 */
package privoria;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.SignalCallback;

public class QueryInfoListener extends QueryInfoGenerationCallback {
	private String query;
	private SignalCallback listener;

	public QueryInfoListener(String query, SignalCallback listener) {
		this.query = query;
		this.listener = listener;
	}
}
