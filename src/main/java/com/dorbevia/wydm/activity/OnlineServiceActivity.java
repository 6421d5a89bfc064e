/*
 * Shows a full-screen WebView of HttpApi's base address plus "service", so HttpApi.init must have
 * run first. The plain WebViewClient keeps taps on links inside this view instead of handing them
 * to another app.
 */
package com.dorbevia.wydm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import core.common.app.network.HttpApi;

/**
 * 在线客服: the API server's online service page.
 */
public class OnlineServiceActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, OnlineServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(HttpApi.url("service"));
    }
}
