// Stand-in for the Unity ads adapter ad callback.
package adcommon;

public interface AdCallback {
}
