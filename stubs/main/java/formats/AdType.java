// Stand-in for the Unity ads adapter ad format.
package formats;

public enum AdType { BANNER, INTERSTITIAL, REWARDED }
