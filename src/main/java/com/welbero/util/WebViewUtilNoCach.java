/*
 * Configures a WebView's settings for JavaScript-driven pages fetched from the network without
 * cache, starts loading the given URL, and installs a WebViewClient whose two overrides only pass
 * through to the default behaviour.
 */
package com.welbero.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 加载url 方法封装 不使用缓存
 */
public class WebViewUtilNoCach {
    /**
     * webView 加载单个url
     */
    public static void loadUrlNoCache(WebView webView, String url, Context context) {
        // 声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置为true表示支持使用js打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // 启用内置缩放控件
        webSettings.setBuiltInZoomControls(true);

        // 设置WebView的缓存模式:
        // -- LOAD_CACHE_ELSE_NETWORK, 只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据
        // -- LOAD_DEFAULT,根据cache-control决定是否从网络上取数据
        // -- LOAD_NO_CACHE, 不使用缓存，只从网络获取数据
        // -- LOAD_CACHE_ONLY,不使用网络，只读取本地缓存数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Lets pages use localStorage and sessionStorage; scripts that rely on DOM storage fail
        // without it.
        webSettings.setDomStorageEnabled(true);
        // 允许https和http混用
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // 不允许缩放
        webSettings.setSupportZoom(false);

        // 设置WebView可调整大小
        webSettings.setUseWideViewPort(true);
        // With multiple windows supported, a page's request to open a new window goes to the
        // WebChromeClient's onCreateWindow instead of loading in this view.
        webSettings.setSupportMultipleWindows(true);

        // 使WebView 适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        // Used only for pages that do not declare their own character set.
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.loadUrl(url);
        // Having any WebViewClient keeps followed links inside this WebView rather than handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
    }
}
