/*
 * Binder interface that hands out the games service object through getService.
 */
package games.callbacks;

import android.os.IInterface;

import com.google.android.gms.internal.games.zzfi;

public interface GamesServiceBinder extends IInterface{
	public zzfi getService();
}
