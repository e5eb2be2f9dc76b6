// Makes libGDX's package-private desktop GL20 (LWJGL3) reachable: the phone's GL in tests.
package com.badlogic.gdx.backends.lwjgl3;

public class PhoneGL20 extends Lwjgl3GL20 { }
