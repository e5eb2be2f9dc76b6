/*
 * Single-method contract for pushing level progress to achievements.
 */
package app.gameservices;

/**
 * Pushes level progress to the achievements after a won level (AchievementUpdater).
 */
public interface ProgressTracker {
    void updateAchievements();
}
