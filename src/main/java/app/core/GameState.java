package app.core;

/**
 * Global state shared through static fields. worldScale starts at 1, and every other field starts
 * at zero or false.
 */
public abstract class GameState {
    /**
     * текущий выбранный уровень их списка
     */
    public static int currentLevel;

    /**
     * кол-во пробужденных уровней текущего пака
     */
    public static int unlockedLevels;

    /**
     * коэффициент масштабирования сцены
     */
    public static float worldScale = 1.0f;

    /**
     * текущий пак уровней
     */
    public static int selectedLevel;

    /**
     * включена музыка или нет
     */
    public static boolean musicEnabled;

    /**
     * количество собранной валюты
     */
    public static int coinCount;
}
