/*
 * Runs a match-3 level. The constructor reads sizes, goals and objects from the level data and
 * builds the rule grid, then the cells, the objects and the gems, in that order. Each act advances
 * a small state machine only once every actor has settled: a swap is kept or undone, matches are
 * cleared and scored, gems fall through portals and refill, and cascades repeat with a rising
 * multiplier. When a turn's cascades stop, the board objects take their own turn and may end the
 * level. The grid and the gems array must change together.
 */
package game;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

import app.assets.Sounds;
import app.core.GameState;
import app.core.TouchState;
import app.effects.EffectManager;
import app.render.BackgroundRenderer;
import app.resource.ResourcePool;
import app.resource.ResourcePoolRegistry;
import app.scene.BaseScene;
import bonus.Bonus;
import codes.TypeCodes;
import context.LevelContext;
import counter.IntPair;
import counter.ScaledRectangle;
import direction.EndReason;
import element.Cell;
import enemies.Gem;
import flask.AttributedSprite;
import flask.SteeringSprite;
import game.progress.PlayerProgress;
import level.spec.LevelProgress;
import level.spec.ObjectSpec;
import level.spec.SpecFactory;
import leveldata.Area;
import leveldata.DataLine;
import leveldata.LevelData;
import scene.LevelScene;
import scene.graph.Actor;
import scoreboard.LevelHud;
import teleport.TeleportExit;
import tiles.BorderTile;
import tiles.FillerTile;
import tiles.FlaskTile;

/**
 * The match-3 board every level scene is built on: cells and objects from the level data, gems,
 * the move (tap a gem, then a neighbour), matches, bonuses, gravity and refill, cascades, score,
 * goals, turns and the level end. The rules live in {@link GemGrid}; this class keeps the actors
 * in step with it and calls the hooks the level classes fill in.
 */
public abstract class GameBoard extends BaseScene {
    /**
     * IDLE waits for input, SWAP waits for a swap slide to settle, SWAP_BACK waits for an undone
     * swap, and RESOLVE waits for a fall to settle before the next cascade check.
     */
    private static final int IDLE = 0, SWAP = 1, SWAP_BACK = 2, RESOLVE = 3;
    /** Score of one gem taken off, times the cascade multiplier. */
    private static final int GEM_POINTS = 20;

    protected Actor stage, hud;
    protected BackgroundRenderer background;
    protected LevelHud levelHud;
    protected ResourcePoolRegistry tracker = new ResourcePoolRegistry();
    protected int score;
    /**
     * Reset to 1 at each accepted swap and raised by one per cascade round, so the third clear of
     * one move scores 3 * 20 = 60 per gem.
     */
    protected int multiplier = 1;
    /** Continues taken after running out of turns. */
    protected int continues;
    protected float spawnChance;
    protected int cols, rows;

    private final Random random = new Random();
    private LevelData data;
    private LevelProgress progress;
    private GemGrid grid;
    private Cell[][] cells;
    /**
     * Gem actors by column and row, kept in step with the colours in grid. An entry is null where
     * no gem stands.
     */
    private Gem[][] gems;
    private Actor cellLayer, pieceLayer;
    /**
     * Every board actor updated here: level objects, actors passed to addActor and flying sprites.
     * runTimedActions drops each one once it is finished.
     */
    private final ArrayList actors = new ArrayList();
    /**
     * Removed gems stay drawn until their own removal finishes; runTimedActions then takes them
     * off the piece layer.
     */
    private final ArrayList dying = new ArrayList();
    /**
     * objects and objectCodes are parallel lists, so every add and remove must touch both at the
     * same index.
     */
    private final ArrayList objects = new ArrayList();
    private final ArrayList objectCodes = new ArrayList();
    /** Portals {entranceX, entranceY, exitX, exitY}: gems fall through them. */
    private final ArrayList portals = new ArrayList();
    private ArrayList areas = new ArrayList();
    private int areaIndex;
    private float cameraX, cameraY;
    /**
     * Indexed 1 to 3 by star; index 0 stays 0.
     */
    private final int[] goals = new int[4];
    private int state = IDLE, phase, turnsMade, idleFrames;
    /**
     * selX is -1 while no gem is selected. The swap fields keep the last started swap, which
     * finishSwap reads.
     */
    private int selX = -1, selY, swapX1, swapY1, swapX2, swapY2;
    private float pressX, pressY;
    /**
     * turnPending marks a spent turn whose object turn is still owed once the cascades stop.
     */
    private boolean dragging, ended, gameOver, boostersUsed, hudShown, scoreNeeded, turnPending;
    private boolean bannerVisible = true, hintsEnabled = true;
    private EndReason endType = EndReason.TYPE_NONE;
    private Gem[] hint;
    private com.badlogic.gdx.math.Rectangle savedVisible;

    public GameBoard() {
        LevelContext ctx = LevelContext.getInstance();
        // loadLevelData is a subclass hook called from this constructor, so it runs before the
        // subclass's own field initialisers and must not rely on them.
        data = loadLevelData();
        // A missing key takes the default given here: an 8 by 8 board, gravity 0 and 5 gem types.
        cols = lineValue("WIDTH", 8);
        rows = lineValue("HEIGHT", 8);
        int gravity = lineValue("GRAVITY", 0);
        ctx.gemTypes = lineValue("GEM_TYPES", 5);
        spawnChance = lineValue("SPAWN_CHANCE", 0);
        if (data.getAreas() != null) areas = data.getAreas();
        goals[1] = lineValue("SCORE", 0);
        scoreNeeded = lineValue("SCORE_NEEDED", 0) == 1;
        // Without SCORE_COEF lines, all three star goals equal SCORE.
        goals[2] = goals[3] = goals[1];
        ArrayList coefs = data.getLines("SCORE_COEF");
        for (int i = 0; coefs != null && i < coefs.size(); i++) {
            DataLine coef = (DataLine) coefs.get(i);
            // A coefficient line sets star 2 or 3 to a percentage of the first star's goal. Values
            // 3 and 250 with SCORE 1000 make star 3 need 2500; integer division drops any
            // fraction.
            if (coef.getInt(0) >= 2 && coef.getInt(0) <= 3) goals[coef.getInt(0)] = goals[1] * coef.getInt(1) / 100;
        }
        // Tiles fit the first area (or the board) into the space under the HUD.
        int viewCols = areas.isEmpty() ? cols : ((Area) areas.get(0)).getWidth();
        int viewRows = areas.isEmpty() ? rows : ((Area) areas.get(0)).getHeight();
        float freeHeight = GameState.screenHeight - getHudHeight();
        // The tile is the smaller fit of width and free height, floored to an int. A 9-column area
        // on a 720-pixel-wide screen gives 80 if the height allows it. Fewer than 8 columns or
        // rows still count as 8, so tiles never exceed an eighth of the screen.
        ctx.tileSize = (int) Math.min(GameState.screenWidth / (float) Math.max(viewCols, getMinColumns()), freeHeight / Math.max(viewRows, getMinRows()));
        // Gems are sized to gridSize, so they are drawn at 90% of the cell.
        ctx.gridSize = ctx.tileSize * 0.9f;
        ctx.stepSound = Sounds.soundFall;
        ctx.clipArea = new ScaledRectangle(0, 0, 0, 0);
        // Stays null until selectArea points it at the clip area a little further down.
        ctx.visibleArea = null;
        ctx.highlightEnabled = false;
        if (ctx.bonus != null) ctx.bonus.cancel();

        initLayers();
        stage = new Actor();
        addChild(stage);
        cellLayer = new Actor();
        pieceLayer = new Actor();
        stage.addChild(cellLayer);
        stage.addChild(pieceLayer);
        hud = new Actor();
        hud.setAlpha(0.0f);
        addChild(hud);

        grid = new GemGrid(cols, rows, ctx.gemTypes, gravity, random);
        cells = new Cell[cols][rows];
        gems = new Gem[cols][rows];
        ArrayList specs = data.getObjects();
        for (int i = 0; i < specs.size(); i++) {
            ObjectSpec spec = (ObjectSpec) specs.get(i);
            // Holes are set before any Cell is made, so no cell actor is created for an empty or
            // stone square.
            if (inside(spec.getX(), spec.getY()) && (spec.getType().equals("EMPTY") || spec.getType().equals("STONE"))) grid.setHole(spec.getX(), spec.getY());
        }
        for (int x = 0; x < cols; x++) {
            for (int y = 0; y < rows; y++) {
                if (grid.isCell(x, y)) {
                    // Every cell takes the level's single gravity as its zone.
                    cells[x][y] = new Cell(x, y, gravity);
                    cellLayer.addChild(cells[x][y]);
                }
            }
        }
        // Objects come after all cells exist, because addObject attaches each one to its cell and
        // may still turn that cell into a hole.
        for (int i = 0; i < specs.size(); i++) {
            addObjects((ObjectSpec) specs.get(i));
        }
        // Only cells with a non-negative colour get a gem, so gems mirror the grid exactly after
        // this loop.
        grid.fillNoMatch();
        for (int x = 0; x < cols; x++) {
            for (int y = 0; y < rows; y++) {
                if (grid.getColor(x, y) >= 0) placeGem(x, y, grid.getColor(x, y));
            }
        }
        progress = new LevelProgress(data);
        // Pool type 1 holds the turns left and is read by turnsLeft. It must exist before
        // setUpTurns, which may change it; onCreate runs last, after the camera and HUD are set.
        tracker.addPool(1, lineValue("TURNS", 20));
        selectArea(0);
        setCamera();
        createPieces();
        initHud();
        setUpTurns();
        onCreate();
    }

    private boolean inside(int x, int y) {
        return x >= 0 && y >= 0 && x < cols && y < rows;
    }

    private int lineValue(String key, int fallback) {
        DataLine line = data.getLine(key);
        // A present line gives its intValue; a missing one gives the fallback.
        return line == null ? fallback : line.intValue();
    }

    private void addObjects(ObjectSpec spec) {
        int x = spec.getX(), y = spec.getY();
        // Objects outside the board or on a square without a cell are dropped before anything is
        // created.
        if (!inside(x, y) || cells[x][y] == null) return;
        ArrayList made = SpecFactory.createElements(spec);
        AttributedSprite flaskTile = SpecFactory.createFlask(spec);
        if (flaskTile != null) {
            flaskTile.setGridCoords(x, y);
            flaskTile.setTapHandler(spec);
            made.add(flaskTile);
        }
        for (int i = 0; i < made.size(); i++) {
            addObject((element.Actor) made.get(i));
        }
    }

    /**
     * Puts a level object on its cell: a blocking one takes the cell's gem away, a chain locks it,
     * a wall and a portal tell the grid. Types with code 0 (walls, portals) are not cell parts.
     */
    private void addObject(element.Actor part) {
        int code = TypeCodes.codeForName(part.getTapHandler().getType()), x = part.getGridX(), y = part.getGridY();
        part.setPixelPosition(x, y);
        actors.add(part);
        // Objects lie under the gems, those made in play (slime, ice, bugs) too, so a gem on them is seen.
        pieceLayer.addChildAt(part, objects.size());
        objects.add(part);
        objectCodes.add(code);
        // Code 0 objects stay out of the cell's parts but are still listed in objects.
        if (code != 0 && cellAt(x, y) != null) cells[x][y].addPart(code, part);
        if (code == 3) grid.setLocked(x, y, true);
        // A blocking object turns its cell into a grid hole; runTimedActions reopens it once no
        // blocking part is left on the cell.
        if (part.isBlocking() && grid.isCell(x, y)) {
            if (gems[x][y] != null) removeGem(x, y);
            grid.setHole(x, y);
        }
        // Steps 0 to 3 test the neighbours at x+1, x-1, y+1 and y-1 for a wall.
        for (int d = 0; part instanceof BorderTile && d < 4; d++) {
            int nx = x + (d == 0 ? 1 : d == 1 ? -1 : 0), ny = y + (d == 2 ? 1 : d == 3 ? -1 : 0);
            if (((BorderTile) part).blocks(x, y, nx, ny)) grid.setWall(x, y, nx, ny);
        }
        // Stored as the entrance (the sibling) first, then this exit.
        if (part instanceof TeleportExit) portals.add(new int[]{part.getSibling().getGridX(), part.getSibling().getGridY(), x, y});
    }

    private void removeGem(int x, int y) {
        // Only the actor goes; callers reset the grid's colour themselves when the cell must
        // become empty.
        gems[x][y].markDestroyed();
        gems[x][y].markFinished();
        dying.add(gems[x][y]);
        gems[x][y] = null;
    }

    /** True while an object stands on the cell that fills it. */
    private boolean isBlockedCell(Cell cell) {
        for (int i = 0; i < cell.getParts().size(); i++) {
            if (((element.Actor) cell.getParts().get(i)).isBlocking()) return true;
        }
        return false;
    }

    private Gem placeGem(int x, int y, int color) {
        // Only the actor array changes here; the callers keep grid's colour in step.
        Gem gem = new Gem(color);
        gem.setPixelPosition(x, y);
        pieceLayer.addChild(gem);
        gems[x][y] = gem;
        return gem;
    }

    // ---------------------------------------------------------------- hooks

    protected void initLayers() {
    }

    protected void initHud() {
    }

    protected void updateLevelStart() {
    }

    protected void createPieces() {
    }

    protected void onCreate() {
    }

    /** Level setup after the pools exist (the turn override). */
    protected void setUpTurns() {
    }

    protected void onTurnStart() {
    }

    /** A swap was made. */
    protected void onSwap() {
    }

    /** Gems were collected. */
    protected void onCollect() {
    }

    /** Polled each frame while the level is lost, until a continue resumes play. */
    protected void updateLost() {
    }

    /** No move is left: the board reshuffles. */
    protected void onNoMoves() {
    }

    /** The level is won and its bonus phase is over. */
    protected void onWon() {
    }

    /** The level is lost; called once per end. */
    protected void onLost() {
    }

    protected void showIntro() {
    }

    protected void showObjectiveScreen() {
    }

    protected void onCellsCleared(int score, ArrayList cells) {
    }

    protected void spawnEffect(int kind, int x, int y) {
    }

    /** The bonus phase of a won level; true while it still works. */
    protected boolean playBonusPhase() {
        return false;
    }

    /** True while input must wait (start screen, intro). */
    protected boolean hasPendingEvent() {
        return false;
    }

    protected boolean hasTurnLimit() {
        return true;
    }

    protected abstract LevelData loadLevelData();

    /** Objects on the board whose type code is in the filter. */
    protected int getTargetCount(ArrayList filter) {
        int n = 0;
        for (int i = 0; i < objects.size(); i++) {
            // filter holds Integer codes, which are matched by equals.
            if (filter.contains(objectCodes.get(i))) n++;
        }
        return n;
    }

    /** Minimum columns the tile size allows for. */
    public int getMinColumns() {
        return 8;
    }

    /** Minimum rows the tile size allows for. */
    public int getMinRows() {
        return 8;
    }

    /** Camera speed factor. */
    public float getSpeed() {
        return 1.0f;
    }

    /** Vertical centre of the board as a share of the screen height. */
    public float getRatio() {
        return 0.5f;
    }

    protected float getHudHeight() {
        return 0.0f;
    }

    // ---------------------------------------------------------------- queries

    public LevelProgress getProgress() {
        return progress;
    }

    public int getGoalValue(int i) {
        return goals[i];
    }

    public int getStarLevel() {
        // Gives the highest star whose goal the score reaches. With goals 1000, 2000 and 2500, a
        // score of 2100 gives 2.
        int stars = 0;
        for (int i = 1; i <= 3; i++) {
            if (score >= goals[i]) stars = i;
        }
        return stars;
    }

    public int getScore() {
        return score;
    }

    public int getPhase() {
        return phase;
    }

    /** Turns made. */
    public int getTurnsMade() {
        return turnsMade;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public boolean isGameOver() {
        // In the bonus phase, the end of the bonus phase counts; before it, only ended counts.
        return phase == 1 ? gameOver : ended;
    }

    public boolean usedBoosters() {
        return boostersUsed;
    }

    /** A continue can be offered: the level ended for want of turns. */
    public boolean canContinue() {
        return endType == EndReason.TYPE_TURNS_ENDED;
    }

    public EndReason getEndType() {
        return endType;
    }

    public float getTileSize() {
        return LevelContext.getInstance().tileSize;
    }

    public Cell cellAt(int x, int y) {
        return inside(x, y) ? cells[x][y] : null;
    }

    public Cell getCell(int x, int y) {
        return cellAt(x, y);
    }

    public ArrayList getActors(int typeCode) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < objects.size(); i++) {
            if (((Integer) objectCodes.get(i)).intValue() == typeCode) list.add(objects.get(i));
        }
        return list;
    }

    /** Gems holding a bonus. */
    public Collection<Gem> collectTriggered() {
        ArrayList<Gem> list = new ArrayList<Gem>();
        for (int x = 0; x < cols; x++) {
            for (int y = 0; y < rows; y++) {
                if (gems[x][y] != null && gems[x][y].isTriggered()) list.add(gems[x][y]);
            }
        }
        return list;
    }

    /** Plain gems that can take a bonus. */
    public ArrayList<Gem> getTriggerable() {
        ArrayList<Gem> list = new ArrayList<Gem>();
        for (int x = 0; x < cols; x++) {
            for (int y = 0; y < rows; y++) {
                if (gems[x][y] != null && !gems[x][y].isTriggered() && !grid.isLocked(x, y)) list.add(gems[x][y]);
            }
        }
        return list;
    }

    /** For the balancing statistics: goals still open, at the turn the level was lost. */
    public void addBarrierCounts(int[] counts) {
        // The slot is the number of turns made, capped at the last slot, so with 30 slots and 45
        // turns the remaining goals go to slot 29.
        counts[Math.min(turnsMade, counts.length - 1)] += progress.getRemaining();
    }

    /** Nothing moves, no timed action is pending and no broken object is still on its way out. */
    public boolean boardSettled() {
        for (int i = 0; i < actors.size(); i++) {
            element.Actor actor = (element.Actor) actors.get(i);
            // A cleared object still in objects is waiting for runTimedActions to remove it, so
            // the board counts as still moving.
            if (actor.canMoveOn() || (actor.isCleared() && objects.contains(actor))) return false;
        }
        for (int x = 0; x < cols; x++) {
            for (int y = 0; y < rows; y++) {
                if (gems[x][y] != null && gems[x][y].canMoveOn()) return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- changes from outside

    public Gem spawnGem(int x, int y, int color) {
        if (gems[x][y] != null) {
            // An old gem is finished at once, with no removal animation. The new gem starts
            // without a bonus in the grid.
            gems[x][y].finish();
            dying.add(gems[x][y]);
        }
        grid.setColor(x, y, color);
        grid.setBonus(x, y, 0);
        return placeGem(x, y, color);
    }

    public void addActor(element.Actor actor) {
        actors.add(actor);
        pieceLayer.addChild(actor);
    }

    public void addTop(Actor actor) {
        addChild(actor);
    }

    /** Resumes play after a continue. */
    public void setContinued(boolean continued) {
        // Clearing ended lets act reach the turn check again, so the turns pool must already have
        // been raised, or the level ends again on the next settled act.
        if (continued && ended && canContinue()) {
            ended = false;
            endType = EndReason.TYPE_NONE;
            continues++;
        }
    }

    /** The video continue: the board is mixed afresh. */
    public void reviveBoard() {
        reshuffle();
    }

    /** While caching, the whole board is drawn. */
    public void enableCache(boolean enable) {
        LevelContext ctx = LevelContext.getInstance();
        if (enable) {
            // Calls must alternate. A second enable in a row would save the null set here and lose
            // the real area.
            savedVisible = ctx.visibleArea;
            ctx.visibleArea = null;
        } else {
            ctx.visibleArea = savedVisible;
        }
    }

    public void showHud() {
        hudShown = true;
    }

    public void setBannerVisible(boolean visible) {
        bannerVisible = visible;
    }

    public void setHintsEnabled(boolean enabled) {
        hintsEnabled = enabled;
        if (!enabled) showHint(false);
    }

    // ---------------------------------------------------------------- areas (camera)

    public int areaCount() {
        // A board without areas counts as one area.
        return Math.max(1, areas.size());
    }

    public boolean hasMoreAreas() {
        return areas.size() > 1;
    }

    public int currentAreaIndex() {
        return areaIndex;
    }

    /** True while the camera moves. */
    public boolean isCameraMoving() {
        // The exact compare works because moveCamera always ends with setCamera, which copies the
        // targets.
        return stage.getX() != cameraX || stage.getY() != cameraY;
    }

    public void selectArea(int index) {
        areaIndex = index;
        int ax = 0, ay = 0, aw = cols, ah = rows;
        if (!areas.isEmpty()) {
            Area area = (Area) areas.get(index);
            ax = area.getX();
            ay = area.getY();
            aw = area.getWidth();
            ah = area.getHeight();
        }
        float tile = getTileSize();
        // The area is centred horizontally, and its centre is set at getRatio of the height. An
        // 8-row area at y 0 with 80-pixel tiles on a 1280-pixel screen at ratio 0.5 gives cameraY
        // = 640 - 320 = 320.
        cameraX = (int) (GameState.screenWidth / 2.0f - (ax + aw / 2.0f) * tile);
        cameraY = (int) (GameState.screenHeight * getRatio() - (ay + ah / 2.0f) * tile);
        LevelContext ctx = LevelContext.getInstance();
        // The clip rectangle's y is flipped: screen height minus the area's far edge in stage
        // coordinates. The stage itself only eases toward the new target in moveCamera.
        ctx.clipArea.set(cameraX + ax * tile, GameState.screenHeight - (cameraY + (ay + ah) * tile), aw * tile, ah * tile);
        ctx.visibleArea = ctx.clipArea;
    }

    private void setCamera() {
        stage.setPosition(cameraX, cameraY);
    }

    private void moveCamera() {
        if (!isCameraMoving()) return;
        // Each act covers a tenth of the remaining distance, scaled by getSpeed. Once a step would
        // be under half a pixel, or while simulating, the stage snaps to the target.
        float dx = (cameraX - stage.getX()) * 0.1f * getSpeed(), dy = (cameraY - stage.getY()) * 0.1f * getSpeed();
        if (LevelScene.simulating || Math.abs(dx) + Math.abs(dy) < 0.5f) {
            setCamera();
        } else {
            stage.translate(dx, dy);
        }
    }

    private boolean inArea(int x, int y) {
        if (areas.isEmpty()) return inside(x, y);
        Area a = (Area) areas.get(areaIndex);
        return x >= a.getX() && y >= a.getY() && x < a.getX() + a.getWidth() && y < a.getY() + a.getHeight();
    }

    // ---------------------------------------------------------------- frame

    @Override
    public void act() {
        super.act();
        updateLevelStart();
        moveCamera();
        hud.setAlpha(hudShown && bannerVisible ? 1.0f : 0.0f);
        // Finished actors and dying gems are cleared before the early returns, so they still leave
        // after the level has ended.
        runTimedActions();
        if (gameOver) return;
        if (ended) {
            updateLost();
            return;
        }
        // Nothing below runs until all motion stops, so every state change waits for the previous
        // animation.
        if (!boardSettled()) return;
        switch (state) {
            case SWAP:
                finishSwap();
                return;
            case SWAP_BACK:
                // The undone swap cost no turn, so input simply resumes.
                state = IDLE;
                return;
            case RESOLVE:
                cascade();
                return;
        }
        if (phase == 1) {
            if (!playBonusPhase()) {
                gameOver = true;
                onWon();
            }
            return;
        }
        // SCORE_NEEDED 1: the level also asks for the score of the first star. A level without a turn
        // limit (the bombs mini-level) has no win: it goes on until an object ends it.
        if (hasTurnLimit() && progress.isComplete() && (!scoreNeeded || score >= goals[1])) {
            // Phase 1 begins on the next settled act, where playBonusPhase is polled until it
            // returns false.
            phase = 1;
            showHint(false);
            deselect();
            return;
        }
        if (hasTurnLimit() && turnsLeft() <= 0) {
            ended = true;
            endType = EndReason.TYPE_TURNS_ENDED;
            deselect();
            // The balance simulator counts the loss itself.
            if (!LevelScene.simulating) onLost();
            return;
        }
        // A board with no legal swap is reshuffled before any input is taken, and the next settled
        // act checks it again.
        if (grid.findMove() == null) {
            onNoMoves();
            reshuffle();
            return;
        }
        // Overlays (start screen, pause menu) take the touches while they show.
        if (hasPendingEvent() || !EffectManager.getInstance().hasNoOverlays()) return;
        if (LevelScene.simulating) {
            // The simulator plays the first move that findMove reports.
            int[] move = grid.findMove();
            startSwap(move[0], move[1], move[2], move[3]);
            return;
        }
        handleInput();
        // The count fires only at exactly 300, so the hint shows once until showHint resets the
        // counter.
        if (state == IDLE && hintsEnabled && ++idleFrames == 300) showHint(true);
    }

    private int turnsLeft() {
        ResourcePool turns = tracker.findPoolByType(1);
        // A missing pool counts as zero turns.
        return turns == null ? 0 : turns.getValue();
    }

    private void handleInput() {
        LevelContext ctx = LevelContext.getInstance();
        float tile = ctx.tileSize;
        // The touch position is taken relative to the stage and floored, so a touch just left of
        // or below the board gives -1 rather than 0, and inArea rejects it.
        int gx = (int) Math.floor((TouchState.getTouchX() - stage.getAbsoluteX()) / tile);
        int gy = (int) Math.floor((TouchState.getTouchY() - stage.getAbsoluteY()) / tile);
        if (TouchState.isJustTouched() && !dragging) {
            dragging = true;
            pressX = TouchState.getTouchX();
            pressY = TouchState.getTouchY();
            int booster = ctx.bonus.selected;
            // The hammer and the lightning act on any cell of the current area, with or without a
            // gem.
            if ((booster == Bonus.HAMMER || booster == Bonus.LIGHTNING) && inArea(gx, gy) && cells[gx][gy] != null) {
                useBooster(gx, gy);
            } else if (!inArea(gx, gy) || gems[gx][gy] == null) {
                deselect();
            } else if (selX >= 0 && grid.isNeighbour(selX, selY, gx, gy)) {
                startSwap(selX, selY, gx, gy);
            } else {
                select(gx, gy);
            }
            return;
        }
        if (!TouchState.isTouched()) {
            dragging = false;
        } else if (dragging && selX >= 0) {
            float dx = TouchState.getTouchX() - pressX, dy = TouchState.getTouchY() - pressY;
            // A drag longer than half a tile swaps the gem with its neighbour along the larger
            // axis. With 80-pixel tiles, dx 50 and dy -10 pick x+1. Ties go to the vertical axis.
            if (Math.max(Math.abs(dx), Math.abs(dy)) > tile * 0.5f) {
                int tx = selX + (Math.abs(dx) > Math.abs(dy) ? (int) Math.signum(dx) : 0);
                int ty = selY + (Math.abs(dx) > Math.abs(dy) ? 0 : (int) Math.signum(dy));
                if (inArea(tx, ty)) startSwap(selX, selY, tx, ty);
                // Dragging ends here, so one drag makes at most one swap.
                dragging = false;
            }
        }
    }

    private void select(int x, int y) {
        deselect();
        showHint(false);
        selX = x;
        selY = y;
        gems[x][y].setHovering(true);
    }

    private void deselect() {
        // The selected gem may already be gone, so the lookup is null-checked.
        if (selX >= 0 && gems[selX][selY] != null) gems[selX][selY].setHovering(false);
        selX = -1;
    }

    private void showHint(boolean show) {
        // Every call resets the idle count, even one that only hides the hint.
        idleFrames = 0;
        if (hint != null) {
            for (int i = 0; i < 2; i++) if (hint[i] != null) hint[i].setHovering(false);
            hint = null;
        }
        int[] move = show ? grid.findMove() : null;
        if (move != null) {
            // move holds x1, y1, x2, y2; both gems hover as the hint.
            hint = new Gem[]{gems[move[0]][move[1]], gems[move[2]][move[3]]};
            for (int i = 0; i < 2; i++) if (hint[i] != null) hint[i].setHovering(true);
        }
    }

    // ---------------------------------------------------------------- boosters

    /** The hammer or the lightning played on (x, y): its cells are cleared, obstacles there hit. */
    private void useBooster(int x, int y) {
        deselect();
        showHint(false);
        // Grid bonuses are copied from the gems first, because clearCells reads them from the
        // grid.
        syncBonuses();
        Bonus bonus = LevelContext.getInstance().bonus;
        spawnEffect(bonus.selected == Bonus.LIGHTNING ? 5 : 2, x, y);
        // The flags are indexed x * rows + y, the layout that clearCells uses.
        boolean[] cleared = bonus.cellsFor(x, y, cols, rows);
        for (int i = 0; i < cleared.length; i++) {
            // Cells without a gem have their objects hit here, because clearCells skips cells that
            // hold no gem.
            if (cleared[i] && gems[i / rows][i % rows] == null && cells[i / rows][i % rows] != null) hitObjects(i / rows, i % rows, null);
        }
        clearCells(cleared, new ArrayList());
        // No turn is spent. clearCells leaves the state at RESOLVE, so cascades run, but
        // turnPending stays as it was.
        spendBooster();
    }

    /** The shuffle booster, once the board is still. */
    public void shuffleBooster() {
        if (state != IDLE || ended || phase != 0) return;
        reshuffle();
        spendBooster();
    }

    private void spendBooster() {
        // The item that spend returns is taken down by one in the player's stock.
        PlayerProgress.getInstance().addItem(LevelContext.getInstance().bonus.spend(), -1);
        boostersUsed = true;
    }

    // ---------------------------------------------------------------- the move

    private void startSwap(int x1, int y1, int x2, int y2) {
        deselect();
        showHint(false);
        // A refused swap returns after the selection is already cleared, so the player starts
        // over.
        if (!grid.canSwap(x1, y1, x2, y2)) return;
        swapX1 = x1;
        swapY1 = y1;
        swapX2 = x2;
        swapY2 = y2;
        // Grid and actors change at once; finishSwap decides, once the slide has settled, whether
        // the swap stands.
        swapGems(x1, y1, x2, y2);
        onSwap();
        state = SWAP;
    }

    private void swapGems(int x1, int y1, int x2, int y2) {
        // Bonuses are synced before the grid changes, so the grid holds the gems' current
        // triggers.
        syncBonuses();
        grid.swap(x1, y1, x2, y2);
        Gem a = gems[x1][y1];
        gems[x1][y1] = gems[x2][y2];
        gems[x2][y2] = a;
        moveGem(x1, y1);
        moveGem(x2, y2);
    }

    private void moveGem(int x, int y) {
        gems[x][y].setGridCoords(x, y);
        gems[x][y].setGridPosition(x, y);
    }

    private void finishSwap() {
        syncBonuses();
        int a = grid.getBonus(swapX1, swapY1), b = grid.getBonus(swapX2, swapY2);
        boolean[] cleared = null;
        ArrayList matches = null;
        // Two bonus gems swapped together always set off their combined effect, whatever their
        // colours.
        if (a != 0 && b != 0) {
            cleared = grid.combine(swapX1, swapY1, swapX2, swapY2);
            spawnEffect(a == GemGrid.BOMB && b == GemGrid.BOMB ? 4 : 5, swapX2, swapY2);
        } else if (a == GemGrid.CRYSTAL || b == GemGrid.CRYSTAL) {
            boolean first = a == GemGrid.CRYSTAL;
            cleared = grid.crystalSwap(first ? swapX1 : swapX2, first ? swapY1 : swapY2,
                    grid.getColor(first ? swapX2 : swapX1, first ? swapY2 : swapY1));
        } else {
            matches = grid.findMatches(swapX2, swapY2);
            // Without a match the swap is undone, except with the swap booster. A kept swap with
            // no match clears nothing but still passes through RESOLVE.
            if (matches.isEmpty() && LevelContext.getInstance().bonus.selected != Bonus.SWAP) {
                swapGems(swapX1, swapY1, swapX2, swapY2);
                state = SWAP_BACK;
                return;
            }
        }
        multiplier = 1;
        // The swap booster's move takes no turn.
        if (LevelContext.getInstance().bonus.selected == Bonus.SWAP) {
            spendBooster();
        } else {
            turnsMade++;
            turnPending = true;
            // Without a turn limit the pool is left alone, though turnsMade still counts.
            if (hasTurnLimit()) tracker.findPoolByType(1).reduceValue(1);
            onTurnStart();
        }
        if (matches != null) {
            clearMatches(matches);
        } else {
            // cleared is set here, because only the plain-match branch leaves it null.
            clearCells(cleared, new ArrayList());
        }
    }

    private void cascade() {
        ArrayList matches = grid.findMatches(-1, -1);
        // When the settled board shows no match, the move is over. Only then do the objects take
        // their turn, once per swap, since turnPending is cleared.
        if (matches.isEmpty()) {
            state = IDLE;
            if (turnPending) endTurn();
            return;
        }
        multiplier++;
        clearMatches(matches);
    }

    /** The board has settled after a turn: the objects take their turn; one of them may end the level. */
    private void endTurn() {
        turnPending = false;
        Cell[][] table = cells;
        // A copy is walked because addObject appends to actors, so objects made this turn first
        // act on the next turn.
        ArrayList list = new ArrayList(actors);
        for (int i = 0; i < list.size(); i++) {
            ArrayList made = ((element.Actor) list.get(i)).onTurn(table);
            for (int k = 0; made != null && k < made.size(); k++) {
                element.Actor part = (element.Actor) made.get(k);
                addObject(part);
                // Each object made adds one to its type's progress value.
                progress.setTypeValue(TypeCodes.codeForName(part.getTapHandler().getType()), 1);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            EndReason reason = ((element.Actor) list.get(i)).getEndReason();
            // Only the first end reason found counts, because ended is already set for the rest.
            if (reason != EndReason.TYPE_NONE && !ended) {
                ended = true;
                endType = reason;
                deselect();
                if (!LevelScene.simulating) onLost();
            }
        }
    }

    private void clearMatches(ArrayList matches) {
        // Example: on an 8-row board, cell (2, 3) has index 2 * 8 + 3 = 19.
        boolean[] cleared = new boolean[cols * rows];
        ArrayList made = new ArrayList();
        for (int i = 0; i < matches.size(); i++) {
            GemGrid.Match m = (GemGrid.Match) matches.get(i);
            for (int k = 0; k < m.cells.size(); k++) {
                int[] c = (int[]) m.cells.get(k);
                // A bonus gem in a match sets off its blast in the match colour; blast marks the
                // flags itself instead of this line flagging the cell alone.
                if (grid.getBonus(c[0], c[1]) != 0) {
                    grid.blast(c[0], c[1], cleared, m.color);
                } else {
                    cleared[c[0] * rows + c[1]] = true;
                }
            }
            if (m.bonus != 0) made.add(m);
        }
        clearCells(cleared, made);
    }

    /** Takes the flagged gems off, leaves the new bonuses, then lets the rest fall and refills. */
    private void clearCells(boolean[] cleared, ArrayList made) {
        for (int i = 0; i < made.size(); i++) {
            GemGrid.Match m = (GemGrid.Match) made.get(i);
            // The cell where a new bonus appears keeps its gem, which is turned into the bonus
            // below rather than removed.
            cleared[m.bonusX * rows + m.bonusY] = false;
        }
        ArrayList list = new ArrayList();
        for (int x = 0; x < cols; x++) {
            for (int y = 0; y < rows; y++) {
                if (!cleared[x * rows + y] || gems[x][y] == null) continue;
                Gem gem = gems[x][y];
                int bonus = grid.getBonus(x, y);
                if (bonus != 0) spawnEffect(bonus == GemGrid.BOMB ? 3 : bonus == GemGrid.CRYSTAL ? 2 : 1, x, y);
                // A crystal gem counts toward no colour goal and fills no flask.
                if (bonus != GemGrid.CRYSTAL) {
                    collectGem(grid.getColor(x, y));
                    fillFlask(gem);
                }
                hitObjects(x, y, gem);
                removeGem(x, y);
                // The grid cell is emptied so that dropAndRefill moves gems into it.
                grid.setColor(x, y, GemGrid.EMPTY);
                list.add(new int[]{x, y});
            }
        }
        for (int i = 0; i < made.size(); i++) {
            GemGrid.Match m = (GemGrid.Match) made.get(i);
            // No bonus is placed when no gem stands on the bonus cell.
            if (gems[m.bonusX][m.bonusY] != null) {
                grid.setBonus(m.bonusX, m.bonusY, m.bonus);
                gems[m.bonusX][m.bonusY].trigger(m.bonus);
            }
        }
        ArrayList slime = FillerTile.spread(cells, list);
        for (int i = 0; i < slime.size(); i++) {
            addObject((element.Actor) slime.get(i));
            progress.setTypeValue(12, -1);
        }
        // Example: 5 gems in the second round of a cascade score 5 * 20 * 2 = 200.
        int points = list.size() * GEM_POINTS * multiplier;
        score += points;
        onCellsCleared(points, list);
        if (!list.isEmpty()) onCollect();
        // The fall starts at once, and RESOLVE makes act check for cascades only after the fall
        // has settled.
        dropAndRefill();
        state = RESOLVE;
    }

    private void collectGem(int color) {
        // Colours beyond the counter list are ignored, and a counter stops at zero.
        if (color < 0 || color >= progress.getGemCounters().size()) return;
        IntPair counter = (IntPair) progress.getGemCounters().get(color);
        if (counter.getY() > 0) counter.shiftY(-1);
    }

    /** A collected gem of a flask's colour flies into the first flask that takes it. */
    private void fillFlask(Gem gem) {
        for (int i = 0; i < objects.size(); i++) {
            // take decides whether the flask accepts the gem; only the first flask that accepts
            // gets the flying sprite.
            if (objects.get(i) instanceof FlaskTile && ((FlaskTile) objects.get(i)).take(gem)) {
                FlaskTile flaskTile = (FlaskTile) objects.get(i);
                addActor(new SteeringSprite(gem, cellAt(flaskTile.getGridX(), flaskTile.getGridY())));
                return;
            }
        }
    }

    /**
     * The objects on the cell take the hit; those around it take it if adjacent hits count. gem is
     * null for a booster's hit on a cell without a gem.
     */
    private void hitObjects(int x, int y, Gem gem) {
        int kind = gem == null ? -1 : gem.getKind();
        for (int i = 0; i < actors.size(); i++) {
            if (!(actors.get(i) instanceof tiles.Tile)) continue;
            element.Actor part = (element.Actor) actors.get(i);
            // Distance is counted in grid steps. The cell itself (0) and its four side neighbours
            // (1) react; diagonals are at 2 and are left alone.
            int d = Math.abs(part.getGridX() - x) + Math.abs(part.getGridY() - y);
            if (d == 0) {
                if (gem != null) part.onEvent(gem);
                part.interrupt(kind);
            } else if (d == 1) {
                part.interruptIfCanAct(kind);
            }
        }
    }

    private void dropAndRefill() {
        // Gravity and portals repeat until no portal passes a gem, because a gem leaving an exit
        // may fall further and uncover another entrance.
        for (boolean through = true; through; ) {
            ArrayList moves = grid.applyGravity();
            for (int i = 0; i < moves.size(); i++) {
                int[] m = (int[]) moves.get(i);
                // Each move is fromX, fromY, toX, toY, and the actor array follows the grid.
                gems[m[2]][m[3]] = gems[m[0]][m[1]];
                gems[m[0]][m[1]] = null;
                gems[m[2]][m[3]].placeAt(m[2], m[3]);
                // A key rides its gem down.
                element.Actor key = cells[m[0]][m[1]].findPart(4);
                if (key != null) ((tiles.Tile) key).moveTo(cells, m[2], m[3]);
            }
            // A gem in a portal's entrance goes on to its empty exit, then falls on from there.
            through = false;
            for (int i = 0; i < portals.size(); i++) {
                int[] p = (int[]) portals.get(i);
                // A portal passes a gem only when its exit is empty and its entrance holds an
                // unlocked gem.
                if (grid.getColor(p[2], p[3]) != GemGrid.EMPTY || grid.getColor(p[0], p[1]) < 0 || grid.isLocked(p[0], p[1])) continue;
                grid.swap(p[0], p[1], p[2], p[3]);
                gems[p[2]][p[3]] = gems[p[0]][p[1]];
                gems[p[0]][p[1]] = null;
                gems[p[2]][p[3]].setGridCoords(p[2], p[3]);
                gems[p[2]][p[3]].teleportTo(p[2], p[3]);
                through = true;
            }
        }
        // Refill comes after all the falling, so new gems fill only the cells still empty.
        ArrayList filled = grid.refill();
        for (int i = 0; i < filled.size(); i++) {
            int[] c = (int[]) filled.get(i);
            Gem gem = placeGem(c[0], c[1], grid.getColor(c[0], c[1]));
            // New gems come in from beyond the board on the side away from the gravity.
            int zone = cells[c[0]][c[1]].getZoneType();
            // Example: with zone 0 on an 8-row board, the gem for (3, 1) starts at (3, -7) and is
            // then placed at (3, 1).
            gem.setPixelPosition(c[0] + (zone == 2 ? cols : zone == 3 ? -cols : 0), c[1] + (zone == 0 ? -rows : zone == 1 ? rows : 0));
            gem.placeAt(c[0], c[1]);
        }
    }

    private void syncBonuses() {
        for (int x = 0; x < cols; x++) {
            for (int y = 0; y < rows; y++) {
                // The gems hold the bonuses, and this overwrites every grid bonus from them, with
                // 0 for an untriggered gem.
                if (gems[x][y] != null) grid.setBonus(x, y, gems[x][y].isTriggered() ? gems[x][y].getType() : 0);
            }
        }
    }

    private void reshuffle() {
        syncBonuses();
        grid.reshuffle();
        for (int x = 0; x < cols; x++) {
            for (int y = 0; y < rows; y++) {
                // Only gems whose colour changed get a new kind; their triggered state is kept.
                if (gems[x][y] != null && grid.getColor(x, y) != gems[x][y].getKind()) gems[x][y].setKind(grid.getColor(x, y));
            }
        }
    }

    /**
     * Board actors: finished ones leave; a finished timed action of level 1 (or 6, boosted) hits
     * the gem on its cell, setting off its bonus.
     */
    private void runTimedActions() {
        boolean freed = false;
        // Walks backwards so that removing an entry does not skip the next one.
        for (int i = actors.size() - 1; i >= 0; i--) {
            element.Actor actor = (element.Actor) actors.get(i);
            if (!actor.isFinished()) continue;
            actors.remove(i);
            pieceLayer.removeActor(actor);
            int o = objects.indexOf(actor);
            if (o >= 0) {
                int code = ((Integer) objectCodes.get(o)).intValue();
                // Only goals count down: a broken object of another type stays off the goal strip.
                if (progress.getTypeCount(code) > 0) progress.setTypeValue(code, -1);
                int x = actor.getGridX(), y = actor.getGridY();
                Cell cell = cellAt(x, y);
                // A broken chain unlocks its cell in the grid.
                if (code == 3) grid.setLocked(x, y, false);
                if (cell != null) cell.removePart(actor);
                // The cell a blocking object filled takes gems again.
                if (cell != null && !grid.isCell(x, y) && !isBlockedCell(cell)) {
                    grid.setColor(x, y, GemGrid.EMPTY);
                    freed = true;
                }
                objects.remove(o);
                objectCodes.remove(o);
            }
            if (actor instanceof AttributedSprite) {
                AttributedSprite sprite = (AttributedSprite) actor;
                // A finished sprite's primary and secondary values give the target cell.
                int x = sprite.getPrimaryValue(), y = sprite.getSecondaryValue();
                if ((sprite.getLevel() == 1 || sprite.getLevel() == 6) && inside(x, y) && gems[x][y] != null) {
                    syncBonuses();
                    // The boosted level puts a bomb on a plain gem before the blast, while a gem
                    // that already has a bonus keeps its own.
                    if (sprite.getLevel() == 6 && grid.getBonus(x, y) == 0) grid.setBonus(x, y, GemGrid.BOMB);
                    boolean[] cleared = new boolean[cols * rows];
                    grid.blast(x, y, cleared, grid.mostCommonColor());
                    clearCells(cleared, new ArrayList());
                }
            }
        }
        // A reopened cell starts a fall. An idle board switches to RESOLVE so cascades run, while
        // a board already in a move keeps its state.
        if (freed) {
            dropAndRefill();
            if (state == IDLE) state = RESOLVE;
        }
        // Removed gems leave the layer only once their own removal has finished.
        for (int i = dying.size() - 1; i >= 0; i--) {
            Gem gem = (Gem) dying.get(i);
            if (gem.isFinished()) {
                dying.remove(i);
                pieceLayer.removeActor(gem);
            }
        }
    }
}
