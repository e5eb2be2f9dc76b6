/*
 * Shows the player's energy on a badge and syncs it with PlayerProgress every act. While energy is
 * infinite, the label is blank and an icon child is attached. Otherwise the icon is detached and
 * the label shows the count. lastCount caches the shown value, so the text is rewritten only when
 * energy changes.
 */
package game.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import app.assets.Fonts;
import app.textures.GameTextures;
import game.progress.PlayerProgress;
import scene.graph.Actor;
import game.ui.common.EnergyTimer;
import game.ui.label.Label;

public class CounterBadge extends Actor {

    private Actor icon;
    private Label label;
    /**
     * A value of -1 means nothing is cached, which forces the next refresh to write the text.
     */
    int lastCount = -1;

    public CounterBadge(Actor parent, float wScale, boolean isPurple) {
        parent.addChild(this);

        if (isPurple) {
            setRegion(GameTextures.sheetSpriteCAlt2);
        }else {
            setRegion(GameTextures.sheetSpriteHAlt2);
        }

        setWidthKeepAspect(wScale);

        label = addLabel(Fonts.fontMainXLB, "", 0.5f, 0.5f);
        label.setColorHex(0xFFAAAAFF);
        refreshLabel();

        // updateIcon, called next, keeps this icon attached only while energy is infinite.
        icon = addRegionActor(GameTextures.sheetSpriteJAlt2, 0.45f, 0.5f, 0.45f);
        updateIcon();
    }

    private void refreshLabel() {

        if (PlayerProgress.getInstance().isInfiniteEnergy()) {
            label.setText("");
            // Resetting the cache makes the number reappear as soon as infinite energy ends, even
            // if energy equals the old count.
            lastCount = -1;
            return;
        }

        if (PlayerProgress.getInstance().getEnergy() == lastCount) {
            return;
        }

        lastCount = PlayerProgress.getInstance().getEnergy();
        label.setText("" + PlayerProgress.getInstance().getEnergy());

        // Recentering after setText keeps the label centered when the number of digits changes,
        // for example going from 9 to 10.
        label.setCenterPosition(0.5f, 0.5f);
    }

    private void updateIcon() {

        if (PlayerProgress.getInstance().isInfiniteEnergy()) {
            if (!hasChild(icon)) {
                addChild(icon);
            }
        }else {
            if (hasChild(icon)) {
                removeActor(icon);
            }
        }

    }

    @Override
    public void act() {
        super.act();
        refreshLabel();
        updateIcon();
    }

    public void addBadge(float cX, float cY) {
        Actor m = addRegionActor(GameTextures.sheetSpriteIAlt2, cX, 0.5f, cY);
        EnergyTimer mText = new EnergyTimer(Fonts.fontMainS);
        m.addChild(mText);
        mText.setColorHex(0xA2FFFF);
        mText.setClipOffset(0.5f, 0.5f);
    }

    public void setLabelFont(BitmapFont fontMainXLB, int color) {
        label.setFont(fontMainXLB);
        label.setColorHex(color);
        // Clearing the cache forces refreshLabel to rewrite and recenter the text in the new font.
        lastCount = -1;
        refreshLabel();
    }
}
