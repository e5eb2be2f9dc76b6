package app.gameservices;

import android.os.Bundle;

import com.jalrinor.alchemix.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import scene.LevelScene;

/*
    Event logger
 */
public class AnalyticsLogger implements SettingsListener {
    private FirebaseAnalytics firebaseAnalytics;

    public AnalyticsLogger(MainActivity activity) {
        initAnalytics(activity);
    }
    private void initAnalytics(MainActivity activity) {
        try {
            if(LevelScene.skipAnalytics) return;
            firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logLevelFail(int packId, int levelId, boolean adShown, int contCount) {
        try {
            if(firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("pack", packId);
                bundle.putInt("level", levelId);
                bundle.putInt("continue_count", contCount);
                bundle.putBoolean("can_continue", adShown);
                firebaseAnalytics.logEvent("level_failed", bundle);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logRewarded(int volume) {
        try {
            if(firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", volume);
                firebaseAnalytics.logEvent("reward_video", bundle);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setGridCell(int cellIndex, int packId, int levelId) {
        logGameConversion(0, cellIndex,
                packId, levelId);
    }

    @Override
    public void logLevelResult(boolean enabled, int packId, int levelId) {
        logGameConversion(1,
                enabled ? 0 : 1, packId, levelId);
    }

    @Override
    public void logLevelResult(int packIndex, int levelIndex, boolean canContinue,
                                  boolean showReward, int remainIterations,
                                  boolean isInfiniteShowed, int continueCount) {
        try {
            if(firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("pack", packIndex);
                bundle.putInt("level", levelIndex);
                bundle.putInt("continue_count", continueCount);
                bundle.putBoolean("used_bonuses", canContinue);
                bundle.putBoolean("can_continue", showReward);
                bundle.putInt("turns_made", remainIterations);
                bundle.putBoolean("first_time", isInfiniteShowed);
                firebaseAnalytics.logEvent("level_completed", bundle);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void logGameConversion(int eventType, int eventPayload, int packIndex, int metaLevel) {
        try {
            if(firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("pack", packIndex);
                bundle.putInt("level", metaLevel);
                bundle.putInt("type", eventType);
                bundle.putInt("item_id", eventPayload);
                firebaseAnalytics.logEvent("game_conversion", bundle);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
