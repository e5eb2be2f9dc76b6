/*
 * Runs a scripted dialog built from Actions queued with addStep. Each update counts the frame
 * delay down. Once canAdvance allows, runStep dispatches the next Action by kind to show a text
 * bubble, slide a character in or out, or frame an object. Characters sent off screen wait in
 * exitingCharacters until culled, and then removeFinished drops them. After the last step ends the
 * dialog, finish is called once both side slots are empty and no exiting character remains. With
 * no steps at all, this happens on the first update.
 */
package app.dialog2;

import app.core.GameState;

import app.assets.Fonts;

import app.textures.GameTextures;

import app.core.TouchState;

import steps.Actions;

import steps.Side;

import steps.StepKey;

import game.motion.BoundedMover;

import scene.graph.Actor;

import scene.graph.Character;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.dialogs.BaseDialog;

import java.util.ArrayList;

/**
 * Plays the Actions added through addStep one at a time, advancing once any delay has run out
 * and a shown text has been tapped away.
 */
public class DialogScene extends BaseDialog {
    /**
     * Current text bubble; while it is non-null, canAdvance waits for a tap before moving on.
     */
    private Actor centerBubble;
    /**
     * Actor in the left slot (rightCharacter is the same for the right); hideSide clears it as
     * soon as the exit slide starts.
     */
    private Actor leftCharacter;
    private Actor rightCharacter;
    /**
     * Index of the Action last run; -1 means none yet, so the first advance runs index 0.
     */
    private int stepIndex = -1;
    private ArrayList steps = new ArrayList();
    /**
     * Characters sliding off screen, kept here until they are culled.
     */
    private ArrayList exitingCharacters = new ArrayList();
    /**
     * Counts down by frameDelta each update; advancing waits until it is exactly 0.
     */
    private float delay = 0.0f;

    public DialogScene() {
        reset();
    }

    // Moves the character on the given side off screen and queues it for removal.
    private void hideSide(Side side) {
        // Only LEFT and RIGHT move anything, and an empty slot is left as it is.
        switch (side) {
            case LEFT: {
                Actor actor = this.leftCharacter;
                if (actor != null) {
                    // Exit targets are half a screen past either edge. Clearing the field stops a
                    // later character on this side from removing the exiting one; removeFinished
                    // drops it once culled.
                    actor.addChild(new BoundedMover(-GameState.screenWidth / 2 - actor.getWidth(), this.leftCharacter.getY(), 0.05f));
                    this.exitingCharacters.add(this.leftCharacter);
                    this.leftCharacter = null;
                }
                break;
            }
            case RIGHT: {
                Actor actor2 = this.rightCharacter;
                if (actor2 != null) {
                    // Example with a 1000-wide screen: the right exit target is x = 1500, and a
                    // 200-wide left actor heads to x = -700.
                    actor2.addChild(new BoundedMover(GameState.screenWidth * 1.5f, this.rightCharacter.getY(), 0.05f));
                    this.exitingCharacters.add(this.rightCharacter);
                    this.rightCharacter = null;
                }
                break;
            }
            default:
                break;
        }
    }

    private void showCharacter(int characterId, Side side) {
        addCharacter(characterId, side, true);
    }

    /**
     * A character already on that side is removed at once, with no exit slide. Any side other than
     * LEFT takes the right slot.
     */
    private void addCharacter(int characterId, Side side, boolean animate) {
        Character character = new Character(characterId);
        applyVoice(character, characterId);
        addChild(character);
        if (side == Side.LEFT) {
            Actor actor = this.leftCharacter;
            // The hasChild check skips removal when the previous actor is no longer a child of
            // this scene.
            if (actor != null && hasChild(actor)) {
                removeActor(this.leftCharacter);
            }
            this.leftCharacter = character;
        } else {
            Actor actor2 = this.rightCharacter;
            if (actor2 != null && hasChild(actor2)) {
                removeActor(this.rightCharacter);
            }
            this.rightCharacter = character;
        }
        // Size and placement depend on the character
        float posX = side == Side.LEFT ? 0.4f : 1.0f;
        float posY;
        float width;
        boolean flip = side == Side.RIGHT;
        // Four layouts. Ids 0, 1 and 3 get width 0.6 at (0.5 or 1.1, 0.7). Id 10 gets width 0.95
        // at (0.725 or 1.25, 0.83) and is flipped on the left instead of the right. Id 21 gets
        // width 0.43 at (0.4 or 1.08, 0.84). Every other id gets width 0.35 at (0.4 or 1.0, 0.83).
        if (characterId != 0 && characterId != 1 && characterId != 3) {
            posY = 0.83f;
            if (characterId != 10) {
                if (characterId != 21) {
                    width = 0.35f;
                } else {
                    posX = side == Side.LEFT ? 0.4f : 1.08f;
                    flip = side == Side.RIGHT;
                    width = 0.43f;
                    posY = 0.84f;
                }
            } else {
                posX = side == Side.LEFT ? 0.725f : 1.25f;
                flip = side != Side.RIGHT;
                width = 0.95f;
            }
        } else {
            posX = side == Side.LEFT ? 0.5f : 1.1f;
            flip = side == Side.RIGHT;
            width = 0.6f;
            posY = 0.7f;
        }
        // The box keeps a 9:16 shape, so width 0.6 gives height 0.6 × 16 / 9 ≈ 1.067.
        character.fitToBox(width, (16.0f * width) / 9.0f);
        character.setCenterPosition(posX, posY);
        character.setFlip(flip, false);
        if (animate) {
            // To slide in, the final x is saved, the actor is pushed half the scene width outward
            // (left for LEFT, right otherwise), and a BoundedMover carries it back to that x.
            float curX = character.getX();
            character.translateX(((side == Side.LEFT ? -getWidth() : getWidth()) * 1.0f) / 2.0f);
            character.addChild(new BoundedMover(curX, character.getY(), 0.05f));
        }
    }

    private void applyVoice(Character character, int characterId) {
        // Only id 10 gets an animation set here; other ids are left unchanged.
        if (characterId == 10) {
            character.setAnimation("cat_talk");
        }
    }

    /**
     * Text steps set no delay and wait for a tap. Show, hide and object steps pause
     * 30. Silent character steps do not pause, and unknown kinds are ignored.
     */
    private void runStep(Actions action) {
        switch (action.getKind()) {
            case 1:
                showText(action.getText(), action.getSide());
                return;
            case 2:
                showCharacter(action.getCharacter(), action.getSide());
                this.delay = 30.0f;
                return;
            case 3:
                hideSide(action.getSide());
                this.delay = 30.0f;
                return;
            case 4:
                // The scales are boxed Floats that showObject unboxes, so both must be non-null.
                showObject(action.getTexture(StepKey.OBJECT_TEXTURE), action.getScale(StepKey.SCALE_TO_WIDTH), action.getScale(StepKey.SCALE_TO_HEIGHT));
                this.delay = 30.0f;
                return;
            case 5:
                showCharacterSilently(action.getCharacter(), action.getSide());
                return;
            default:
                return;
        }
    }

    private void showText(String text, Side side) {
        // Any previous bubble is removed first, so this class shows at most one text bubble.
        Actor actor = this.centerBubble;
        if (actor != null) {
            removeActor(actor);
        }
        // Text under 20 characters counts as short. "Hello there" (11) gets a 0.25 × 0.2 box
        // centered at (0.4 or 0.6, 0.63); longer text gets 0.45 × 0.4 at (0.55 or 0.45, 0.58).
        boolean isShort = text.length() < 20;
        Actor bubble = new Actor(GameTextures.bubbleBackground);
        addChild(bubble);
        float width = isShort ? 0.25f : 0.45f;
        float height = isShort ? 0.2f : 0.4f;
        bubble.fitToBox(width, height);
        // The label wraps at 95% of the bubble width so it stays inside the background.
        bubble.addWrappedLabel(Fonts.fontMainM, text, 0.5f, 0.5f, bubble.getWidth() * 0.95f).setColorHex(976564223);
        // The tail sits near the speaker's edge, at 0.05 for LEFT and 0.95 otherwise, and only
        // RIGHT mirrors it.
        Actor tail = bubble.addRegion(GameTextures.bubbleTail, 0.1f, side == Side.LEFT ? 0.05f : 0.95f, 1.08f);
        tail.setY(bubble.getHeight() * 0.99f);
        if (side == Side.RIGHT) {
            tail.setScaleX(-1.0f);
        }
        if (isShort) {
            bubble.setCenterPosition(side == Side.LEFT ? 0.4f : 0.6f, 0.63f);
        } else {
            bubble.setCenterPosition(side == Side.LEFT ? 0.55f : 0.45f, 0.58f);
        }
        this.centerBubble = bubble;
    }

    private void advance() {
        // Removing the bubble here dismisses a text step before the next step runs.
        Actor actor = this.centerBubble;
        if (actor != null) {
            removeActor(actor);
            this.centerBubble = null;
        }
        if (!isLastStep()) {
            int i = this.stepIndex + 1;
            this.stepIndex = i;
            runStep((Actions) this.steps.get(i));
            return;
        }
        endDialogue();
    }

    private boolean isLastStep() {
        // True once the last index has run, and also when no steps were added (-1 >= -1).
        return this.stepIndex >= this.steps.size() - 1;
    }

    private boolean canAdvance() {
        // Exact zero is reachable because update clamps negative values to 0. Non-text steps leave
        // no bubble, so they advance by themselves once their delay ends.
        return this.delay == 0.0f && (this.centerBubble == null || TouchState.isJustTouched());
    }

    private void showObject(TextureRegion texture, Float targetWidth, Float targetHeight) {
        // The frame is 10% larger than the target size and centered at (0.5, 0.36), and the object
        // fills 90% of it. Neither is kept in a field, so nothing in this class removes them
        // later.
        Actor frame = new Actor(GameTextures.bubbleBackground);
        addChild(frame);
        frame.fitToBox(targetWidth.floatValue() * 1.1f, targetHeight.floatValue() * 1.1f);
        frame.setCenterPosition(0.5f, 0.36f);
        Actor object = new Actor(texture);
        frame.addChild(object);
        object.fitToBox(0.9f, 0.9f);
        object.setCenterPosition(0.5f, 0.5f);
    }

    private void showCharacterSilently(int characterId, Side side) {
        addCharacter(characterId, side, false);
    }

    private void removeFinished() {
        // Decrementing i after a removal re-checks the element that shifted into slot i. With [A,
        // B] and A culled, i returns to 0 and B is tested next.
        for (int i = 0; i < this.exitingCharacters.size(); i++) {
            if (((Actor) this.exitingCharacters.get(i)).isCulled()) {
                removeActor((Actor) this.exitingCharacters.get(i));
                this.exitingCharacters.remove(i);
                i--;
            }
        }
    }

    @Override
    public void endDialogue() {
        // Both sides slide out after the base class ends the dialog; hideSide skips any slot that
        // is already empty.
        super.endDialogue();
        hideSide(Side.LEFT);
        hideSide(Side.RIGHT);
    }

    @Override
    protected void update() {
        float f = this.delay;
        if (f > 0.0f) {
            float nextDelay = f - GameState.frameDelta;
            this.delay = nextDelay;
            // Clamped to 0 because canAdvance tests for exact zero. With frameDelta 1.0, a delay
            // of 30 lasts 30 updates.
            if (nextDelay < 0.0f) {
                this.delay = 0.0f;
            }
        }
        // At most one step starts per update; the step it runs is checked on the next call.
        if (canAdvance()) {
            TouchState.clearJustTouched();
            if (isLastStep()) {
                endDialogue();
            } else {
                advance();
            }
        }
        removeFinished();
        // Ends once the last step ran and both sides have left the screen.
        if (isLastStep() && this.leftCharacter == null && this.rightCharacter == null && this.exitingCharacters.isEmpty()) {
            finish();
        }
    }

    /**
     * Returns this so calls can chain, as in scene.addStep(a).addStep(b); steps run in the order
     * they were added.
     */
    public DialogScene addStep(Actions dialogStep) {
        this.steps.add(dialogStep);
        return this;
    }
}
