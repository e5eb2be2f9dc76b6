// Stand-in for Play Games' Achievement (id, state and steps).
package com.google.android.gms.games.achievement;

/**
 * A class you can construct here; Play Games declares Achievement an interface.
 */
public class Achievement {
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;
    private final String id;
    private final int state;
    private final int currentSteps;

    public Achievement(String id, int state, int currentSteps) {
        this.id = id;
        this.state = state;
        this.currentSteps = currentSteps;
    }

    public String getAchievementId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public int getCurrentSteps() {
        return currentSteps;
    }
}
