package app.gameservices;

public interface AudioSettings {
    public boolean isMusicEnabled();

    public boolean isSoundEnabled();

    public void toggleSound();

    public void toggleMusic();
}
