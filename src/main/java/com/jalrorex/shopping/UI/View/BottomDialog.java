/*
 * Builder for a dialog pinned to the bottom of the screen. builder inflates dialog_bottom and
 * creates the Dialog, the three button setters fill its TextViews, and show displays it. builder
 * must run first, because the other calls use the views and the dialog it creates.
 */
package com.jalrorex.shopping.UI.View;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jalrorex.shopping.R;

/**
 * Dialog at the bottom of the screen with three text buttons. A click runs the button's listener,
 * if any, and closes the dialog.
 */
public class BottomDialog {

    private Activity activity;
    private Dialog dialog;
    private TextView tv_one, tv_two, tv_three;

    public BottomDialog(Activity activity) {
        this.activity = activity;
    }

    public BottomDialog builder() {
        // Inflated without a parent, since setContentView below makes the dialog its parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom, null);
        tv_one = view.findViewById(R.id.tv_one);
        tv_two = view.findViewById(R.id.tv_two);
        tv_three = view.findViewById(R.id.tv_three);

        dialog = new Dialog(activity);
        // Must come before setContentView, because Dialog needs window features requested before
        // any content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity with match-parent width places the dialog along the lower edge at full
        // width, with the height following the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public BottomDialog setOneButton(String text, View.OnClickListener listener) {
        setButton(tv_one, text, listener);
        return this;
    }

    public BottomDialog setTwoButton(String text, View.OnClickListener listener) {
        setButton(tv_two, text, listener);
        return this;
    }

    public BottomDialog setThreeButton(String text, View.OnClickListener listener) {
        setButton(tv_three, text, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Each call replaces the button's earlier click listener. A null listener gives a button that
     * only closes the dialog.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first, and the dialog then closes whatever that
                // listener did.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }
}
