/*
 * Registers three text-only hints in order: general portals, blue portal, then red portal. Each is
 * read at the current language index and shown at scale 0.45.
 */
package game.level;

import app.assets.GameStrings;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level that shows three text hints.
 * <p>
 * The tutorial id used for this level is 13 (passed to {@link BaseLevel}).</p>
 */
public class PortalHintLevel extends BaseLevel {
  public PortalHintLevel() {
    super(13); // Tutorial id 13.
  }

  @Override
  protected void buildHints() {
    // Each hint uses the current language index and a scale factor.
    HintContent hint;

    // Text-only hints. An out-of-range index throws, and onCreate then skips registering the
    // banner.
    hint = new HintContent();
    hint.setText(GameStrings.portalsHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    hint = new HintContent();
    hint.setText(GameStrings.bluePortalHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    hint = new HintContent();
    // Each hint is added before the next string is read, so a failure here leaves the first two
    // hints in the scene.
    hint.setText(GameStrings.redPortalHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}
