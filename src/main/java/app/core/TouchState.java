/*
 * Keeps one static touch snapshot fed by the libGDX input processor that registerInput installs,
 * replacing any processor set before. justTouched is true only after the touchDown that starts a
 * press. It stays true until clearJustTouched, a touchUp, or another touchDown while the press is
 * held, so callers clear it once per frame after reading it. Every handler returns false, so
 * events are never marked as consumed.
 */
package app.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public abstract class TouchState {
    private static boolean justTouched, touchHeld, touched;
    private static float touchX, touchY;
    private static InputProcessor inputProcessor;

    public static void clearJustTouched() {
        justTouched = false;
    }

    public static float getTouchX() {
        return touchX;
    }

    public static float getTouchY() {
        return touchY;
    }

    public static void registerInput() {
        inputProcessor = new InputProcessor() {

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                touched = true;
                // touchHeld separates a new press from a second pointer going down during one; the
                // second keeps position updates but drops justTouched.
                if (!touchHeld) {
                    justTouched = true;
                    touchHeld = true;
                } else {
                    justTouched = false;
                }
                touchX = screenX;
                touchY = screenY;
                return false;
            }

            @Override
            public boolean mouseMoved(int arg0, int arg1) {
                return false;
            }

            @Override
            public boolean touchUp(int arg0, int arg1, int arg2, int arg3) {
                // Any pointer lifting resets all three flags, even if other pointers are still
                // down.
                touched = false;
                justTouched = false;
                touchHeld = false;
                return false;
            }

            @Override
            public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
                // A cancelled touch is handled exactly like a lift.
                return touchUp(screenX, screenY, pointer, button);
            }

            @Override
            public boolean touchDragged(int x, int y, int pointer) {
                // Dragging moves the stored position without changing any flag.
                touchX = x;
                touchY = y;
                return false;
            }

            @Override
            public boolean scrolled(float amountX, float amountY) {
                return false;
            }

            @Override
            public boolean keyDown(int keycode) {
                return false;
            }

            @Override
            public boolean keyUp(int keycode) {
                return false;
            }

            @Override
            public boolean keyTyped(char character) {
                return false;
            }
        };

        Gdx.input.setInputProcessor(inputProcessor);
    }

    public static boolean isJustTouched() {
        return justTouched;
    }

    public static boolean isTouched() {
        return touched;
    }
}
