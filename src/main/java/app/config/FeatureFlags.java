/*
 * Reads a one-time flag from PlayerProgress and can set it in the same call.
 */
package app.config;

import game.progress.PlayerProgress;

/** One-time tutorial and hint flags, kept by PlayerProgress. */
public class FeatureFlags {

    /** Whether flag id was already set; with markDone it is set from now on. */
    public static boolean isEnabled(int id, boolean markDone) {
        // Read before marking, so the result reports the state before this call, not the mark it
        // may add.
        boolean done = PlayerProgress.getInstance().isTutorialDone(id);
        if (markDone) {
            PlayerProgress.getInstance().markTutorialDone(id);
        }
        return done;
    }
}
