/*
 * Wraps a ParticleEffect as an actor; each act() advances the effect and marks the actor finished
 * once the effect completes, and drawing places it at the actor's center.
 */
package scene.graph;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.core.GameState;

public class ParticleActor extends Actor {

    private ParticleEffect particleEffect;

    public ParticleActor(ParticleEffect effect, float pScale) {
        super();

        this.particleEffect = effect;
        // Scales relative to a 1280-wide screen: width 640 with pScale 1 gives 0.5.
        particleEffect.scaleEffect(GameState.screenWidth / 1280f * pScale);
        particleEffect.start();
    }

    @Override
    public void drawSelf(SpriteBatch spriteBatch) {
        super.drawSelf(spriteBatch);
        // Actor Y grows downward, so the center is flipped for the effect.
        particleEffect.setPosition(getCenterX(), GameState.screenHeight - getCenterY());
        particleEffect.draw(spriteBatch);
    }

    @Override
    public void act(){
        super.act();
        // Advances by a fixed 1/60 step scaled by GameState.frameDelta, regardless of actual frame
        // time.
        particleEffect.update(GameState.frameDelta*0.01666666666666666666666666666667f);

        if(particleEffect.isComplete()){
            finish();
        }
    }
}
