/*
 * Shows keyword search results from three government sites inside a WebView. open passes the
 * keyword and a search-type label as extras. onCreate binds the views, configures the WebView,
 * builds one search URL per site and loads the first one. Tapping the title opens a drop-down list
 * of the sites; picking one relabels the title and loads that site's URL. Back navigation steps
 * through WebView history before leaving the activity.
 */
package com.hb712.huanguantong.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.adapters.PopStringListAdapter;
import com.hb712.huanguantong.base.BaseWebActivity;
import com.hb712.huanguantong.beans.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class WebActivity extends BaseWebActivity {
    /**
     * Intent extra keys shared by open and onCreate.
     */
    private static final String KEY_WORD = "web_word";
    private static final String KEY_SEARCH_TYPE = "key_search_type";

    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_down_up)
    ImageView ivDownUp;

    /**
     * Each entry holds a display name and, in its id, the full search URL. The adapter and the
     * initial load both read from this list.
     */
    private List<KeyValueBean> listUrl = new ArrayList<>();
    PopupWindow popupWindowChooseWebUrl;
    PopStringListAdapter popChooseWebUrlAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initWebView();
        // The keyword is URL-encoded into each search address; a missing extra becomes the text
        // "null" in the query.
        listUrl.add(new KeyValueBean("生态环境部", "https://www.mee.gov.cn/searchnew/?searchword=" + Uri.encode(getIntent().getStringExtra(KEY_WORD))));
        listUrl.add(new KeyValueBean("山西省生态环境厅", "https://sthjt.shanxi.gov.cn/dept_search/#/Door?keywords=" + Uri.encode(getIntent().getStringExtra(KEY_WORD)) + "&siteTag=1&siteid=17"));
        listUrl.add(new KeyValueBean("大同市生态环境局", "http://sthjj.dt.gov.cn/so/s?qt=" + Uri.encode(getIntent().getStringExtra(KEY_WORD))));
        // The adapter is created once and reused by every popup. popupWindowChooseWebUrl is always
        // set when its handler runs, because the list only appears inside that popup.
        popChooseWebUrlAdapter = new PopStringListAdapter(listUrl, new PopStringListAdapter.Listenner() {
            @Override
            public void onItemClick(KeyValueBean bean) {
                popupWindowChooseWebUrl.dismiss();
                // The title switches to the chosen site's name, replacing the search-type label.
                titleName.setText(bean.getName());
                webView.loadUrl(bean.getId());
            }
        });
        // The title starts as the caller's search-type label, even though the page shown is the
        // first site's, at index 0.
        titleName.setText(getIntent().getStringExtra(KEY_SEARCH_TYPE));
        webView.loadUrl(listUrl.get(0).getId());
    }

    public static void open(Context context, String word, String searchType) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra(KEY_WORD, word);
        intent.putExtra(KEY_SEARCH_TYPE, searchType);
        context.startActivity(intent);
    }


    /**
     * Builds a fresh popup on every call, reusing the single adapter, and anchors it below the
     * given view with no offset.
     */
    private void showPopWindowChooseWebUrl(View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_string_choose_rv_1, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(popChooseWebUrlAdapter);
        popupWindowChooseWebUrl = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 作用是点击外部区域自动关闭popupWindow
        popupWindowChooseWebUrl.setFocusable(true);
        // 作用是点击外部区域自动关闭popupWindow
        popupWindowChooseWebUrl.setOutsideTouchable(true);
        // 指定pop动画风格
        popupWindowChooseWebUrl.setAnimationStyle(R.style.popmenu_animation);
        popupWindowChooseWebUrl.showAsDropDown(view, 0, 0);
        // Dismissal, by picking an item or tapping outside, restores the down arrow that the title
        // click switched to up.
        popupWindowChooseWebUrl.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivDownUp.setImageResource(R.mipmap.down_white);
            }
        });

    }


    /**
     * Turns on JavaScript (including windows opened by script), zoom and the clients. onCreate
     * calls it before any URL is loaded.
     */
    public void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.canGoBack();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning the default false lets the WebView load followed links itself, so they
                // stay in its history for back navigation.
                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // The default handler cancels the load on a certificate error.
                super.onReceivedSslError(view, handler, error);
            }

        });
        // setMixedContentMode exists only from API 21. Secure pages load no insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
    }


    // 网页可后退时先返回上一页面
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
        } else
            super.onBackPressed();
    }


    @OnClick({R.id.rl_btn_left, R.id.tv_title})
    public void onClick(View view) {
        // Both bound ids share this handler, told apart by the clicked view's id.
        switch (view.getId()) {
            case R.id.rl_btn_left:
                if (webView.canGoBack()) {
                    webView.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    // With no history left, this reaches onBackPressed. Its own canGoBack check is
                    // false, so it closes the activity through super.
                    onBackPressed();
                }
                break;
            case R.id.tv_title:
                // 点击切换搜索网站
                ivDownUp.setImageResource(R.mipmap.up_white);
                showPopWindowChooseWebUrl(titleName);
                break;
        }
    }
}
