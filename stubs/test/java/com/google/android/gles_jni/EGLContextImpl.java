// Replaces android-all's EGLContextImpl (a native EGL context handle) for the phone in tests.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        // Always null here; Android's returns the GL object made with the context.
        return null;
    }
}
