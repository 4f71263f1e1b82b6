package com.tortelin.boc_juke.ui.common;

import android.support.v7.app.AppCompatActivity;

import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;

/**
 * The screens' base: the loading dialog, and replies that a screen doesn't handle are dropped.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    /** Wires the listeners; each screen calls it itself once its views are bound. */
    protected void initEvent() {
    }

    @Override
    public void showLoading() {
        Dialogs.shows(this, "请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }

    @Override
    public void setData(String json) {
    }

    @Override
    public void setDatas(String json) {
    }

    @Override
    public void showError(String msg) {
    }
}
