/*
 * Runs simulated GameLevel games, one finished game per act call, and shows win and loss tallies
 * in one label. Wins are counted by turns taken, and losses add the board's barrier counts. When
 * the total reaches gamesPerLevel, the label gets a cumulative report per turn count, and campaign
 * mode restarts or advances the RunState level. levelMode must be set before construction, because
 * the constructor reads it and starts the level at once.
 */
package scene;

import java.util.ArrayList;

import app.assets.Fonts;
import app.core.GameState;
import app.levels.GameLevel;
import app.scene.BaseScene;
import app.shop.RunState;
import context.LevelContext;
import game.GameBoard;
import level.loader.LevelLoader;
import game.ui.label.Label;

public class LevelScene extends BaseScene {
    /**
     * Shared by all instances. When true, a finished level restarts or advances by itself instead
     * of waiting for a touch.
     */
    private static boolean campaignMode;
    public static int levelMode;
    private ArrayList objects;
    private int wins;
    private int losses;
    private Label infoLabel;
    /**
     * Index is the turn count of a won game, covering 0 to 99 turns.
     */
    private int[] winsPerTurn;
    /**
     * Filled by addBarrierCounts after each loss and read per turn count in the final report.
     */
    private int[] barrierCounts;
    private int gamesPerLevel;
    private boolean levelComplete;
    /**
     * Sum over won games of score divided by turns made, averaged over wins in the stats line.
     */
    private int totalScore;
    public static boolean simulating;
    // debug switches, off in play: restart straight into a level, send no analytics
    public static boolean restartRequested;
    public static boolean skipAnalytics;
    public static boolean paused;
    /**
     * Adds the gem types and average score lines to the final report.
     */
    public static boolean showStats;

    static {
        campaignMode = true;
        LevelScene.showStats = true;
    }

    public LevelScene() {
        this.objects = new ArrayList();
        this.winsPerTurn = new int[100];
        this.barrierCounts = new int[100];
        this.gamesPerLevel = 500;
        this.levelComplete = false;
        // Mode 3 gives campaign mode with one game per level, while mode 2 and any other value
        // keep 500 games.
        final int levelMode = LevelScene.levelMode;
        if (levelMode != 2) {
            if (levelMode == 3) {
                LevelScene.campaignMode = true;
                this.gamesPerLevel = 1;
            }
        } else {
            this.gamesPerLevel = 500;
        }
        this.startLevel(RunState.getInstance().kind, RunState.getInstance().level);
    }

    /**
     * Zeroes every counter and both per-turn arrays and creates the label only once, so later
     * levels reuse it. It then stores kind n and level n2 in RunState.
     */
    private void startLevel(final int n, final int n2) {
        for (int i = 0; i < this.winsPerTurn.length; ++i) {
            this.winsPerTurn[i] = 0;
        }
        for (int j = 0; j < this.barrierCounts.length; ++j) {
            this.barrierCounts[j] = 0;
        }
        this.totalScore = 0;
        this.levelComplete = false;
        System.out.println("Launch Level " + n + " " + n2);
        if (this.infoLabel == null) {
            this.infoLabel = this.addWrappedLabel(Fonts.fontMainM, "", 0.5f, 0.5f, this.getWidth());
        }
        this.losses = 0;
        this.wins = 0;
        this.objects.clear();
        RunState.getInstance().setState(n, n2);
    }

    @Override
    public void act() {
        super.act();
        // Outside campaign mode, a finished level waits for isJustTouchedInside before moving on to
        // the next level.
        if (!LevelScene.campaignMode && this.levelComplete) {
            if (this.isJustTouchedInside()) {
                this.levelComplete = false;
                final RunState instance = RunState.getInstance();
                ++instance.level;
                this.startLevel(RunState.getInstance().kind, RunState.getInstance().level);
            }
            return;
        }
        // A fresh board is built on every call, so each call that reaches this point adds exactly
        // one finished game to the tally.
        GameBoard gameBoard = new GameLevel();
        // Plays one game to its end, starting a new one if it takes more than 10000 steps
        simulation:
        while (true) {
            int n = 0;
            while (!gameBoard.isGameOver()) {
                gameBoard.act();
                if (++n > 10000) {
                    System.out.println("overflow, regenerate scene");
                    gameBoard = new GameLevel();
                    continue simulation;
                }
            }
            if (gameBoard.isGameOver()) {
                // Phase 1 counts as a win, and any other phase at game over counts as a loss.
                if (gameBoard.getPhase() == 1) {
                    ++this.wins;
                    // A turn count outside 0 to 99 throws here and the catch prints it. The win
                    // stays counted but adds nothing to winsPerTurn or totalScore.
                    try {
                        final int[] winsPerTurn = this.winsPerTurn;
                        final int revision = gameBoard.getTurnsMade();
                        ++winsPerTurn[revision];
                        this.totalScore += gameBoard.getScore() / gameBoard.getTurnsMade();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    gameBoard.addBarrierCounts(this.barrierCounts);
                    ++this.losses;
                }
                // Difficulty is losses over wins, with wins taken as 1 when there are none, cut to
                // two decimals: 5 losses and 3 wins give 1.66.
                this.infoLabel.setText("Wins: " + this.wins + ", Loses: " + this.losses + ", Difficulty: " + (int) (this.losses / (float)((this.wins != 0) ? this.wins : 1) * 100.0f) / 100.0f);
                this.infoLabel.setCenterPosition(0.5f, 0.5f);
            }
            // Each act adds one game, so this first holds when the total equals gamesPerLevel.
            if (this.wins + this.losses >= this.gamesPerLevel) {
                this.levelComplete = true;
                // For each turn count i that has wins, n2 is the number of games won in i or fewer
                // turns. The line shows n2 against the rest, their ratio, and the barrier count at
                // i per remaining game. With 500 games and 200 wins by turn 20, diff is 300 / 200
                // = 1.5.
                int i = 0;
                while (i < this.winsPerTurn.length) {
                    int n2 = 0;
                    for (int j = 0; j <= i; ++j) {
                        n2 += this.winsPerTurn[j];
                    }
                    if (n2 == 0 || this.winsPerTurn[i] == 0) {
                        ++i;
                    } else {
                        final Label infoLabel = this.infoLabel;
                        final StringBuilder sb = new StringBuilder();
                        sb.append(this.infoLabel.getText());
                        sb.append("\nTurns ");
                        sb.append(i);
                        sb.append(": ");
                        sb.append(n2);
                        sb.append(" - ");
                        sb.append(this.wins + this.losses - n2);
                        sb.append(", diff ");
                        sb.append((int) ((float)(this.gamesPerLevel - n2) / n2 * 100.0f) / 100.0f);
                        sb.append(", barr ");
                        sb.append((int) ((float)this.barrierCounts[i] / (this.gamesPerLevel - n2) * 100.0f) / 100.0f);
                        infoLabel.setText(sb.toString());
                        // Switches to the smaller font once the label grows taller than
                        // GameState.screenHeight, then sets the text again.
                        if (this.infoLabel.getHeight() > GameState.screenHeight) {
                            this.infoLabel.setFont(Fonts.fontMainS);
                            this.infoLabel.setText(this.infoLabel.getText());
                        }
                        ++i;
                    }
                }
                if (LevelScene.showStats) {
                    final Label infoLabel2 = this.infoLabel;
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(this.infoLabel.getText());
                    sb2.append("\nGem Types: ");
                    sb2.append(LevelContext.getInstance().gemTypes);
                    sb2.append("\nAVG Score per turn: ");
                    sb2.append(this.totalScore / ((this.wins != 0) ? this.wins : 1));
                    infoLabel2.setText(sb2.toString());
                }
                this.infoLabel.setCenterPosition(0.5f, 0.5f);
                // A campaign level below the last of its kind is replayed when it had no wins and
                // advanced otherwise. On the last level nothing restarts, so each later act adds a
                // game and rebuilds the report.
                if (LevelScene.campaignMode && RunState.getInstance().level < LevelLoader.getLevelCount(RunState.getInstance().kind) - 1) {
                    if (this.wins == 0) {
                        this.startLevel(RunState.getInstance().kind, RunState.getInstance().level);
                    } else {
                        final RunState instance2 = RunState.getInstance();
                        ++instance2.level;
                        this.startLevel(RunState.getInstance().kind, RunState.getInstance().level);
                    }
                }
            }
            return;
        }
    }
}
