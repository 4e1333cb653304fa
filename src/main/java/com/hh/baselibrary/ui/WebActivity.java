/*
 * Loads the page named by the intent's "url" extra in a WebView with JavaScript on, and copies
 * each title the WebView reports into the toolbar title.
 */
package com.hh.baselibrary.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hh.baselibrary.R;
import com.ji.box.view.BaseUI;

/**
 * Shows the page of the "url" extra; the toolbar shows the page's title and a back arrow.
 */
public class WebActivity extends BaseUI.MyActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.base_activity_web;
    }

    @Override
    protected String setTitle() {
        // The title stays empty until the page reports its own title through onReceivedTitle.
        return "";
    }

    @Override
    protected void initView() {
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes followed links load inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitleTv(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
