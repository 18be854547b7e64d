/*
 * Builder for a confirm dialog. builder inflates dialog_cancel and creates the Dialog, setTitle,
 * setMsg and the two button setters fill its views, and show displays it. Every setter uses views
 * that builder creates, so builder must be called first. No gravity or size is set, so the window
 * keeps the Dialog defaults.
 */
package com.jalrorex.shopping.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalrorex.shopping.R;

/**
 * Centred question dialog with a title, a message and a cancel and a confirm button. A click runs
 * the button's listener, if any, and closes the dialog.
 */
public class MyCancelDialog {

    private Context context;
    private Dialog dialog;
    private TextView tv_title, tv_msg, tv_negative, tv_positive;

    public MyCancelDialog(Context context) {
        this.context = context;
    }

    public MyCancelDialog builder() {
        // Inflated with no parent; setContentView below attaches it to the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_msg = view.findViewById(R.id.tv_msg);
        tv_negative = view.findViewById(R.id.tv_negative);
        tv_positive = view.findViewById(R.id.tv_positive);

        dialog = new Dialog(context);
        // Requested before setContentView, because Dialog needs window features set before content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public MyCancelDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public MyCancelDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }

    /**
     * @param color colour resource of the button text
     */
    public MyCancelDialog setNegativeButton(String text, int color, View.OnClickListener listener) {
        setButton(tv_negative, text, color, listener);
        return this;
    }

    /**
     * @param color colour resource of the button text
     */
    public MyCancelDialog setPositiveButton(String text, int color, View.OnClickListener listener) {
        setButton(tv_positive, text, color, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private void setButton(TextView button, String text, int color, final View.OnClickListener listener) {
        button.setText(text);
        // color is looked up as a colour resource id, so passing a raw ARGB value instead throws
        // Resources.NotFoundException.
        button.setTextColor(context.getResources().getColor(color));
        // Replaces any earlier listener on this button. A null listener makes the button only
        // close the dialog.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the caller's listener, so every click on either button closes the
                // dialog.
                dialog.dismiss();
            }
        });
    }
}
