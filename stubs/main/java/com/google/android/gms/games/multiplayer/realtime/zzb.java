// Stand-in for a Play Games internal type (not served).
package com.google.android.gms.games.multiplayer.realtime;

public class zzb {
}
