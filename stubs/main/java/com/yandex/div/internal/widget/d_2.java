// Stand-in for DivKit layout params (not served).
package com.yandex.div.internal.widget;

import android.view.ViewGroup;

public class d_2 extends ViewGroup.MarginLayoutParams {
    public d_2() { super(0, 0); }

    public float d() { return 0; }

    public float i() { return 0; }

    public float e() { return 0; }

    public float f() { return 0; }

    public void o(float v) {}

    public void p(float v) {}
}
