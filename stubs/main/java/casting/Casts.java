// Stand-in for the Kotlin cast check helper.
package casting;

public abstract class Casts {
    public static void checkCast(Object o) {}
}
