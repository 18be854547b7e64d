package com.jalrorex.shopping.UI.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrorex.shopping.R;

/**
 * Title bar that sits over a TransScrollView. Its background can start transparent and is then
 * made opaque by the scroll view as the content scrolls.
 */
public class TransActionBar extends FrameLayout {

    public TextView tvTitle;

    public TransActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_trans_action_bar, this, true);
        setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvTitle = findViewById(R.id.tv_action_title);
    }

    /**
     * Sets the title. The bar shows only a title, so the left and right icons, texts and the
     * listener are not used.
     */
    public void setData(String title, int leftIcon, String leftText, int rightIcon, String rightText,
                        View.OnClickListener listener) {
        tvTitle.setText(title);
    }

    /**
     * Makes the background fully transparent and hides the title, as at translucency 0. The
     * background is mutated so that the scroll view's alpha changes touch only this bar.
     */
    public void setNeedTranslucent() {
        getBackground().mutate().setAlpha(0);
        tvTitle.setVisibility(View.GONE);
    }
}
