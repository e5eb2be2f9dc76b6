/*
 * Represents one dialogue step, built only through static factories that set the kind code and
 * fill just the fields that kind uses. Text steps carry text, character steps carry a character
 * number, and image steps keep a texture and two scale fractions in an EnumMap keyed by StepKey.
 * Callers read getKind first, then the getters that kind fills.
 */
package steps;

import java.util.EnumMap;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * One step of a DialogScene. Kinds: 1 a line of text, 2 a character slides in, 3 a side's
 * character leaves, 4 an image is shown, 5 a character is put in place at once.
 */
public class Actions {
    private final int kind;
    private final Side side;
    private String text;
    private int character;
    /**
     * Only showImage fills this map; for every other kind it stays empty.
     */
    private final EnumMap<StepKey, Object> values = new EnumMap<>(StepKey.class);

    private Actions(int kind, Side side) {
        this.kind = kind;
        this.side = side;
    }

    /**
     * Shared by enter and wait, which differ only in the kind code they pass.
     */
    private static Actions character(int kind, int character, Side side) {
        Actions step = new Actions(kind, side);
        step.character = character;
        return step;
    }

    public static Actions say(String text, Side side) {
        Actions step = new Actions(1, side);
        step.text = text;
        return step;
    }

    public static Actions enter(int character, Side side) {
        return character(2, character, side);
    }

    public static Actions leave(Side side) {
        return new Actions(3, side);
    }

    // Width and height are fractions of the scene.
    public static Actions showImage(TextureRegion image, float width, float height) {
        // Image steps have no side, so getSide returns null for them.
        Actions step = new Actions(4, null);
        step.values.put(StepKey.OBJECT_TEXTURE, image);
        step.values.put(StepKey.SCALE_TO_WIDTH, width);
        step.values.put(StepKey.SCALE_TO_HEIGHT, height);
        return step;
    }

    public static Actions wait(int character, Side side) {
        return character(5, character, side);
    }

    // The other names callers use for the same steps.
    public static Actions textStep(String text, Side side) { return say(text, side); }
    public static Actions pause(int character, Side side) { return enter(character, side); }
    public static Actions portraitStep(int character, Side side) { return enter(character, side); }
    public static Actions react(Side side) { return leave(side); }
    public static Actions emptyStep(int character, Side side) { return wait(character, side); }

    public int getKind() {
        return kind;
    }

    public String getText() {
        // Null for every step except a say step.
        return text;
    }

    public Side getSide() {
        return side;
    }

    public int getCharacter() {
        // Zero for steps built without a character, because the field is never set for them.
        return character;
    }

    public TextureRegion getTexture(StepKey key) {
        // Returns null for a key that was never put; asking for a scale key throws
        // ClassCastException, because that value is a Float.
        return (TextureRegion) values.get(key);
    }

    public Float getScale(StepKey key) {
        // The result is boxed, so a missing key gives null, and unboxing it into a float throws
        // NullPointerException.
        return (Float) values.get(key);
    }
}
