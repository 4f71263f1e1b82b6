package com.tortelin.boc_juke.ui.view;

/**
 * What a presenter calls back on its screen.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    /** The reply of a request sent with the presenter's shared callback. */
    void setData(String json);

    /** The reply of a request sent with its own callback. */
    void setDatas(String json);

    void showError(String msg);
}
