/*
 * Draws a six-value prize wheel that spins, slows, settles on a value and reports it. Each act()
 * advances a state machine (0 idle, 1 decelerating, 2 settling, 3 picked) and then places every
 * child actor from angle. Callers call startSpin(), poll isResultReady(), then call
 * consumeResult().
 */
package wheel;

import scene.graph.Actor;

import game.motion.ParticleBurst;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

import java.util.ArrayList;

import app.assets.Fonts;
import app.assets.Sounds;
import app.core.GameState;
import app.core.Prefs;
import app.shop.ShopCatalog;
import app.textures.GameTextures;

import game.ui.label.Label;

public class Wheel extends Actor {
    /**
     * Rotation in degrees; updateLabels wraps it once it rises above 360.
     */
    private float angle = 0;
    private float velocity = 0;
    private int val;

    /**
     * Its color texture backs every value actor's region, so it is kept rather than disposed.
     */
    private FrameBuffer buffer;

    private Actor indicator;
    private ParticleBurst panel;

    private ArrayList half;
    private ArrayList temp;
    private ArrayList items;

    private boolean isRolling = false;
    /**
     * Only startSpin, updateRoulette, makeParticles and reinstate change this.
     */
    private int state = 0;

    /**
     * Grows 0.05 per act and wraps past 4, so one fade cycle takes 80 acts.
     */
    private float pulseNum = 0;
    private float pulseDelta = .05f;

    public Wheel(Actor parent, float x, float y) {
        // Order matters: initLabels fills half before initBases reads six entries, and
        // makeSegments creates items before updateLabels walks it.
        parent.addChild(this);
        setRegion(GameTextures.sheetSpriteFAlt2);
        fitToBox(x, y);
        initLabels();
        initBases();
        makeSample();
        makeSegments();
        updateLabels();
    }

    private float getNeutral() {
        // Angle 0 gives 30, the value state 2 settles on; angle 95 gives 5, near a border.
        return (angle + 30) % 60;
    }

    private void makeSample() {
        Actor sample = new Actor(GameTextures.gameSpriteZAlt);

        indicator = sample;
        addChild(sample);
        indicator.setWidthKeepAspect(0.15f);
        indicator.setCenterPosition(0.5f, 0.4f);
        indicator.setOriginRatio(0.5f, 0.9f);

        Actor actor = new Actor(GameTextures.sheetSpriteAAlt2);
        addChild(actor);

        actor.setWidthKeepAspect(0.2f);
        actor.setCenterPosition(0.5f, 0.5f);
        actor.addRegionActor(GameTextures.sheetSpriteO, 0.55f, 0.475f, 0.535f);
    }

    private void makeSegments() {
        items = new ArrayList();
    }

    // Draws the six values once into an offscreen buffer and cuts each into its own actor
    private void initBases() {
        temp = new ArrayList();

        FrameBuffer frame = new FrameBuffer(Pixmap.Format.RGBA8888, GameState.screenWidth, GameState.screenHeight, false);

        frame.begin();
        ((Texture) frame.getColorBufferTexture()).setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        SpriteBatch batch = new SpriteBatch();
        batch.begin();
        batch.enableBlending();
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        ArrayList array = new ArrayList();

        for (int i = 0; i < 6; i++) {
            Label label = new Label(Fonts.fontNums, "" + half.get(i));
            array.add(label);

            // With a label height of 40, the baselines fall at 70, 120, 170 and so on, stacking
            // upward.
            float total = label.getHeight() + 30 + (array.size() - 1) * label.getHeight() * 1.25f;
            System.out.println("Y " + total);

            label.getFont().setColor(new Color(0xFFDD4FFF));
            label.getFont().draw(batch, label.getText(), 0, total);

            // Cuts a strip 1.2 label heights tall, starting 1.1 heights below the draw y.
            TextureRegion region = new TextureRegion((Texture) frame.getColorBufferTexture(),
                    0, (int) (total - label.getHeight() * 1.1f),
                    (int) (label.getWidth()), (int) (label.getHeight() * 1.2f));
            // FrameBuffer textures are stored bottom-up, so the region is flipped to appear
            // upright.
            region.flip(false, true);

            Actor actor = new Actor(region);

            addChild(actor);
            actor.setHeightKeepAspect(0.1f);
            actor.setCenterPosition(0.5f, 0.25f + i * 0.15f);
            temp.add(actor);
        }

        // The batch ends before frame.end() so its pending draws land in the buffer.
        batch.end();
        batch.dispose();
        frame.end();

        buffer = frame;
    }

    private void initLabels() {
        half = ShopCatalog.stepValues();
    }

    /**
     * States 0 and 3 match no case and leave the wheel still.
     */
    private void updateRoulette() {
        float neutral = getNeutral();
        switch (state) {
            case 1:
                angle += velocity * GameState.frameDelta;
                // From a start of 6.3 to 8.4, the speed reaches 0.25 after roughly 200 to 270
                // acts.
                velocity -= 0.03f;

                // Keep spinning slowly until the pointer is away from a segment border
                if (velocity <= 0.25f) {
                    if (neutral % 60 < 15 || neutral % 60 > 45)
                        velocity += 0.03f;
                    else
                        state = 2;
                }
                break;
            case 2:
                // Nudge the wheel until the pointer settles on the segment middle
                boolean done = false;

                // Each call steps 0.25 degrees toward neutral 30 and is done once a step reaches
                // or crosses it; when neutral starts just below 30, both branches can run.
                if (neutral <= 30) {
                    angle += 0.25f;
                    neutral = getNeutral();
                    if (neutral >= 30)
                        done = true;
                }

                if (neutral >= 30) {
                    angle -= 0.25f;
                    neutral = getNeutral();
                    if (neutral <= 30)
                        done = true;
                }

                if (!done)
                    return;

                makeParticles();
        }
    }

    private void reinstate() {
        state = 0;
        isRolling = false;
    }

    private void updateLabels() {
        if (angle > 360)
            angle = (angle % 360);
        setRotation(angle);
        for (int i = 0; i < temp.size(); i++) {
            // Value i sits at angle + 60i + 30 on a circle of radius 0.275 and is turned 90
            // degrees past that angle.
            float offset = angle + (i * 60) + 30;
            ((Actor) temp.get(i)).setRotation(offset + 90);
            ((Actor) temp.get(i)).setCenterPosition(0.5f + 0.275f * (float) Math.cos(3.1415927f * offset / 180),
                    0.5f + 0.275f * (float) Math.sin(3.1415927f * offset / 180));
        }

        // Within 4 of 32, the tilt falls from 10 degrees (distance 0) to 5 (distance 2) to 0
        // (distance 4).
        float dist = Prefs.distance(angle % 60, 0, 60 - 28, 0);

        // The pointer is pushed aside while a segment border passes it
        if (dist <= 4)
            indicator.setRotation(10 - 10 * dist / 4);
        else {
            // Rotation is nonzero only on the first act after leaving that window, so the click
            // plays once per border passage.
            if (indicator.getRotation() != 0)
                Sounds.playSoundWithVolume(Sounds.soundButton, 0.5f);
            indicator.setRotation(0);
        }

        updateOrbits();
    }

    private void updateOrbits() {
        pulseNum += pulseDelta;
        if (pulseNum > 4)
            pulseNum = pulseNum % 4;
        for (int i = 0; i < items.size(); i++) {
            float offset = angle + (i * 60) + 32;
            ((Actor) items.get(i)).setRotation(offset + 90);
            ((Actor) items.get(i)).setCenterPosition(0.5f + 0.44f * (float) Math.cos(3.1415927f * offset / 180),
                    0.5f + 0.44f * (float) Math.sin(3.1415927f * offset / 180));

            float alpha = 0;

            // Even items fade while pulseNum is in [0, 2] and odd items while it is in [2, 4];
            // items outside their phase stay at alpha 0.
            if (pulseNum <= 2 && i % 2 == 0)
                alpha = 1 - Prefs.distance(1, 0, pulseNum, 0);
            if (pulseNum >= 2 && i % 2 == 1)
                alpha = 1 - Prefs.distance(3, 0, pulseNum, 0);
            ((Actor) items.get(i)).setAlpha(alpha);
        }
    }

    private void makeParticles() {
        // Index of the segment under the pointer
        int j = (9 - (int) Math.floor(angle / 60)) % 6;
        val = (int) half.get(j);

        Sounds.playSound(Sounds.soundBuy);
        addChild(panel = new ParticleBurst(this, 0.5f, 0.25f, 0.5f,0.1f));
        // State 3 freezes the angle until consumeResult resets it.
        state = 3;
    }

    public boolean isSpinning() {
        return isRolling;
    }

    public void startSpin() {
        isRolling = true;
        state = 1;
        // The start speed is 7 times a factor in [0.9, 1.2), giving 6.3 up to 8.4 degrees per act
        // before frameDelta.
        velocity = 3.5f * (((float) Math.random() * 0.3f) + 0.9f) * 2;
    }

    @Override
    public void act() {
        // The spin step runs before updateLabels so that children follow this act's angle; the
        // pointer and pulse keep animating while the wheel is idle.
        super.act();

        if (isRolling)
            updateRoulette();
        updateLabels();
    }

    public boolean isResultReady() {
        // A null panel counts as finished.
        return isRolling && state == 3 && (panel == null || panel.isDone());
    }

    public int consumeResult() {
        // Resets to idle, so a second call returns the same val.
        reinstate();
        return val;
    }

}
