// Stands in for the device that hosts the app: the README's start command. Under Robolectric it
// starts the score server stand-in, points the JVM's HTTP proxy at it, launches the launcher
// activity, lets the app run its own timers and requests for a bounded time, follows each activity
// the app starts, and prints every screen it reaches (activity and visible texts). No taps.
// Run on demand: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.ip9.SplashActivity;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private static final long RUN_MILLIS = 20_000;
    private static final long STEP_MILLIS = 50;

    @Test
    public void run() throws Exception {
        ScoreServer server = ScoreServer.start(Paths.get("stubs/server/data"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            String shown = null;
            long end = System.currentTimeMillis() + RUN_MILLIS;
            while (System.currentTimeMillis() < end) {
                Activity activity = controller.get();
                String screen = screen(activity);
                if (!screen.equals(shown)) {
                    System.out.print(screen);
                    shown = screen;
                }
                Thread.sleep(STEP_MILLIS);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    ActivityController<? extends Activity> previous = controller.pause();
                    controller = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                    previous.stop();
                    if (activity.isFinishing()) {
                        previous.destroy();
                    }
                } else if (next != null) {
                    System.out.println("[host] started " + next + " (not an app screen)");
                } else if (activity.isFinishing()) {
                    System.out.println("[host] " + activity.getClass().getSimpleName() + " finished");
                    break;
                }
            }
        } finally {
            server.stop();
        }
    }

    /** The activity's simple name, then each shown, on-screen, non-empty TextView/Button text of its window. */
    private static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
