/*
 * Sends game events to Firebase Analytics as named events carrying Bundle parameters, implementing
 * EventLogger. The constructor gets the analytics instance once. Every logging method checks that
 * instance for null, so when LevelScene.skipAnalytics is set or initialization throws, all calls
 * do nothing. Each method catches and prints its own exceptions, so logging never breaks the
 * caller. Conversion and continue events share one event name and are told apart by an integer
 * type field.
 */
package app.gameservices;

import android.os.Bundle;

import com.jalrinor.alchemix.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import scene.LevelScene;

/*
    Event logger
 */
public class AnalyticsLogger implements EventLogger {
    private FirebaseAnalytics firebaseAnalytics;

    public AnalyticsLogger(MainActivity activity) {
        initAnalytics(activity);
    }
    private void initAnalytics(MainActivity activity) {
        try {
            // Returning before getInstance leaves the field null, which turns off every log
            // method.
            if(LevelScene.skipAnalytics) return;
            firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logLevelFail(int packId, int levelId, boolean canContinue, int contCount) {
        try {
            if(firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("pack", packId);
                bundle.putInt("level", levelId);
                bundle.putInt("continue_count", contCount);
                bundle.putBoolean("can_continue", canContinue);
                firebaseAnalytics.logEvent("level_failed", bundle);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logRewarded(int type) {
        try {
            if(firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                firebaseAnalytics.logEvent("reward_video", bundle);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logConversion(int itemId, int packId, int levelId) {
        // Logged as game_conversion with type 0 and the item id as payload.
        logGameConversion(0, itemId,
                packId, levelId);
    }

    @Override
    public void logContinue(boolean bought, int packId, int levelId) {
        // Logged as game_conversion with type 1. The payload is 0 when the continue was bought and
        // 1 otherwise, so a bought continue on pack 2, level 5 sends type=1, item_id=0, pack=2,
        // level=5.
        logGameConversion(1,
                bought ? 0 : 1, packId, levelId);
    }

    @Override
    public void logLevelCompleted(int packIndex, int levelIndex, boolean usedBonuses,
                                  boolean canContinue, int turnsMade,
                                  boolean firstTime, int continueCount) {
        try {
            if(firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("pack", packIndex);
                bundle.putInt("level", levelIndex);
                bundle.putInt("continue_count", continueCount);
                bundle.putBoolean("used_bonuses", usedBonuses);
                bundle.putBoolean("can_continue", canContinue);
                bundle.putInt("turns_made", turnsMade);
                bundle.putBoolean("first_time", firstTime);
                firebaseAnalytics.logEvent("level_completed", bundle);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the shared game_conversion event; eventPayload goes into the item_id key whatever it
     * means for the given type.
     */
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
