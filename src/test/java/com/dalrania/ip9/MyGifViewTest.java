/*
 * Tests that MyGifView plays its GIF resource, drawing frames in order as the clock moves on. The
 * host's Movie decoder is replaced by the shadow below. Its decodeStream reads the GIF with the
 * JDK's ImageIO and records the image size and the time each frame ends. Its draw records which
 * frame the last setTime falls in. The test then reads the shadow of view.movie to compare the
 * recorded frames.
 */
package com.dalrania.ip9;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyGifViewTest.ShadowGifMovie.class)
public class MyGifViewTest {
    /** The device's GIF decoder, which the host lacks (its Movie.decodeStream answers null). */
    @Implements(Movie.class)
    public static class ShadowGifMovie {
        /**
         * time holds the last setTime value in milliseconds; ends holds each frame's cumulative
         * end time in milliseconds.
         */
        int width, height, time;
        int[] ends;
        final List<Integer> drawn = new ArrayList<>();

        @Implementation
        protected static Movie decodeStream(InputStream in) throws IOException {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(ImageIO.createImageInputStream(in));
            // Building a real Movie through its long-argument constructor makes Robolectric attach
            // this shadow, which Shadow.extract then returns.
            Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
            ShadowGifMovie gif = Shadow.extract(movie);
            gif.width = reader.getWidth(0);
            gif.height = reader.getHeight(0);
            gif.ends = new int[reader.getNumImages(true)];
            for (int i = 0, end = 0; i < gif.ends.length; i++) {
                IIOMetadataNode tree = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                IIOMetadataNode control = (IIOMetadataNode) tree.getElementsByTagName("GraphicControlExtension").item(0);
                // GIF delays are in hundredths of a second, so each is multiplied by 10 and added
                // to the running end: delays of 30 and 50 give ends 300 and 800.
                gif.ends[i] = end += 10 * Integer.parseInt(control.getAttribute("delayTime"));
            }
            return movie;
        }

        @Implementation
        protected int width() {
            return width;
        }

        @Implementation
        protected int height() {
            return height;
        }

        @Implementation
        protected int duration() {
            return ends[ends.length - 1];
        }

        @Implementation
        protected boolean setTime(int millis) {
            time = millis;
            return true;
        }

        @Implementation
        protected void draw(Canvas canvas, float x, float y) {
            int frame = 0;
            // Picks the first frame whose end is still ahead of time, and keeps the last frame for
            // later times. With ends 300, 600, 900, time 0 gives frame 0 and time 300 gives frame
            // 1.
            while (frame < ends.length - 1 && time >= ends[frame]) {
                frame++;
            }
            drawn.add(frame);
        }
    }

    @Test
    public void playsTheGifResource() {
        MyGifView view = new MyGifView(RuntimeEnvironment.getApplication(), null);
        Canvas canvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        view.draw(canvas); // no GIF yet: nothing to draw
        view.setImageResource(R.drawable.floader);
        // A spec of 0 is UNSPECIFIED, so the 48×48 result comes from the GIF's own width() and
        // height().
        view.measure(0, 0);
        assertEquals(48, view.getMeasuredWidth());
        assertEquals(48, view.getMeasuredHeight());
        for (int i = 0; i < 4; i++) {
            view.draw(canvas);
            ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        }
        ShadowGifMovie movie = Shadow.extract(view.movie);
        // The fourth draw, 900 ms in, expects frame 0 again, so the view must restart its time
        // once the GIF has played through.
        assertEquals(Arrays.asList(0, 1, 2, 0), movie.drawn);
    }
}
