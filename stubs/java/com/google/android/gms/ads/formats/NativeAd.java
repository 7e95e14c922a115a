// Stand-in for AdMob's NativeAd, for its Image type (an image asset of a loaded native ad).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
