package app.gameservices;

public interface SettingsListener {
    void logLevelResult(int musicLevel,
                           int soundLevel,
                           boolean musicOn,
                           boolean soundOn,
                           int levelNum,
                           boolean themeUp,
                           int largestNum);

    void logLevelFail(int levelNum,
                           int avgMin,
                           boolean completed,
                           int stars);

    void setGridCell(int gridIndex,
                     int cellX,
                     int cellY);

    void logRewarded(int gridIndex);

    void logLevelResult(boolean enabled,
                         int gridIndex,
                         int volume);
}
