package app.gameservices;

/**
 * Pushes level progress to the achievements after a won level (LevelUnlocker).
 */
public interface ProgressTracker {
    void start();
}
