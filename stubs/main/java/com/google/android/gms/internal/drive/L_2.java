// Stand-in for Drive internal metadata fields (not served).
package com.google.android.gms.internal.drive;

import app.fields.FieldDescriptor;

public final class L_2 {
    public static FieldDescriptor a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z,
            A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q;
}
