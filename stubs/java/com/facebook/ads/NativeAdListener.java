// Stand-in for the Audience Network SDK's NativeAdListener: callbacks of a native ad load.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
