/*
 * Static helpers for game settings and small maths: a settings handle set from outside and flushed
 * on release, time formatting, point distance, and rectangle overlap tests against the current
 * touch point.
 */
package app.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * хранение настроек
 */
public abstract class Prefs {
    /**
     * рантайм настройки игры
     */
    private static Preferences prefs;

    /**
     * сохранение настроек
     */
    public static void releasePrefs() {
        // After release, getPrefs returns null until setPrefs is called again.
        if (prefs != null) prefs.flush();
        prefs = null;
    }

    /**
     * расстояние между точками
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * прямой список настроек
     */
    public static Preferences getPrefs() {
        return prefs;
    }

    /**
     * вернуть текст часы:мин:сек
     */
    public static String formatHms(int sec) {
        // Example: 3725 gives s 5, rem 62, m 2, hr 1, so "01:02:05"; hours are not wrapped, so 100
        // hours print as three digits.
        int s = sec % 60;
        int rem = sec / 60;
        int m = rem % 60;
        int hr = rem / 60;
        return (hr < 10 ? "0" : "") + hr + ":"
                + (m < 10 ? "0" : "") + m + ":"
                + (s < 10 ? "0" : "") + s;
    }

    /**
     * вернуть текст в формате мин:сек
     */
    public static String formatMs(int sec) {
        int s = sec % 60;
        // Minutes are not wrapped into hours: 3725 gives "62:05".
        int m = sec / 60;
        return (m < 10 ? "0" : "") + m + ":"
                + (s < 10 ? "0" : "") + s;
    }

    /**
     * Tests a 1 by 1 box at Gdx.input.getX() and getY() against the given rectangle.
     */
    public static boolean isInView(float x, float y, float w, float h) {
        return overlaps(x, y, w, h,
                Gdx.input.getX(), Gdx.input.getY(),
                1.0f, 1.0f);
    }

    public static boolean overlaps(float x, float y, float w, float h,
                                   float vx, float vy, float vw, float vh) {
        // Edges that only touch do not count: x 0 and w 10 against vx 10 make x + w <= vx true, so
        // the result is false.
        return !(x >= vx + vw || x + w <= vx ||
                y >= vy + vh || y + h <= vy);
    }

    public static void setPrefs(Preferences prefs) {
        Prefs.prefs = prefs;
    }
}
