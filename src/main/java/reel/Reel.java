/*
 * Builds one day's plate of the daily reward row and animates it. The constructor fills the plate
 * from ShopCatalog.bundleRewards. setState sets the tint. act counts down a settle period and, in
 * state 2, pulses the plate.
 */
package reel;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.core.GameState;
import app.shop.ShopCatalog;
import app.textures.GameTextures;
import counter.IntPair;
import packs.BoosterCatalog;
import scene.graph.Actor;

/**
 * One day of the daily reward: "Day n" and that day's rewards on a plate. State 0 is a day still
 * to come (dimmed), 1 a day already taken, 2 today's reward waiting to be taken (it pulses).
 */
public class Reel extends Actor {
    private final int dayIndex;
    private final ArrayList icons = new ArrayList();
    private int state = 0;
    /**
     * Settle countdown in units of GameState.frameDelta. isSpinDone turns true once act has used
     * up the 30 or stopSpinning zeroes it.
     */
    private float spin = 30f;
    private float time = 0f;

    public Reel(Actor parent, float width, int dayIndex) {
        super(GameTextures.sheetSpriteA);
        this.dayIndex = dayIndex;
        parent.addChild(this);
        setWidthKeepAspect(width);
        addLabel(Fonts.fontMainM, GameStrings.day[GameStrings.currentIndex] + " " + (dayIndex + 1), 0.2f, 0.5f)
                .setColorHex(0x3A352FFF);
        // bundleRewards is asked for dayIndex + 1, the same one-based number shown in the label.
        setItems(ShopCatalog.bundleRewards(dayIndex + 1));
    }

    // Icons of the rewards (item id, count), side by side right of the day label.
    public void setItems(ArrayList items) {
        // Old icons are removed first, so setItems can be called again to replace the rewards.
        for (int i = 0; i < icons.size(); i++) {
            removeActor((Actor) icons.get(i));
        }
        icons.clear();
        for (int i = 0; i < items.size(); i++) {
            IntPair item = (IntPair) items.get(i);
            // Icons step 0.2 of the width from 0.5, so a third reward is centred at 0.9 and a
            // fourth would be at 1.1.
            Actor icon = addRegionActor(iconFor(item.getX()), 0.12f, 0.5f + 0.2f * i, 0.45f);
            icon.addLabel(Fonts.fontMainS, "x" + item.getY(), 0.5f, 1f).setColorHex(0x3A352FFF);
            icons.add(icon);
        }
    }

    private static TextureRegion iconFor(int itemId) {
        return BoosterCatalog.isBooster(itemId) ? BoosterCatalog.boosterIcon(itemId) : GameTextures.sheetSpriteO;
    }

    public void setState(int state) {
        this.state = state;
        float shade = state == 0 ? 0.6f : 1f;
        setColor(shade, shade, shade, 1f);
        // Resetting the scale clears any size left over from the state 2 pulse.
        setScale(1f);
    }

    // The plate settles for a moment after appearing; only then can it be taken.
    public boolean isSpinDone() {
        return spin <= 0;
    }

    public void stopSpinning() {
        spin = 0;
        // Re-applying the current state restores its tint and resets the scale.
        setState(state);
    }

    @Override
    public void act() {
        super.act();
        if (spin > 0) {
            spin -= GameState.frameDelta;
        }
        // The pulse runs only in state 2 and swings the scale between 0.97 and 1.03. Its clock is
        // never reset, so it resumes where it was.
        if (state == 2) {
            time += GameState.frameDelta;
            setScale(1f + 0.03f * (float) Math.sin(time * 0.1f));
        }
    }
}
