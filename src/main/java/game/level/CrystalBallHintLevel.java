/*
 * Registers two text-only hints, crystalBallHint then swapCrystalBallHint, with no anchor and no
 * board lookups.
 */
package game.level;

import app.assets.GameStrings;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level that shows two text hints.
 *
 * <p>The text comes from {@link GameStrings} and is selected by the current
 * language index. The scale value (0.45f) is applied to each hint's text.</p>
 */
public class CrystalBallHintLevel extends BaseLevel {
  public CrystalBallHintLevel() {
    // Tutorial id 17 goes to BaseLevel; this class does not read it anywhere else.
    super(17); // Tutorial id 17.
  }

  @Override
  protected void buildHints() {
    HintContent hint;

    // Two text-only hints. Both string arrays must have an entry at the current index, or the
    // lookup throws into onCreate's handler.
    hint = new HintContent();
    hint.setText(GameStrings.crystalBallHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    hint = new HintContent();
    hint.setText(GameStrings.swapCrystalBallHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}
