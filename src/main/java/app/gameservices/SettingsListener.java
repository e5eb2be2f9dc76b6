package app.gameservices;

public interface SettingsListener {
    void applyGameSettings(int musicLevel,
                           int soundLevel,
                           boolean musicOn,
                           boolean soundOn,
                           int levelNum,
                           boolean themeUp,
                           int largestNum);

    void reportLevelResult(int levelNum,
                           int avgMin,
                           boolean completed,
                           int stars);

    void setGridCell(int gridIndex,
                     int cellX,
                     int cellY);

    void setVolume(int gridIndex);

    void setSoundEnabled(boolean enabled,
                         int gridIndex,
                         int volume);
}
