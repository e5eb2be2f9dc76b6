package app.gameservices;

public interface LifecycleCallbacks {
    public void onGameStart();

    public void onStop2();

    public void onDestroy2();

    public void onPause2();

    public void onResume2();

    public void onCreate2();
}
