/*
 * Tutorial board built from an inline level string, with no turn limit and no objective screen;
 * winning and losing do nothing. When the base level's step 2 calls showIntro, a three-step dialog
 * is pushed and 3 bombs are dropped. Each later turn start drops score / 2 + 1 bombs and then
 * increments score, so score counts turns here: 1 bomb for the first two turns, 2 for the next
 * two, and so on.
 */
package app.levels;

import app.assets.GameStrings;
import app.dialog2.DialogScene;
import app.effects.EffectManager;
import element.Cell;
import steps.Actions;
import steps.Side;
import widgets.CatPortrait;
import leveldata.LevelData;
import tiles.BombTile;
import java.util.ArrayList;

// Tutorial level: a fixed empty board with a scripted intro dialog.
public class TutorialLevel extends GameLevel {

    private CatPortrait panel = new CatPortrait();

    public TutorialLevel() {
        addChild(panel);
        panel.setWidthKeepAspect(0.35f);
        panel.setCenterPosition(0.65f, 0.08f);
    }

    /**
     * Picks a random cell for each bomb; null cells are skipped, so fewer than count may appear,
     * and the same cell can be picked twice. Each bomb starts just left of the portrait and below
     * the bottom edge.
     */
    private void spawnBombs(int count) {
        panel.setImage("cat_lezha");
        for (int i = 0; i < count; i++) {
            Cell cell = cellAt((int) (Math.random() * cols), (int) (Math.random() * rows));
            if (cell != null) {
                BombTile actor = new BombTile(cell);
                addActor(actor);
                actor.setPosition(panel.getX() - actor.getWidth(), -actor.getHeight());
            }
        }
    }

    @Override
    protected boolean hasTurnLimit() {
        return false;
    }

    @Override
    protected void showIntro() {
        super.showIntro();

        DialogScene dialog = new DialogScene();
        dialog.endDialogue();
        dialog.addStep(Actions.emptyStep(0, Side.LEFT));
        dialog.addStep(Actions.say(GameStrings.josephCrazyIntro[GameStrings.currentIndex], Side.LEFT));
        dialog.addStep(Actions.say(GameStrings.bombsHint[GameStrings.currentIndex], Side.LEFT));
        EffectManager.getInstance().addOverlay(dialog);

        spawnBombs(3);
    }

    @Override
    protected void showObjectiveScreen() {
        // no start placard for the tutorial.
    }

    @Override
    protected int getTargetCount(ArrayList filter) {
        return 0;
    }

    @Override
    protected boolean hasPendingEvent() {
        return super.hasPendingEvent();
    }

    @Override
    protected void onTurnStart() {
        super.onTurnStart();
        spawnBombs(score / 2 + 1);
        score++;
    }

    @Override
    protected LevelData loadLevelData() {
        String data = "LEVEL 0\nGRAVITY 0\nWIDTH 8\nHEIGHT 10\nSCORE_NEEDED 0\nSCORE 10\nSCORE_COEF 2 150\nSCORE_COEF 3 200\nTYPES_TO_COMPLETE ALL\nGEM_TYPES 5\nGRID\nEND_GRID\nEND_LEVEL";
        return new LevelData(data);
    }

    @Override
    protected void onWon() {
    }

    @Override
    protected void onLost() {
    }
}
