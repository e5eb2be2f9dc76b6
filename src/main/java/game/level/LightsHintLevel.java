/*
 * Puts part 6 of cells (0,4) and (8,4) into one list, then registers two text hints, lights then
 * all lights. Both hints share that list as targets at scale 0.55.
 */
package game.level;

import app.assets.GameStrings;
import java.util.ArrayList;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level whose hints point at two board parts.
 * <p>The targets are part 6 of the cells (0,4) and (8,4).</p>
 */
public class LightsHintLevel extends BaseLevel {
  public LightsHintLevel() {
    super(9); // Tutorial id 9.
  }

  @Override
  protected void buildHints() {
    ArrayList targets = new ArrayList();

    // If cell (0,4) is missing, neither part is added. If only (8,4) is missing, the list holds
    // just the first part. Both hints are built either way.
    try {
      targets.add(getCell(0, 4).getPart(6));
      targets.add(getCell(8, 4).getPart(6));
    } catch (Exception e) {
      // The exception is printed and not rethrown, so the hints below still run with zero, one or
      // two parts.
      e.printStackTrace();
    }

    // Two hints that both point at the same two parts.
    HintContent hint = new HintContent();
    hint.setTargets(targets);
    hint.setText(GameStrings.lightsHint[GameStrings.currentIndex], 0.55f);
    scene.addHint(hint);

    hint = new HintContent();
    hint.setTargets(targets);
    hint.setText(GameStrings.allLightsHint[GameStrings.currentIndex], 0.55f);
    scene.addHint(hint);
  }
}
