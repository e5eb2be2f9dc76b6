/*
 * Shows star progress out of 15 on a FillBar. The fill creeps toward starFill/15 by 0.01 per act.
 * The label reads "n/15" until the goal is met, then shows the current reward string with "!".
 * markComplete jumps the fill to full and stops per-act updates.
 */
package game.ui;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.textures.GameTextures;
import game.progress.PlayerProgress;
import scene.graph.Actor;
import game.ui.label.Label;

public class StarProgressBar extends FillBar {

    public StarProgressBar(Actor parent, float wScale) {
        super(GameTextures.sheetSpriteHAlt, GameTextures.sheetSpriteKAlt, GameTextures.sheetSpriteIAlt, parent, wScale);
        setScale2(0.68f);
        setOffset(0.05f);

        addRegionActor(GameTextures.sheetSpriteO, 0.30f, 1.15f, 0.5f);

        initFraction();
    }

    private float targetFraction() {
        // For example, 6 stars give 0.4, and 20 stars give about 1.33, which is capped to 1.
        float out = PlayerProgress.getInstance().getStarFill() / 15f;
        if (out > 1f) {
            return 1f;
        }
        return out;
    }

    private void initFraction() {
        setFraction(targetFraction());
        updateLabel();
    }

    private void animateFill() {
        if (complete) {
            setFraction(1f);
        }else if (getFraction() < targetFraction()) {
            // The fill only grows, so a lower target leaves the bar where it is; a step past the
            // target is pulled back to it.
            setFraction(getFraction() + 0.01f);
            if (getFraction() > targetFraction()) {
                setFraction(targetFraction());
            }
        }
    }

    private Label countLabel;
    private Actor starIcon;

    private boolean complete = false;

    private void updateLabel() {
        // lastFraction caches the fraction already labeled. Its start of -0.1 makes the first call
        // build the label even at fraction 0.
        if (getFraction() == lastFraction) {
            return;
        }
        lastFraction = getFraction();

        if (countLabel == null) {
            countLabel = addLabel(Fonts.fontMainMB, "", 0.5f, 0.5f);
        }

        if (starIcon == null) {
            starIcon = addRegionActor(GameTextures.gameSpriteS, 0.175f, 1f, 0.5f);
        }

        if (complete || targetFraction() >= 1f) {
            countLabel.setText(GameStrings.reward[GameStrings.currentIndex] + "!");
        }else {
            countLabel.setText(PlayerProgress.getInstance().getStarFill() + "/15");
        }

        countLabel.setCenterPosition(0.5f, 0.5f);
        // The star icon is placed just after the label's right edge, so it follows the text as its
        // width changes.
        starIcon.setX(countLabel.getX() + countLabel.getWidth());
    }

    public void markComplete() {
        complete = true;
        setFraction(1f);
        updateLabel();
    }

    private float lastFraction = -0.1f;

    @Override
    public void act() {
        super.act();

        // After completion, super.act still runs FillBar's touch handling, but the fill and label
        // no longer update here.
        if (complete) {
            return;
        }

        animateFill();
        updateLabel();
    }
}
