/*
 * Bridges game code to an ad-showing MainActivity and hands out rewards. Request methods store a
 * reward type through showRewarded, and grantReward then either queues 100 gold on the render
 * thread for type 0 or raises rewardPending, which game code reads and clears. isAdReady and
 * getIntervalSeconds answer timing questions. setActivity must be called first, or show requests
 * and ad checks do nothing.
 */
package scheduling;

import com.jalrinor.alchemix.MainActivity;
import com.badlogic.gdx.Gdx;

import game.ui2.ItemListPopup;

import app.assets.Sounds;

import app.gameservices.RewardsApi;

import game.progress.PlayerProgress;

import app.effects.EffectManager;

import app.gameservices.ServiceLocator;

public class AdController implements RewardsApi {

    public static int intervalSeconds = 60 * 60;

    public static int rewardType = 0;
	
	private static MainActivity activity;
	public static boolean rewardPending = false;

	/**
	 * Recent grant times in milliseconds; recordTimestamp fills the slot findExpiredSlot picks.
	 */
	private static long[] timestamps = new long[2];
	private long lastCheck = 0;
	private boolean cachedResult = false;
private float lastRatio = 1;
	private static boolean isEnabled() {
		return true;
	}
	/**
	 * Returns the highest index whose stored time is at least 1000 ms old, or -1 when every slot
	 * is newer.
	 */
	private static int findExpiredSlot() {
		if (timestamps == null)
			timestamps = new long[2];
		int index = -1;
		for (int i = 0; i < timestamps.length; i++) {
			if (System.currentTimeMillis() - timestamps[(i)] >= 1000)
				index = i;
		}
		return index;
	}
	public static void grantReward() {
        try {
            ServiceLocator.getInstance().getEventLogger().logRewarded(rewardType);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
		try {
			// reward type 0 grants gold right away; any other type marks a pending reward
			recordTimestamp(); if (rewardType != 0) {
				AdController.rewardPending = true;	
			}
			else {
				// Posted with postRunnable so gold and the overlay change on the libGDX render
				// thread, not the calling thread.
				Gdx.app.postRunnable(new Runnable() {
					
					@Override
					public void run() {
						try {
							PlayerProgress.getInstance().addGold(100);
							EffectManager.getInstance().addOverlay(new ItemListPopup(100));
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				});
				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void setActivity(MainActivity a) {
		activity = a;
	}
	
	private static void recordTimestamp() {
		try {
			if (isEnabled())
				timestamps[(findExpiredSlot())] = System.currentTimeMillis();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Stores the reward type first, then asks the activity to show; with no activity only the
	 * reward type is stored.
	 */
	public static void showRewarded(int type) {
		try {
			rewardType = type;
			if (activity != null) {
				activity.tryShowRewardedOnUi();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public int getIntervalSeconds() {
		// A positive remote delay overrides the static value, then the result is raised to at
		// least 1800 s: a remote 600 gives 1800, and a remote 0 keeps the prior value.
		try {
            if (ServiceLocator.getInstance().getRemoteData().getAdDelay() > 0)
			    intervalSeconds =  ServiceLocator.getInstance().getRemoteData().getAdDelay();
			if (intervalSeconds < 30 * 60)
				intervalSeconds = 30 * 60;
		} catch (Exception ex) {
			// On any exception the value falls back to 3600 seconds.
			intervalSeconds = 60 * 60;
		}
		System.out.print("TIMER " + intervalSeconds);
		return intervalSeconds;
	}
	
	@Override
	public boolean isAdReady() {
        if (activity == null)
            return false;

        if (!isEnabled())
            return false;

        // Asks the activity at most once per second; calls in between get the cached answer.
        if (System.currentTimeMillis() - lastCheck < 1000)
            return cachedResult;

        cachedResult = activity.canShowAd();
        lastCheck = System.currentTimeMillis();

		return cachedResult;
	}
	
	@Override
	public void requestRewardType3() {
		showRewarded(3);
	}
	@Override
	public boolean isRewardPending() {
		return rewardPending;
	}
	
	@Override
	public void showInterstitial() {
		if (activity != null) {
			activity.tryShowInterstitialOnUi();
		}
	}
	
	@Override
	public void requestGoldReward() {
		showRewarded(0);
	}

	@Override
	public void syncMusicVolume() {
		// Only records the latest music volume; nothing else here reads lastRatio.
		if (Sounds.getMusicVolume() == lastRatio)
			return;
		lastRatio = Sounds.getMusicVolume();

	}

	@Override
	public void requestRewardType1() {
		showRewarded(1);
	}
	@Override
	public void clearRewardPending() {
		rewardPending = false;
	}
	@Override
	public void requestRewardType2() {
		showRewarded(2);
	}
}
