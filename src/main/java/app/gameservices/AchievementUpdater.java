/*
 * Pushes the player's count of level unlocks to seven achievements, then unlocks chained ones.
 * updateAchievements returns at once when the store is not signed in. Otherwise it sets the same
 * progress on every achievement and walks the list so that each unlocked entry unlocks the next.
 * Each step catches and prints exceptions, so none reaches the caller.
 */
package app.gameservices;

import app.game.ResourceIds;
import game.progress.PlayerProgress;

import java.util.ArrayList;

/**
 * Description: For updating level achievements progress.
 */

public class AchievementUpdater implements ProgressTracker {
    private ArrayList achievementIds = new ArrayList();

    public AchievementUpdater() {
        initAchievementIds();
    }

    private void initAchievementIds() {
        try {
            // Order matters, because unlockNextAchievements treats each entry as the prerequisite
            // of the one after it.
            achievementIds.add(ResourceIds.achievementA);
            achievementIds.add(ResourceIds.achievementB);
            achievementIds.add(ResourceIds.achievementC);
            achievementIds.add(ResourceIds.achievementD);
            achievementIds.add(ResourceIds.achievementE);
            achievementIds.add(ResourceIds.achievementF);
            achievementIds.add(ResourceIds.achievementG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unlockNextAchievements(ArrayList ids) {
        try {
            // Stops one short of the end because each entry unlocks the next one. With seven ids,
            // i runs 0 to 5, and the last id is only ever a target.
            for (int i = 0; i < ids.size() - 1; i++) {
                if (ServiceLocator.getInstance().getStore().isAchievementUnlocked((Integer) ids.get(i))) {
                    ServiceLocator.getInstance().getStore().unlockAchievement((Integer) ids.get(i + 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateAchievements() {
        try {
            if (!ServiceLocator.getInstance().getStore().isSignedIn()) {
                return;
            }
            // Every achievement gets the same number; for example, 12 unlocks sets all seven to
            // 12.
            int numSteps = PlayerProgress.getInstance().countLevelUnlocks();
            for (int i = 0; i < achievementIds.size(); i++) {
                ServiceLocator.getInstance().getStore()
                        .setAchievementProgress((Integer) achievementIds.get(i), numSteps);
            }
            unlockNextAchievements(achievementIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
