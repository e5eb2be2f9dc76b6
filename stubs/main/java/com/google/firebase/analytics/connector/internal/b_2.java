// Stand-in for the Firebase analytics connector checks (not served).
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import app.analytics.AnalyticsConnector.ConditionalUserProperty;

public final class b_2 {
    public static ConditionalUserProperty b(Bundle bundle) { return null; }
    public static Bundle a(ConditionalUserProperty property) { return null; }
    public static boolean e(ConditionalUserProperty property) { return false; }
    public static boolean g(String origin) { return false; }
    public static boolean f(String name, Bundle params) { return false; }
    public static boolean d(String origin, String name, Bundle params) { return false; }
    public static void c(String origin, String name, Bundle params) {}
}
