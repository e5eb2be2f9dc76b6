/*
 * Callback hooks an implementer receives for game start, per-frame events, loading completion and
 * service setup.
 */
package app.gameservices;

public interface LifecycleCallbacks {
    public void onGameStart();

    public void onFrameEnd();

    public void onRunningFrame();

    public void onLoadingDone();

    public void onProgressLoaded();

    public void initServices();
}
