/*
 * Hosts a web page in a fragment: after binding views it takes the inner WebView from the progress
 * wrapper, configures it and loads a server page addressed by the user id and a token. Links whose
 * URL contains the jump marker open in Activity_Unitary; all others stay in this WebView. Tapping
 * the refresh layout reloads the current page.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.activity.Activity_Unitary;
import com.tortelin.boc_juke.ui.base.BaseFragment;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.Times;
import com.tortelin.boc_juke.util.WebViewWithProgress;

/**
 * 抽奖
 */
public class Fragment_Cj extends BaseFragment {
    private View view;
    @Bind(R.id.rel_sx)
    RelativeLayout relSx;
    private FrameLayout mLayout;
    @Bind(R.id.webView)
    WebViewWithProgress webview;
   /**
    * Public and static, so other code can reach the current page's WebView; each new view
    * overwrites it.
    */
   public static WebView webViews;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cj, container, false);
        ButterKnife.bind(this, view);
        // Must be set before initWebview, which configures and loads through this field.
        webViews = webview.getWebView();
        initWebview();
        relSx.setOnClickListener(new View.OnClickListener() {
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
                String data = "Page NO FOUND！";
                // Replaces the body of the failed page with the not-found text through a
                // javascript: URL.
                view.loadUrl("javascript:document.body.innerHTML=\"" + data + "\"");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("#_JUMP_")) {
                    startActivity(new Intent(getActivity(), Activity_Unitary.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Activity_Unitary.URL, url));
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView this client has handled the URL itself, either
                // by starting the activity or by loading it here.
                return true;
            }
        });
        int screenDensity = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        // Denser screens get a farther default zoom: low maps to CLOSE, high to FAR, and any
        // density not listed, such as 320 dpi, keeps MEDIUM.
        switch (screenDensity) {
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        webViews.getSettings().setDefaultZoom(zoomDensity);
        // The token is Times.md5 of the fixed prefix, the user id and a fixed suffix, sent beside
        // the same user id.
        String token = Times.md5("aid" + SP.getUserId(getActivity()) + "YOUR_TOKEN_SALT");
        String url = "http://show.app-host.example/index.php/yiYuan/choujiang?aid=" + SP.getUserId(getActivity()) + "&token=" + token;
        webViews.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
