// Stand-in for the Unity ads adapter signal listener (older form).
package signals;

public interface SignalsListener {
}
