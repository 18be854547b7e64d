package com.jalrorex.shopping.UI.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll view that turns its scroll offset into a translucency from 0 to 255: 0 at the top, 255
 * once the header (the pull-zoom view) has scrolled its whole height. It sets that value as the
 * trans view's background alpha and reports it to the listener.
 */
public class TransScrollView extends ScrollView {

    private TranslucentChangedListener translucentChangedListener;
    private View transView;
    private View zoomView;

    public TransScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTranslucentChangedListener(TranslucentChangedListener translucentChangedListener) {
        this.translucentChangedListener = translucentChangedListener;
    }

    public void setTransView(View transView) {
        this.transView = transView;
    }

    public void setPullZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int height = zoomView.getHeight();
        // A header not laid out yet has height 0; the bar is then taken as fully opaque.
        int translucent = height > 0 ? Math.min(255, t * 255 / height) : 255;
        transView.getBackground().setAlpha(translucent);
        if (translucentChangedListener != null) {
            translucentChangedListener.onTranslucentChanged(translucent);
        }
    }

    public interface TranslucentChangedListener {
        /**
         * @param translucent 透明度, 0 to 255
         */
        void onTranslucentChanged(int translucent);
    }
}
