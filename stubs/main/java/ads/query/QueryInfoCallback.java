// Stand-in for the Unity ads adapter query info callback.
package ads.query;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.SignalRequest;

public class QueryInfoCallback extends QueryInfoGenerationCallback {
    public QueryInfoCallback(String adUnitId, SignalRequest request) {}
}
