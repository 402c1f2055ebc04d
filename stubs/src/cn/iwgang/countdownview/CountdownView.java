// Stand-in replacement for CountdownView (cn.iwgang.countdownview), which Maven Central does not
// serve. Written from the app's calls: a TextView that counts down from start(ms), shows
// "N天 HH:MM:SS" (days only when there are any), updates each second and reports the end.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountdownEndListener onCountdownEndListener;
    /** SystemClock.elapsedRealtime() at which the countdown reaches zero. */
    private long endTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long remain = getRemainTime();
            show(remain);
            if (remain <= 0) {
                running = false;
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            // Next update when the shown second changes.
            long delay = remain % 1000;
            handler.postDelayed(this, delay == 0 ? 1000 : delay);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        onCountdownEndListener = listener;
    }

    /** Counts down from millisecond milliseconds; a running countdown starts over. */
    public void start(long millisecond) {
        handler.removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + Math.max(0, millisecond);
        running = true;
        tick.run();
    }

    /** Stops at the time shown; no end is reported. */
    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public long getRemainTime() {
        return running ? Math.max(0, endTime - SystemClock.elapsedRealtime()) : 0;
    }

    private void show(long remain) {
        // Rounded up, so the last second shows 00:00:01 until it has passed.
        long seconds = (remain + 999) / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        setText(days > 0 ? days + "天 " + time : time);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }
}
