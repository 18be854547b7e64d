package com.jalrorex.shopping.UI.Basic;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: each screen is its own click listener, and the status bar helpers
 * below act on this activity's window.
 */
public abstract class BasicActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Dark status bar text and icons on true, light ones on false.
     */
    public void setBlackTextStatusBar(boolean black) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Content is laid out below the status bar.
     */
    public void setSystemBarHeight() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Content is laid out under a transparent status bar.
     */
    public void setNoSystemBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Colours the status bar with the drawable's colour: a plain colour or a shape's solid fill.
     */
    public void setSystemBarColor(Drawable drawable) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (drawable instanceof ColorDrawable) {
            window.setStatusBarColor(((ColorDrawable) drawable).getColor());
        } else if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) {
            window.setStatusBarColor(((GradientDrawable) drawable).getColor().getDefaultColor());
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public String getResourcesString(int id) {
        return getResources().getString(id);
    }
}
