// Stand-in for the Unity ads adapter signal listener.
package signals;

public interface SignalResultListener {
}
