// Stand-in for Play services Preconditions.
package util;

public abstract class Checks {
    public static <T> T checkNotNull(T o) {
        if (o == null) throw new NullPointerException();
        return o;
    }

    public static void checkArgument(boolean ok) {
        if (!ok) throw new IllegalArgumentException();
    }
}
