/*
 * A screen base that leaves its layout id, view setup, title and first data load to subclasses,
 * and gives them one waiting dialog built on the attached context. showWaitDialogs first dismisses
 * any dialog already open. hideWaitDialog drops the reference, so a later call starts fresh.
 */
package com.hh.baselibrary.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hh.baselibrary.R;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * Base of the screens: the hooks a screen fills in, and a waiting dialog.
 */
public abstract class BaseFragment extends SwipeBackFragment {
    protected Context context;
    /**
     * Whether onFirstLoadData has run.
     */
    protected boolean isLoad;
    /**
     * Whether the toolbar shows the back arrow; set before the view is created.
     */
    protected boolean isShowBackBtn;
    private Dialog waitDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context is held for the dialog. It is null until onAttach runs, so showWaitDialogs
        // needs the fragment to be attached first.
        this.context = context;
    }

    public void setShowBackBtn(boolean showBackBtn) {
        isShowBackBtn = showBackBtn;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract String setTitle();

    protected abstract void onFirstLoadData();

    public void showWaitDialogs(String message, boolean cancelable) {
        // This dismisses a dialog that is still open, so two calls in a row leave only the newest
        // one on screen.
        hideWaitDialog();
        waitDialog = new Dialog(context);
        waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.base_dialog_wait, null);
        ((TextView) view.findViewById(R.id.waitMessageTv)).setText(message);
        waitDialog.setContentView(view);
        waitDialog.setCancelable(cancelable);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            // The reference is cleared, so a second hideWaitDialog call does nothing.
            waitDialog = null;
        }
    }
}
