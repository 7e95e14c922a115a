// Stand-in for the OneSignal push SDK (named d.h.OneSignal in the app): log levels and start-up,
// which has nothing to do; no push is ever received.
package d.h;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL {
        NONE,
        VERBOSE
    }

    public static LOG_LEVEL g_3;
    public static LOG_LEVEL f;

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
