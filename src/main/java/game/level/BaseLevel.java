package game.level;

import app.effects.EffectManager;
import app.levels.GameLevel;
import game.progress.PlayerProgress;
import app.ui.hints.HintPopup;

/**
 * Common base class for all tutorial / hint levels.
 *
 * <p>Builds a {@link HintPopup} holding the level's tutorial hints and passes the
 * tutorial ID to {@link PlayerProgress} when the level is constructed.</p>
 *
 * <p>Subclasses must implement {@link #buildHints()} to populate the
 * {@link #scene}, and may override {@link #onReady()} to run logic once the
 * banner is ready.</p>
 */
public abstract class BaseLevel extends GameLevel {
  /** The banner that displays all tutorial hints. */
  protected HintPopup scene;

  /** Whether {@link #onReady()} has already been triggered. */
  private boolean hookDone = false;

  /** Identifier of the tutorial. */
  private int levelId;

  /**
   * Creates a new level and marks the tutorial as done in {@link PlayerProgress}.
   *
   * @param levelId the tutorial ID to track
   */
  public BaseLevel(int levelId) {
    this.levelId = levelId;
    // Marking happens at construction, before onCreate builds any hints, so the tutorial counts as
    // done even if buildHints later throws.
    PlayerProgress.getInstance().markTutorialDone(levelId);
  }

  /** Called once, the first time the banner reports that it is ready. */
  protected void onReady() {}

  /**
   * Called when the level is created.
   * Builds the banner and its hints, then registers it with {@link EffectManager}.
   */
  @Override
  protected void onCreate() {
    scene = new HintPopup();
    // Any exception from buildHints is printed and swallowed. setBanner is then skipped, but scene
    // is already set, so act() can still call isReady on it.
    try {
      buildHints();
      
      // Registered only after buildHints, so the banner handed over already holds every hint.
      EffectManager.getInstance().setBanner(scene);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Called once per frame.
   * Updates banner visibility and triggers {@link #onReady()} when ready.
   */
  @Override
  public void act() {
    super.act();
    setBannerVisible(scene.isReady());
    setHintsEnabled(scene.isReady());

    // hookDone is set only after onReady returns, so onReady runs once per level instance. If
    // onReady throws, it runs again on the next frame.
    if (!hookDone && scene.isReady()) {
      onReady();
      hookDone = true;
    }
  }

  /**
   * Subclasses populate {@link #scene} with their hints here.
   */
  protected abstract void buildHints();
}
