/*
 * Modal dialog without a title that shows the page at the given URL in a WebView with JavaScript
 * on, plus a cancel button. The constructor stores the URL before findView, which loads it. The
 * WebView is destroyed once the dialog is detached from its window.
 */
package com.ji.box.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.hh.baselibrary.util.ViewUtil;
import com.ji.box.R;

public class IndexNoticeDialog extends Dialog {
    private WebView mWebView;
    private View v;
    private String url;

    public IndexNoticeDialog(Context context, String url) {
        super(context, R.style.Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.url = url;
        findView(context);

        // The back key cancels the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    private void findView(Context context) {
        v = View.inflate(context, R.layout.dialog_index_notice, null);
        mWebView = v.findViewById(R.id.webView);
        FrameLayout frameLayout = v.findViewById(R.id.frameLayout);
        // The frame is the screen width minus dip2px(context, 40) wide and the screen height minus
        // dip2px(context, 80) high, leaving a margin around the page.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewUtil
                .getScreenWidth(context) - ViewUtil.dip2px(context, 40),
                ViewUtil.getScreenHeight(context) - ViewUtil.dip2px(context, 80)));

        v.findViewById(R.id.cancelBtn).setOnClickListener(v -> this.cancel());
        setContentView(v);

        WebSettings webSettings = mWebView.getSettings();
        //设置 webview 能够执行 JavaScript 脚本
        webSettings.setJavaScriptEnabled(true);

        mWebView.loadUrl(url);
    }

    /**
     * Frees the WebView when the dialog leaves its window; a destroyed WebView must not be used
     * afterwards.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
}
