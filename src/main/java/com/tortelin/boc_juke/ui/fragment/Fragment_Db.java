/*
 * Shows a web page in a fragment much like Fragment_Cj: it binds views, takes the inner WebView,
 * routes links containing the jump marker to Activity_Unitary and others into the same WebView,
 * then loads a server page addressed by the user id and a token. Tapping the refresh image reloads
 * the page.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.activity.Activity_Unitary;
import com.tortelin.boc_juke.ui.base.BaseFragment;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.Times;
import com.tortelin.boc_juke.util.WebViewWithProgress;

public class Fragment_Db extends BaseFragment {
    private View view;
    @Bind(R.id.img_sx)
    ImageView imgSx;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;
    private FrameLayout mLayout;
    @Bind(R.id.webView)
    WebViewWithProgress webview;
    /**
     * Public and static, separate from Fragment_Cj's field, and overwritten each time this view is
     * created.
     */
    public static WebView webViews;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_db, container, false);
        ButterKnife.bind(this, view);
        // Raises the refresh image above its siblings so the web view does not cover it.
        imgSx.bringToFront();
        webViews = webview.getWebView();
        initWebview();

        imgSx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webViews.reload();
            }
        });
        return view;
    }

    private void initWebview() {
        webViews.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("#_JUMP_")) {
                    startActivity(new Intent(getActivity(), Activity_Unitary.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Activity_Unitary.URL, url));
                } else {
                    view.loadUrl(url);
                }
                // True means the URL was handled here, so the WebView does not load it on its own.
                return true;
            }
        });
        // Same token scheme as Fragment_Cj: Times.md5 of prefix, user id and suffix, with a
        // different page path.
        String token = Times.md5("aid" + SP.getUserId(getActivity()) + "YOUR_TOKEN_SALT");
        String url = "http://show.app-host.example/index.php/yiYuan/qianggou?aid=" + SP.getUserId(getActivity()) + "&token=" + token;
        webViews.loadUrl(url);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
