// Stand-in for the Audience Network SDK's AudienceNetworkAds: start-up has nothing to do.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
