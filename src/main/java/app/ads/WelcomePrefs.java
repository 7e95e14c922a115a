/*
 * Wraps a private SharedPreferences file holding one flag that records whether onboarding is still
 * pending. The constructor opens the file and an editor once. setFirstTimeLaunch writes the flag
 * through that editor, and isFirstTimeLaunch reads the same key back.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class WelcomePrefs {

    /**
     * Private, so only this app can read the file.
     */
    public int mode = Context.MODE_PRIVATE;
    public SharedPreferences.Editor editor;
    public Context context;
    public SharedPreferences prefs;
    public static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";


    public WelcomePrefs(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("andasdfe-welcome", mode);
        editor = prefs.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously, so the flag is stored before the method returns.
        editor.commit();
    }

    /**
     * True until onboarding has been completed once.
     */
    public boolean isFirstTimeLaunch() {
        // Defaults to true when the key was never written, so a fresh install counts as a first
        // launch.
        return prefs.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

}
