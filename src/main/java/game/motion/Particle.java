/*
 * A sprite that drifts sideways, spins and speeds up vertically by a gravity scaled to its own
 * height, then finishes itself once its absolute Y passes the screen height.
 */
package game.motion;

import app.core.GameState;
import app.textures.GameTextures;
import scene.graph.Actor;

public class Particle extends Actor {

    private float initialSpeed;
    private float speedX, speedY;

    public Particle(Actor parent, float wScale, float xComp, float yComp) {
        parent.addChild(this);

        setRegion(GameTextures.gameSpriteYAlt);
        setWidthKeepAspect(wScale);

        // Velocity components are fractions of the sprite's size, so a burst looks alike at any
        // scale.
        speedX = xComp * getWidth();
        initialSpeed = speedY = yComp * getHeight();
    }

    @Override
    public void act() {
        super.act();
        if (isFinished()) {
            return;
        }

        // gravity, relative to the particle's height
        speedY += getHeight() * 0.008f;

        translate(speedX, speedY);
        // Spin per act is four times the horizontal speed, so the turn direction matches the drift
        // direction.
        rotateBy(speedX * 4f);

        if (getAbsoluteY() > GameState.screenHeight) {
            finish();
        }
    }
}
