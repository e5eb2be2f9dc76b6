// Stand-in for Play services Objects helper.
package util;

public abstract class ObjectUtil {
    public static boolean equal(Object a, Object b) { return java.util.Objects.equals(a, b); }

    public static int hash(Object... values) { return java.util.Arrays.hashCode(values); }
}
