// Stand-in for Play Games' AchievementsClient: unlocked achievements and their steps are kept in memory.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AchievementsClient {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    private static final Map<String, Integer> steps = new LinkedHashMap<>();
    private static final Set<String> unlocked = new HashSet<>();

    AchievementsClient() {
    }

    /**
     * Ignores forceReload and lists only ids set through unlock or setSteps, kept in static memory
     * shared by every client.
     */
    public synchronized Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        Set<String> ids = new HashSet<>(steps.keySet());
        ids.addAll(unlocked);
        ArrayList<Achievement> list = new ArrayList<>();
        for (String id : ids) {
            int state = unlocked.contains(id) ? Achievement.STATE_UNLOCKED : Achievement.STATE_REVEALED;
            list.add(new Achievement(id, state, steps.getOrDefault(id, 0)));
        }
        return Tasks.forResult(new AnnotatedData<>(new AchievementBuffer(list)));
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent(ACTION_SHOW_ACHIEVEMENTS));
    }

    public void unlock(String id) {
        synchronized (AchievementsClient.class) {
            unlocked.add(id);
        }
    }

    /**
     * Overwrites the count, even downward, and never unlocks; the real setSteps keeps the higher
     * count and unlocks at the total.
     */
    public void setSteps(String id, int numSteps) {
        synchronized (AchievementsClient.class) {
            steps.put(id, numSteps);
        }
    }
}
