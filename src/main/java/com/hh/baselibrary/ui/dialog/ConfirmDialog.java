/*
 * A two-button question dialog. The constructor inflates the layout, wires both buttons and sets
 * the content view, and the setters can change the title, message and button texts afterwards.
 * Each button dismisses the dialog before it calls its listener method: left calls onCancel and
 * right calls onCommit.
 */
package com.hh.baselibrary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.hh.baselibrary.R;

/**
 * A question with a left (cancel) and a right (commit) button; either closes the dialog.
 */
public class ConfirmDialog extends Dialog {
    private final TextView titleTv;
    private final TextView messageTv;
    private final Button leftBtn;
    private final Button rightBtn;

    public interface OnItemConfirm {
        void onCommit();

        void onCancel();
    }

    /**
     * onItemConfirm is used by both click handlers without a null check, so a null listener makes
     * either click throw after the dismiss.
     */
    public ConfirmDialog(Context context, OnItemConfirm onItemConfirm) {
        super(context, R.style.Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.base_dialog_confirm, null);
        titleTv = view.findViewById(R.id.dialogTitleTv);
        messageTv = view.findViewById(R.id.dialogMessageTv);
        leftBtn = view.findViewById(R.id.dialogLeftBtn);
        rightBtn = view.findViewById(R.id.dialogRightBtn);
        leftBtn.setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so it is already closed when onCancel
            // runs.
            dismiss();
            onItemConfirm.onCancel();
        });
        rightBtn.setOnClickListener(v -> {
            dismiss();
            onItemConfirm.onCommit();
        });
        setContentView(view);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    public void setLeftText(String text) {
        leftBtn.setText(text);
    }

    public void setRightText(String text) {
        rightBtn.setText(text);
    }
}
