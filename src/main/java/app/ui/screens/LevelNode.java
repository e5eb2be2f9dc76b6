package app.ui.screens;

import app.assets.Fonts;
import app.effects.EffectManager;
import app.textures.GameTextures;
import game.progress.PlayerProgress;
import game.ui.bubble.Button;
import scene.graph.Actor;
import game.ui.label.Label;

/**
 * ячейка выбора уровня
 */
public class LevelNode extends Button {
    /**
     * номер пака уровней
     */
    private int index;

    /**
     * номер уровня в паке
     */
    private int number;

    /**
     * признак закрытого уровня
     */
    private boolean locked = false;

    /**
     * Attached to menu only while fitToBox runs, then detached again. The caller has to add it to
     * a parent for it to appear.
     */
    public LevelNode(Actor menu, float size, float y, int index, int number, int stars, boolean locked) {
        menu.addChild(this);
        setRegion(GameTextures.levelCell);
        fitToBox(size, y);
        menu.removeActor(this);

        this.index = index;
        this.number = number;

        addNumberLabel();
        if (locked) {
            markLocked();
        } else if (number == PlayerProgress.getInstance().getLastCompletedLevel(index) + 1) {
            setRegion(GameTextures.currentLevelCell);
        }
        addStars(stars);
    }

    private void addNumberLabel() {
        Actor level = new Label(Fonts.fontMainL, "" + (number + 1));
        addChild(level);
        level.setCenterPosition(0.5f, 0.45f);
    }

    private void addStars(int stars) {
        for (int i = 0; i < stars; i++) {
            Actor star = new Actor(GameTextures.star);
            addChild(star);
            star.setHeightKeepAspect(0.23f);
            // Stars sit at x 0.25, 0.5 and 0.75, with the middle one 0.05 lower. The first and
            // third are tilted by -30 and 30 degrees.
            star.setCenterPosition(0.25f + i * 0.25f, -0.05f - (i % 2) * 0.05f);
            if (i == 0) {
                star.rotateBy(-30);
            }
            if (i == 2) {
                star.rotateBy(30);
            }
        }
    }

    /**
     * A locked cell is paused, switched to its own region and dimmed to 0.6 alpha.
     */
    private void markLocked() {
        setPaused(true, true);
        setRegion(GameTextures.completedLevelCell);
        setAlpha(0.6f);
        locked = true;
    }

    /**
     * A tap on the cell while no overlay is up, paused (locked) cells included.
     */
    public boolean isTapped() {
        return EffectManager.getInstance().hasNoOverlays() && canDrawOnScreen();
    }

    public int getLevelNumber() {
        return number;
    }

    public int getLevelIndex() {
        return index;
    }

    public boolean isLocked() {
        return locked;
    }
}
