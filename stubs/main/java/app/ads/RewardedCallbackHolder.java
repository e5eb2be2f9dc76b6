// Stand-in for the Unity ads adapter rewarded listener.
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.scar.adapter.common.h_2;

public class RewardedCallbackHolder extends AdCallbackHolder {
    public RewardedCallbackHolder(h_2 listener, RewardedAdLoader loader) {}

    public RewardedAdLoadCallback getAdLoadCallback() { return null; }

    public OnUserEarnedRewardListener getRewardListener() { return null; }
}
