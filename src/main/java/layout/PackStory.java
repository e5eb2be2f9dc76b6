/*
 * Base for a pack's sequence of story scenes. Subclasses supply each scene's threshold and build
 * its dialog. A scene opens by comparing PlayerProgress's unlocked level count for the pack with
 * that threshold. The last-shown marker stored there drives nextUnseen.
 */
package layout;

import app.dialog2.DialogScene;
import app.effects.EffectManager;
import game.progress.PlayerProgress;

/**
 * The story scenes of one pack: scene i opens once getThreshold(i) levels of the pack are done.
 * The last scene shown is kept per pack by PlayerProgress.getLastByKind.
 */
public abstract class PackStory {
    private final int pack;
    private final int sceneCount;

    public PackStory(int pack, int sceneCount) {
        this.pack = pack;
        this.sceneCount = sceneCount;
    }

    // Levels of the pack needed to open scene i.
    public abstract int getThreshold(int i);

    protected abstract DialogScene createScene(int i);

    public int size() {
        return sceneCount;
    }

    public int getRequired(int i) {
        return getThreshold(i);
    }

    public boolean isUnlocked(int i) {
        return PlayerProgress.getInstance().getUnlockedLevelCount(pack) >= getThreshold(i);
    }

    // Plays scene i and records it as shown.
    public void markShown(int i) {
        EffectManager.getInstance().addOverlay(createScene(i));
        // The marker only moves forward, so replaying an earlier scene does not make later ones
        // unseen again.
        if (i > PlayerProgress.getInstance().getLastByKind(pack)) {
            PlayerProgress.getInstance().setLastDidByKind(pack, i);
        }
    }

    // The scene after the last one shown if it is open, else -1.
    public int nextUnseen() {
        // With scene 2 last shown the candidate is 3, and it is returned only if it exists and its
        // threshold is met.
        int i = PlayerProgress.getInstance().getLastByKind(pack) + 1;
        return i < sceneCount && isUnlocked(i) ? i : -1;
    }
}
