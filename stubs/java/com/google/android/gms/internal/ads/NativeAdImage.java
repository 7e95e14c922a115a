// Stand-in for an image of an AdMob native ad (Rb.c); b is its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class NativeAdImage {
    public Drawable b;
}
