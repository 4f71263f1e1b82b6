/*
 * Shows a fixed web page in a WebViewWithProgress, and opens Activity_Unitary on another fixed
 * page when the button is tapped. The views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.activity.Activity_Unitary;
import com.tortelin.boc_juke.ui.base.BaseFragment;
import com.tortelin.boc_juke.util.WebViewWithProgress;

public class Fragment_Unitary extends BaseFragment implements View.OnClickListener{

    @Bind(R.id.webView) WebViewWithProgress webView;
    @Bind(R.id.button) Button button;
    
    private View view;
    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_unitary, container, false);
        ButterKnife.bind(this, view);
        initEvent();
        // The page is loaded through the WebView held inside WebViewWithProgress, once per view
        // creation.
        webView.getWebView().loadUrl("http://eqxiu.com/s/2lgjaqh7");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target page travels in the Activity_Unitary.URL extra, with
                // FLAG_ACTIVITY_NEW_TASK set as in the other fragments' launches.
                startActivity(new Intent(getActivity(), Activity_Unitary.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Activity_Unitary.URL, "http://203.0.113.10/app/index.php/yiYuan/webtest#_JUMP_"));
            }
        });

        return view;
    }

    private void initEvent() {
        
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Unbinding sets webView and button to null, so nothing may use them after this.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
