/*
 * Gives empty bodies to a large set of callback methods that take DataHolder rows, Status, Bundle,
 * ints, strings and other Play games values, so a subclass writes only the handlers it needs.
 * Every method body here is empty: a call returns at once and does nothing with its arguments.
 * Final methods stay no-ops in every subclass, and the non-final ones are the hooks a subclass may
 * override. No state is kept, so calls may arrive in any order.
 */
package games.callbacks;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.multiplayer.realtime.zzb;
import com.google.android.gms.games.video.VideoCapabilities;

/**
 * The class is abstract, so it is only used through a subclass, and it declares no fields or
 * constructors of its own.
 */
public abstract class GamesCallbackAdapter extends GamesCallbacks{

	public final void A(DataHolder dataHolder){}
	/**
	 * Non-final, so a subclass may override it to receive the holder, a string and three Contents
	 * values; by default all five are ignored.
	 */
	public void A1(DataHolder dataHolder, String string, Contents d, Contents d2, Contents d3){}
	public void B0(DataHolder dataHolder){}
	public final void C0(DataHolder dataHolder){}
	public final void D(DataHolder dataHolder){}
	public final void E1(DataHolder dataHolder){}
	public final void F1(DataHolder dataHolder){}
	public void G0(DataHolder dataHolder){}
	/**
	 * This is an overridable hook for a code with a Bundle, and the default does nothing even when
	 * the bundle is null.
	 */
	public void H(int n, Bundle bundle){}
	public final void I0(DataHolder dataHolder){}
	public final void J(DataHolder dataHolder){}
	public void J1(DataHolder dataHolder){}
	public final void K(DataHolder dataHolder, String[] strings){}
	public final void K0(DataHolder dataHolder){}
	public final void K1(DataHolder dataHolder){}
	public final void L(DataHolder dataHolder){}
	public final void M0(DataHolder dataHolder){}
	public final void M1(DataHolder dataHolder){}
	public final void N1(Status status){}
	public final void O(DataHolder dataHolder){}
	public final void O1(DataHolder dataHolder){}
	/**
	 * A subclass may override this to receive a code with a VideoCapabilities value; otherwise
	 * both are dropped.
	 */
	public void Q(int n, VideoCapabilities videoCapabilities){}
	public void Q0(DataHolder dataHolder){}
	public void Q1(DataHolder dataHolder){}
	public final void R1(DataHolder dataHolder, String[] strings){}
	public void S(DataHolder dataHolder){}
	public final void S0(DataHolder dataHolder){}
	public final void S1(DataHolder dataHolder){}
	public void T0(int n, String string){}
	public final void U(DataHolder dataHolder, String[] strings){}
	public void U1(DataHolder dataHolder){}
	public final void V1(DataHolder dataHolder){}
	public final void W1(DataHolder dataHolder){}
	public final void X(DataHolder dataHolder){}
	public final void X0(DataHolder dataHolder){}
	public final void Z(DataHolder dataHolder){}
	public final void Z0(DataHolder dataHolder){}
	/**
	 * This hook receives two holders at once, and the default ignores both.
	 */
	public void a2(DataHolder dataHolder, DataHolder dataHolder2){}
	public final void b2(DataHolder dataHolder){}
	public final void c2(DataHolder dataHolder){}
	public final void d2(DataHolder dataHolder){}
	public final void e1(DataHolder dataHolder){}
	public final void e2(DataHolder dataHolder){}
	public final void g0(DataHolder dataHolder){}
	public final void g2(DataHolder dataHolder, String[] strings){}
	public final void h0(DataHolder dataHolder){}
	public final void j1(DataHolder dataHolder){}
	public void j2(DataHolder dataHolder){}
	public final void k0(DataHolder dataHolder){}
	public final void k2(DataHolder dataHolder){}
	public void l0(DataHolder dataHolder){}
	public void m1(int n, String string){}
	public final void n1(DataHolder dataHolder){}
	public final void o1(DataHolder dataHolder){}
	/**
	 * This is the only method without parameters, and a subclass may override it as a plain
	 * signal.
	 */
	public void p(){}
	public final void p0(DataHolder dataHolder){}
	public void q1(DataHolder dataHolder){}
	public final void r1(DataHolder dataHolder){}
	public final void t(DataHolder dataHolder){}
	public void t0(int n){}
	public final void t1(DataHolder dataHolder){}
	public void v0(DataHolder dataHolder){}
	public final void v1(DataHolder dataHolder){}
	public final void w0(DataHolder dataHolder, String[] strings){}
	/**
	 * It is final and takes a whole array of holders, which no subclass can ever handle.
	 */
	public final void y0(DataHolder[] dataHolders){}
	public final void z(zzb zzb){}
	public final void z1(DataHolder dataHolder, String[] strings){}

	public void u(int n, boolean b){}

	public void j0(DataHolder h, Contents c){}

	/**
	 * Every method from here to the end of the class is final, so these string, int, Bundle and
	 * Status callbacks can never gain behaviour in a subclass.
	 */
	public final void C1(String s){}
	public final void G1(int n, String s){}
	public final void F0(int n){}
	public final void l(String s){}
	public final void v(int n, String s, boolean b){}
	public final void w(String s){}
	public final void m0(Status s, String ss){}
	public final void a(String s){}
	public final void j(int n, String s){}
	public final void D1(boolean b){}
	public final void B1(int n){}
	public final void A0(int n, String s){}
	public final void h(int n){}
	public final void g(int n){}
	public final void i0(int n, Bundle b){}
	public final void O0(int n, Bundle b){}
	public final void V(int n, Bundle b){}
	public final void b(int n, Bundle b){}
	public final void y(int n){}
	public final void e(int n){}
	public final void f(int n){}
	public final void o(int n){}
	public final void d(int n){}
	public final void q0(int n){}
	public final void l1(int n){}

	public final void V0(int n){}
	public final void L0(String s){}
	public final void x0(String s){}
	public final void X1(int n, int i, String s){}

}
