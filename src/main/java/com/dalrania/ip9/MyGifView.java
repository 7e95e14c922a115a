/*
 * Plays a GIF resource with android.graphics.Movie. setImageResource decodes the raw resource and
 * requests layout, onMeasure sizes the view to the movie's frame, and onDraw picks the frame from
 * elapsed uptime and calls invalidate so it keeps redrawing.
 */
package com.dalrania.ip9;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class MyGifView extends View {

    public Movie movie;
    /**
     * 0 means playback hasn't started; the first onDraw with a movie stores the current uptime.
     */
    public long startTime = 0;
    public int currentTime = 0;
    public int resId;

    @SuppressLint("NewApi")
    public MyGifView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The software layer is set only on API 11 and later, where setLayerType exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Movie drawing needs a software layer rather than hardware acceleration.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.movie != null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            if (this.startTime == 0) {
                this.startTime = uptimeMillis;
            }
            // A duration of 0 is replaced by 1000 ms so the modulo below never divides by zero.
            int duration = this.movie.duration();
            if (duration == 0) {
                duration = 1000;
            }
            // position inside the looping animation
            this.currentTime = (int) ((uptimeMillis - this.startTime) % duration);
            // Elapsed time modulo duration loops the animation: with a duration of 800 ms and 2500
            // ms elapsed the frame time is 100.
            this.movie.setTime(this.currentTime);
            canvas.save();
            this.movie.draw(canvas, 0.0f, 0.0f);
            canvas.restore();
            // Requests the next draw at once, so the animation runs while the view is shown and a
            // movie is set.
            invalidate();
            return;
        }
        // Nothing to draw before setImageResource has decoded a GIF.
        if (this.movie == null) {
            return;
        }
        this.movie.setTime(this.currentTime);
        this.movie.draw(canvas, 0.0f, 0.0f);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.movie != null) {
            setMeasuredDimension(this.movie.width(), this.movie.height());
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    public void setImageResource(int resId) {
        this.resId = resId;
        this.movie = Movie.decodeStream(getResources().openRawResource(this.resId));
        // The measured size depends on the movie, so a new layout pass is needed after decoding.
        requestLayout();
    }
}
