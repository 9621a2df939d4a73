/*
 * Shows a titled web page whose title and address arrive as the "title" and "url" intent extras,
 * loading it through the no-cache helper. While the view is being set up, it also records that the
 * agreement page was viewed. When an OAID is cached, it posts a review record to the server as
 * well, and only logs the outcome.
 */
package com.welbero.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.welbero.R;
import com.welbero.ad.CommonDataCacheUtils;
import com.welbero.ad.CommonDataKey;
import com.welbero.ad.http.api.ReviewRecordApi;
import com.welbero.ad.http.model.HttpData;
import com.welbero.base.app.BaseTitleActivity;
import com.welbero.util.WebViewUtilNoCach;

public class CommonWebTitleActivity extends BaseTitleActivity {

    private WebView web;
    private String title;
    private String url;

    @Override
    public Integer getContentLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        web = findViewById(R.id.web);
        Intent intent = getIntent();
        // A missing extra leaves the field null, and that null is passed on to setTitle and the
        // loader.
        if (intent.hasExtra("title")){
            title = intent.getStringExtra("title");
        }
        if (intent.hasExtra("url")){
            url = intent.getStringExtra("url");
        }
        setTitle(title);
        WebViewUtilNoCach.loadUrlNoCache(web, url,mContext);
        // Both clients are installed after loadUrlNoCache is called, and their overrides only
        // delegate to the default behaviour.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        reviewRecord();
    }

    /**
     * Sets the agreement-viewed flag before checking anything, so the flag is true even when no
     * request is sent.
     */
    public final void reviewRecord() {
        //请求接口
        CommonDataCacheUtils.writeBoolean(CommonDataKey.IS_LOOK_XIEYI_BOOL,true);
        // A missing or empty cached OAID skips the request entirely.
        if (!TextUtils.isEmpty(CommonDataCacheUtils.readString(CommonDataKey.LOCAL_OAID_STR,""))){
            ReviewRecordApi api = new ReviewRecordApi();
            api.setOaid(CommonDataCacheUtils.readString(CommonDataKey.LOCAL_OAID_STR,""));
            // The request is bound to the application-wide lifecycle object rather than this
            // activity.
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(api)
                    .request(new OnHttpListener<HttpData>() {
                        // Neither callback changes state: success and failure are only logged, and
                        // nothing is retried.
                        @Override
                        public void onSucceed(HttpData data) {
                            Log.e("111111","doReviewRecord success");
                        }

                        @Override
                        public void onFail(Exception e) {
                            Log.e("111111","doReviewRecord Exception="+e.getMessage());
                        }
                    });
        }
    }

}
