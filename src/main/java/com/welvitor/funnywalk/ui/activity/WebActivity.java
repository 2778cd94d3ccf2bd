/*
 * Shows a web page inside an embedded WebView, taking the page address and header title from the
 * launching Intent's extras, which launch() writes under the TITLE and URL keys. initData reads
 * those extras, configures the WebView and installs a client that shows a spinner dialog while a
 * page loads. The client also records the Referer header of outgoing requests in mReffer and
 * resends it when an http or https link is followed inside the view, while links with other
 * schemes and downloads are handed to other apps through ACTION_VIEW intents. initData and
 * initEvent both use mBinding, so setBindingView must run before them. The back icon and the
 * system back key both walk back through the WebView history before closing, and onPause and
 * onResume pause and resume the WebView, its timers and the analytics session.
 */
package com.welvitor.funnywalk.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.util.ToastUtil;
import com.welvitor.funnywalk.databinding.ActivityWebBinding;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * description： 内置点击WebEvent 浏览器
 */
public class WebActivity extends BaseActivity {

    /**
     * Created on the first page start, then reused for every later navigation, and dismissed when
     * a page finishes or the activity is destroyed.
     */
    private ProgressDialog mProgressDialog;
    private String title;
    private String url;
    /**
     * Intent extra keys shared by launch(), which writes them, and initData, which reads them.
     */
    private static final String TITLE = "title";
    private static final String URL = "url";
    private ActivityWebBinding mBinding;

    @Override
    public int getResId() {
        return R.layout.activity_web;
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {

        title = getIntent().getStringExtra(TITLE);
        // A missing title extra falls back to the default "活动" label.
        mBinding.tvTitle.setText(title == null ? "活动" : title);
        url = getIntent().getStringExtra(URL);
        // Without a URL the method returns before any settings or clients are installed, so the
        // WebView stays blank and only the toast is shown.
        if (url == null) {
            ToastUtil.show("链接为空");
            return;
        }
        mBinding.webView.getSettings().setDefaultTextEncodingName("utf-8");
        mBinding.webView.getSettings().setSupportZoom(true);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mBinding.webView.setHorizontalScrollBarEnabled(false);
        mBinding.webView.setVerticalScrollBarEnabled(false);
        //拦截处理
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(WebActivity.this);
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setMessage("加载中...");
                }
                // When the activity is finishing, show is skipped so that no dialog window is
                // attached to an activity that is going away.
                if (!isFinishing()){
                    mProgressDialog.show();
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding, so such pages do
                // not display.
                handler.cancel();
            }

            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebView calls this off the UI thread; it only observes requests and returns the
                // default response, so loading is not altered.
                String uri = request.getUrl().toString();
                Map<String, String> headers = request.getRequestHeaders();

                Log.e("测试URI", uri);

                //获取请求头得值
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    Log.d("测试header", entry.getKey() + "  " + entry.getValue());
                }
                // containsKey matches only a key spelled exactly "Referer"; the last matching
                // request wins and overwrites mReffer.
                if (headers.containsKey("Referer")) {
                    mReffer = headers.get("Referer");
                }


                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                try {
                    // Web links are reloaded in this same view, and true tells WebView that the
                    // load has been handled. When a referer has been captured it is sent as a
                    // "referer" header; otherwise the header map is empty.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        HashMap<String, String> map = new HashMap<>();

                        if (!TextUtils.isEmpty(mReffer)) {
                            map.put("referer", mReffer);
                            view.loadUrl(url, map);
                        } else {
                            view.loadUrl(url, map);
                        }

                        return true;
                    }


                    // Any other scheme, such as tel: or mailto:, is passed to the system so that
                    // another app can open it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    // Fallback that hands the URL back to the WebView itself, still returning
                    // true.
                    view.loadUrl(url);

                    return true;
                }

            }
        });

        mBinding.webView.setWebChromeClient(new WebChromeClient());
        mBinding.webView.getSettings().setUseWideViewPort(true);
        mBinding.webView.getSettings().setSavePassword(false);
        String ua = mBinding.webView.getSettings().getUserAgentString();
        ua += "; MYAPP"; //user-agent 最后追加字符串
        mBinding.webView.getSettings().setUserAgentString(ua);

        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mBinding.webView.getSettings().setDatabaseEnabled(true);

        // The geolocation database lives in the app-private "database" directory, which getDir
        // creates if it is missing.
        String databaseDir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE)
                .getPath();
        mBinding.webView.getSettings().setGeolocationEnabled(true);
        mBinding.webView.getSettings().setGeolocationDatabasePath(databaseDir);
        mBinding.webView.getSettings().setDomStorageEnabled(true);

        mBinding.webView.getSettings().setUseWideViewPort(true);
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);
        mBinding.webView.loadUrl(url);
    }

    /**
     * Written on the request-interception thread and read in shouldOverrideUrlLoading on the UI
     * thread, so volatile makes the latest value visible there; it stays null until a request
     * carrying Referer has been seen.
     */
    private volatile String mReffer;

    @Override
    public void initView() {
        setStatusBarColorPrimary();
    }

    @Override
    public void initEvent() {
        // Same behaviour as onBackPressed: step back in history if possible, otherwise close.
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mBinding.webView.canGoBack()) {
                    mBinding.webView.goBack();
                } else {
                    finish();
                }

            }
        });
        // Downloads are not handled in-app; the URL is opened by whichever app accepts a browsable
        // VIEW intent.
        mBinding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    /**
     * Entry point for callers; a null title shows the default label, and a null url ends with the
     * "链接为空" toast.
     */
    public static void launch(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        activity.startActivity(intent);
    }

    /**
     * 重写此方法自行销毁
     */
    @Override
    public void onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that the dialog window does not outlive the
        // activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        MobclickAgent.onPause(this);
        mBinding.webView.onPause();
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, which is why onResume must call resumeTimers.
        mBinding.webView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        mBinding.webView.onResume();
        mBinding.webView.resumeTimers();
        super.onResume();
    }

}
