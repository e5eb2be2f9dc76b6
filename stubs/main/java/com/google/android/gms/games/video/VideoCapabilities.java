// Stand-in for Play Games VideoCapabilities (not served).
package com.google.android.gms.games.video;

public class VideoCapabilities {
}
