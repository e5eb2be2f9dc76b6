package app.gameservices;

public interface AudioSettings {
    public boolean isGranted();

    public boolean hasConsent();

    public void apply();

    public void requestConsent();
}
