package flask;

import app.core.GameState;

public class DecayingSprite extends AttributedSprite {
    protected float lifetime;

    public DecayingSprite(float lifetime) {
        // Makes canMoveOn() return true.
        this.persistent = true;
        this.lifetime = lifetime;
    }

    @Override
    public void act() {
        super.act();
        // Loses frameDelta per tick. Once the lifetime reaches zero, finish() is called on every
        // act().
        if (lifetime > 0.0F) {
            lifetime -= GameState.frameDelta;
        } else {
            finish();
        }
    }
}
