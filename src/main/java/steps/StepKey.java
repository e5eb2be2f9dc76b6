/*
 * Lists the keys for the values Actions.showImage stores in its map.
 */
package steps;

/** The values an image step carries. */
public enum StepKey {
    OBJECT_TEXTURE, SCALE_TO_WIDTH, SCALE_TO_HEIGHT
}
