// Replaces android-all's EGLContext (native EGL): getEGL() answers with a trivial EGL10 for the phone in tests.
package javax.microedition.khronos.egl;

import com.google.android.gles_jni.EGLContextImpl;
import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    /**
     * No native EGL: boolean calls answer true, int calls EGL_SUCCESS, handles are new empty
     * objects, eglChooseConfig reports one config.
     */
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, m, args) -> {
                if (m.getName().equals("eglChooseConfig")) {
                    if (args[2] != null) ((EGLConfig[]) args[2])[0] = new EGLConfig() { };
                    ((int[]) args[4])[0] = 1;
                }
                Class<?> t = m.getReturnType();
                if (t == boolean.class) return true;
                if (t == int.class) return EGL10.EGL_SUCCESS;
                if (t == EGLDisplay.class) return new EGLDisplay() { };
                if (t == EGLSurface.class) return new EGLSurface() { };
                if (t == EGLContext.class) return new EGLContextImpl(1);
                return null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
