package app.gameservices;

import app.game.ResourceIds;
import game.progress.PlayerProgress;

import java.util.ArrayList;

/**
 * Description: For updating level achievements progress.
 */

public class AchievementUpdater implements ProgressTracker {
    private ArrayList levelIds = new ArrayList();

    public AchievementUpdater() {
        initLevelIds();
    }

    private void initLevelIds() {
        try {
            levelIds.add(ResourceIds.iconA);
            levelIds.add(ResourceIds.iconB);
            levelIds.add(ResourceIds.iconC);
            levelIds.add(ResourceIds.iconD);
            levelIds.add(ResourceIds.iconE);
            levelIds.add(ResourceIds.iconF);
            levelIds.add(ResourceIds.iconG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unlockNextLevels(ArrayList ids) {
        try {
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
            int numSteps = PlayerProgress.getInstance().countLevelUnlocks();
            for (int i = 0; i < levelIds.size(); i++) {
                ServiceLocator.getInstance().getStore()
                        .setAchievementProgress((Integer) levelIds.get(i), numSteps);
            }
            unlockNextLevels(levelIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
