package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;

import scoreserver.ScoreServer;
import shared.config.AdConfig;

/** What every test shares: the score server on a fresh copy of its data, and the main looper. */
public final class TestApp {
    public static ScoreServer server;
    public static Path data;

    /** Copies stubs/server/data, starts the server on it, points the JVM proxy at it, clears AdConfig. */
    public static Path startServer() throws IOException {
        data = Files.createTempDirectory("scoredata");
        Path source = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = data.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
        server = ScoreServer.start(data, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        clearConfig();
        return data;
    }

    public static void stopServer() {
        if (AdConfig.requestQueue != null) {
            AdConfig.requestQueue.stop();
            AdConfig.requestQueue = null;
        }
        server.stop();
    }

    public static void clearConfig() {
        AdConfig.appId = AdConfig.bannerAdUnitId = AdConfig.interstitialAdUnitId = AdConfig.nativeAdUnitId = null;
        AdConfig.fbBannerId = AdConfig.fbInterstitialId = AdConfig.fbNativeId = AdConfig.startAppId = null;
        AdConfig.liveEnabled = AdConfig.adsLink = null;
    }

    /** The config as the server's file gives it, with live and adslink set as asked. */
    public static void config(String live, String adsLink) {
        AdConfig.appId = "app";
        AdConfig.bannerAdUnitId = "banner";
        AdConfig.interstitialAdUnitId = "interstitial";
        AdConfig.nativeAdUnitId = "native";
        AdConfig.fbBannerId = "fb-banner";
        AdConfig.fbInterstitialId = "fb-interstitial";
        AdConfig.fbNativeId = "fb-native";
        AdConfig.startAppId = "startapp";
        AdConfig.liveEnabled = live;
        AdConfig.adsLink = adsLink;
    }

    public static void write(String file, String text) throws IOException {
        Files.write(data.resolve(file), text.getBytes(StandardCharsets.UTF_8));
    }

    public static String read(String file) throws IOException {
        return new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8);
    }

    /** Runs the main looper (and lets real threads work) until the condition holds or the time is up. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets posted work and answers run for about the given time. */
    public static void idle(long millis) {
        idleUntil(() -> false, millis);
    }

    /** The intent the activity started last, checked to open the given screen. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen the activity started, as the system would. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }
}
