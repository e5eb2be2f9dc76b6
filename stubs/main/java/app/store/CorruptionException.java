// Stand-in for AndroidX DataStore CorruptionException.
package app.store;

public class CorruptionException extends java.io.IOException {
}
