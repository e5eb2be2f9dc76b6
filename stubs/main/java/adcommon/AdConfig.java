// Stand-in for the Unity ads adapter ad metadata.
package adcommon;

public interface AdConfig {
    String getAdUnitId();

    String getAdString();
}
