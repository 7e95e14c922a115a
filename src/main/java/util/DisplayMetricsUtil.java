package util;

import android.util.DisplayMetrics;
import android.view.Display;

public class DisplayMetricsUtil {

    /**
     * The display's current metrics, in a new object on each call.
     */
    public static DisplayMetrics getMetrics(Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }
}
