/*
 * Tests TouchState by feeding touch events straight to the input processor it registers. A proxy
 * stands in for Gdx.input and keeps the processor passed to setInputProcessor, so each test can
 * drive touches without a device.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;

public class TouchStateTest {
    private InputProcessor processor;

    @Before
    public void registerOnAFakeInput() {
        Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class[]{Input.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setInputProcessor")) {
                        processor = (InputProcessor) args[0];
                    }
                    // Every other Input call on the proxy returns null.
                    return null;
                });
        // Must run after Gdx.input is replaced, or processor stays null.
        TouchState.registerInput();
        // Lifts any touch left over from an earlier test, since TouchState keeps its state in
        // static members.
        processor.touchUp(0, 0, 0, 0);
    }

    @Test
    public void aHeldTouchIsATapOnlyOnce() {
        processor.touchDown(10, 20, 0, 0);
        assertTrue(TouchState.isJustTouched());
        TouchState.clearJustTouched();
        // A second touch-down with no touch-up between is still the same touch, so it is not a new
        // tap.
        processor.touchDown(12, 20, 0, 0);
        assertFalse(TouchState.isJustTouched());
        assertTrue(TouchState.isTouched());
    }

    @Test
    public void aCancelledTouchLetsTheNextTapThrough() {
        processor.touchDown(10, 20, 0, 0);
        TouchState.clearJustTouched();
        // A cancel ends the touch like a lift, so the next touch-down counts as a tap.
        processor.touchCancelled(10, 20, 0, 0);
        processor.touchDown(30, 40, 0, 0);
        assertTrue(TouchState.isJustTouched());
    }
}
