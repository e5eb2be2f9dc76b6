// Stand-in for Play services Preconditions.
package app.util;

public abstract class Preconditions {
    public static <T> T checkNotNull(T o) { return checkNotNull(o, "null"); }

    public static <T> T checkNotNull(T o, Object message) {
        if (o == null) throw new NullPointerException(String.valueOf(message));
        return o;
    }
}
