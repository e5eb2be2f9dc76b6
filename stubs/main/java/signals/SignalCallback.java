// Stand-in for the Unity ads adapter signal callback (older form).
package signals;

public interface SignalCallback {
}
