package com.jalrorex.shopping.UI.View;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

/**
 * Text view that shows the lines of its list one at a time, moving to the next line every three
 * seconds and starting over after the last.
 */
public class ScrollTextView extends AppCompatTextView {

    private static final long INTERVAL = 3000;

    private ArrayList<String> list;
    private int index;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable next = new Runnable() {
        @Override
        public void run() {
            setText(list.get(index));
            index = (index + 1) % list.size();
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    /**
     * Shows the first line now and the next ones after each interval.
     */
    public void startScroll() {
        handler.removeCallbacks(next);
        index = 0;
        next.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The switching stops with the screen, so the handler does not keep the view alive.
        handler.removeCallbacks(next);
    }
}
