package scoreboard;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.levels.GameLevel;
import app.resource.ResourcePoolRegistry;
import app.ui.hud.ProgressBar;
import game.ui.label.Label;
import level.spec.LevelProgress;
import scene.graph.Actor;

/** The level's HUD: the score bar with its three star marks and the turns left. */
public class Board extends Actor {
    private final GameLevel board;
    private final ResourcePoolRegistry tracker;
    private final ProgressBar scoreBar;
    private final Label turns;
    private int shownTurns = -1;

    public Board(GameLevel board, LevelProgress goals, ResourcePoolRegistry tracker) {
        this.board = board;
        this.tracker = tracker;
        setSizeToWorld();
        scoreBar = new ProgressBar(this, 0.6f);
        addChild(scoreBar);
        turns = addLabel(Fonts.fontMainM, "", 0.5f, 0.08f);
    }

    public void setGoals(int star1, int star2, int star3) {
        scoreBar.setThresholds(star1, star2, star3);
    }

    @Override
    public void act() {
        super.act();
        scoreBar.setCount(board.getScore());
        int left = tracker.findPoolByType(1) == null ? 0 : tracker.findPoolByType(1).getValue();
        if (left != shownTurns) {
            shownTurns = left;
            turns.setText(GameStrings.turnsLeft[GameStrings.currentIndex].replace("%", "" + left));
            turns.setCenterX(0.5f);
        }
    }
}
