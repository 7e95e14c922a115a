package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class WelcomePrefs {

    /**
     * 0 is Context.MODE_PRIVATE, so only this app can read the file.
     */
    public int mode = 0; // 0 - for private mode
    public SharedPreferences.Editor editor;
    public Context context;
    public SharedPreferences prefs;


    public WelcomePrefs(Context context) {
        this.context = context;
        // One editor is made per instance and shared by all its writes.
        prefs = this.context.getSharedPreferences("andasdfe-welcome", mode);
        editor = prefs.edit();
    }


}
