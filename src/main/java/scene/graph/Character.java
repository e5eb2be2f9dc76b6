/*
 * Wraps a Spine skeleton so it can sit in the actor tree. The constructor poses the first frame
 * and measures its bounds. Those bounds become a placeholder region size, so layout code can fit
 * it like an image. act advances and applies the animation. drawSelf maps the laid-out box to a
 * skeleton scale and position, with optional mirroring, and renders through one shared renderer.
 */
package scene.graph;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.FloatArray;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

import app.assets.AtlasCache;
import app.core.GameState;

/**
 * An animated character from AtlasCache, looping one animation. It lays out like an image whose
 * size is the character's bounds and draws its skeleton scaled into that box.
 */
public class Character extends Actor {
    private static final SkeletonRenderer renderer = new SkeletonRenderer();
    private final Skeleton skeleton;
    private final AnimationState state;
    /**
     * Bounds of the first pose: offset is their lower-left corner in skeleton space and size their
     * extent, both read by drawSelf.
     */
    private final Vector2 offset = new Vector2();
    private final Vector2 size = new Vector2();
    private boolean flipX, flipY;

    public Character(int animId) {
        this(animId, null);
    }

    public Character(int animId, String animName) {
        SkeletonData data = AtlasCache.getAnimation(animId);
        skeleton = new Skeleton(data);
        state = new AnimationState(new AnimationStateData(data));
        // A named animation wins. Otherwise the skeleton's first animation loops, and with none
        // the setup pose stays.
        if (animName != null) {
            setAnimation(animName);
        } else if (data.getAnimations().size > 0) {
            state.setAnimation(0, data.getAnimations().first(), true);
        }
        // The animation is applied and the world transform updated before measuring, so the bounds
        // are those of the first pose.
        state.apply(skeleton);
        skeleton.updateWorldTransform();
        skeleton.getBounds(offset, size, new FloatArray());
        // Sizes are truncated to ints and kept at least 1, so an empty skeleton still gets a 1 by
        // 1 box and drawSelf never divides by zero.
        final int width = Math.max(1, (int) size.x), height = Math.max(1, (int) size.y);
        // Only the size of this region is used, for layout; drawSelf draws the skeleton.
        setRegion(new TextureRegion() {
            public int getRegionWidth() {
                return width;
            }

            public int getRegionHeight() {
                return height;
            }
        });
    }

    public void setAnimation(String name) {
        state.setAnimation(0, name, true);
    }

    public void setFlip(boolean x, boolean y) {
        flipX = x;
        flipY = y;
    }

    public void setFlipped(boolean x, boolean y) {
        setFlip(x, y);
    }

    @Override
    public void act() {
        super.act();
        // Spine takes seconds, so a frameDelta of 1 advances the animation by 1/60 s.
        state.update(GameState.frameDelta / 60f);
        state.apply(skeleton);
    }

    @Override
    protected void drawSelf(SpriteBatch batch) {
        if (isCulled()) {
            return;
        }
        // The scale maps the measured bounds to the laid-out size. Bounds 200 wide drawn 100 wide
        // give 0.5, or -0.5 when flipped.
        float scaleX = getWidth() / getRegion().getRegionWidth() * (flipX ? -1 : 1);
        float scaleY = getHeight() / getRegion().getRegionHeight() * (flipY ? -1 : 1);
        // Actor y runs downward from the top while skeleton y runs upward, so the box's lower edge
        // is converted with the screen height.
        float left = getAbsoluteX(), bottom = GameState.screenHeight - (getAbsoluteY() + getHeight());
        skeleton.setScale(scaleX, scaleY);
        // Subtracting scale times offset lands the bounds' corner on the box corner. With offset.x
        // of -50, scale 0.5 and left 10, x is 35 and the corner sits at 10. When flipped, the
        // anchor moves to the far edge because a negative scale mirrors back across it.
        skeleton.setPosition((flipX ? left + getWidth() : left) - scaleX * offset.x,
                (flipY ? bottom + getHeight() : bottom) - scaleY * offset.y);
        skeleton.updateWorldTransform();
        // The skeleton takes the batch's current colour, so any tint set on the batch applies to
        // it too.
        skeleton.getColor().set(batch.getColor());
        renderer.draw(batch, skeleton);
    }
}
