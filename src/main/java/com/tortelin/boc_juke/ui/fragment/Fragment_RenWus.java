/*
 * Shows a two-tab task screen in which Fragment_Wait and Fragment_Already are child fragments
 * swapped inside the id_content frame, with three more tappable rows above them. onCreateView
 * binds the views, wires the clicks, builds an AccountPresenterImpl with this fragment as its
 * BaseView, and selects tab 0. Selecting tab 0 also asks the presenter for the user's status.
 * Replies come back through setData and setDatas, which update the static BocUtil.isSign and
 * isPerfectData flags and hide the sign row or the relGrMessage row once those flags are 1.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.SignStatus;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.activity.Activity_Login;
import com.tortelin.boc_juke.ui.activity.MyZhangDan;
import com.tortelin.boc_juke.ui.activity.My_Bind_Phone;
import com.tortelin.boc_juke.ui.activity.My_TeZhneg;
import com.tortelin.boc_juke.ui.base.BaseFragment;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;

/** 我的任务1 */
public class Fragment_RenWus extends BaseFragment implements View.OnClickListener, BaseView{

    /**
     * These are filled by the ViewBinder on ButterKnife.bind and set back to null on unbind, so
     * they are usable only between onCreateView and onDestroyView.
     */
    @Bind(R.id.v_wait_renwu) View vWaitRenwu;
    @Bind(R.id.txt_wait_renwu) TextView txtWaitRenwu;
    @Bind(R.id.rel_wait_renwu) RelativeLayout relWaitRenwu;
    @Bind(R.id.txt_already_renwu) TextView txtAlreadyRenwu;
    @Bind(R.id.v_already_renwu) View vAlreadyRenwu;
    @Bind(R.id.rel_already_renwu) RelativeLayout relAlreadyRenwu;
    @Bind(R.id.id_content) FrameLayout idContent;
    @Bind(R.id.rel_zd) RelativeLayout relZd;
    @Bind(R.id.rel_sign) RelativeLayout relSign;
    @Bind(R.id.tv_one) ImageView imgSign;
    @Bind(R.id.imageView) ImageView imageView;
    @Bind(R.id.rel_gr_message) RelativeLayout relGrMessage;

    private View view;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Each tab fragment is created on its first selection and reused after that; null means it has
     * not yet been added to id_content.
     */
    private Fragment mTab01, mTab02;
    private AccountPresenter mPresenter;
    PopupWindow popupWindow;
    /**
     * Loaded once per view in onCreateView and played on imgSign when a sign reply reports
     * success.
     */
    private Animation animation;
    private final Handler handler = new Handler();

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_renwus, container, false);
        ButterKnife.bind(this, view);
        initEvent();
        // The presenter must exist before setSelect(0) on the next line, because selecting tab 0
        // calls mPresenter.getUserStatus.
        mPresenter = new AccountPresenterImpl(this);
        setSelect(0);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.nn);
        BocUtil.weixin(getActivity());
        mPresenter.getUserStatus(SP.getUserId(getActivity()), "0", "2", "test");
        relZd.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Opens MyZhangDan with FLAG_ACTIVITY_NEW_TASK set and an empty string under the
                // My_Bind_Phone.PHONE key.
                startActivity(new Intent(getActivity(), MyZhangDan.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(My_Bind_Phone.PHONE, ""));
            }
        });
        relSign.setOnClickListener(this);
        relGrMessage.setOnClickListener(this);

        return view;
    }

    /**
     * Only the two tab rows and relSign are wired here; relGrMessage gets its listener in
     * onCreateView.
     */
    private void initEvent() {
        relAlreadyRenwu.setOnClickListener(this);
        relWaitRenwu.setOnClickListener(this);
        relSign.setOnClickListener(this);
    }

    /** 设置菜单 */
    public void setSelect(int i) {
        // Both tabs are hidden first, and the chosen one is then added or shown in the same
        // transaction, so exactly one tab is visible after commit. An index other than 0 or 1
        // hides both and adds nothing. For example, the first setSelect(1) hides mTab01, adds a
        // new Fragment_Already and highlights txtAlreadyRenwu and vAlreadyRenwu.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mTab01 == null) {
                    mTab01 = new Fragment_Wait();
                    transaction.add(R.id.id_content, mTab01);
                } else {
                    transaction.show(mTab01);
                }
                // Each selection of tab 0 requests the user status again, including the selection
                // in onCreateView and the delayed one after a successful sign.
                mPresenter.getUserStatus(SP.getUserId(getActivity()),"0", "2", "test");
                txtWaitRenwu.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                vWaitRenwu.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new Fragment_Already();
                    transaction.add(R.id.id_content, mTab02);
                } else {
                    transaction.show(mTab02);
                }
                txtAlreadyRenwu.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                vAlreadyRenwu.setVisibility(View.VISIBLE);
                break;
        }
        transaction.commit();
    }

    /**
     * Clears both tab highlights. setSelect only sets the highlight of the tab it selects, so
     * onClick runs this first.
     */
    private void resetImg() {
        vWaitRenwu.setVisibility(View.GONE);
        vAlreadyRenwu.setVisibility(View.GONE);
        txtWaitRenwu.setTextColor(getResources().getColor(R.color.txt_sy));
        txtAlreadyRenwu.setTextColor(getResources().getColor(R.color.txt_sy));
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
    }

    @Override
    public void onClick(View v) {
        // resetImg runs for every click, so tapping relSign or relGrMessage also leaves both tab
        // highlights cleared until a tab is selected again.
        resetImg();
        switch (v.getId()) {
            case R.id.rel_sign:
                mPresenter.userSign(SP.getUserId(getActivity()), "2", "test");
                break;
            case R.id.rel_gr_message:
                startActivity(new Intent(getActivity(), My_TeZhneg.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.rel_wait_renwu:
                setSelect(0);
                break;
            case R.id.rel_already_renwu:
                setSelect(1);
                break;
        }
    }

    /**
     * After unbind, the bound view fields are null, so delayed runnables or presenter callbacks
     * must not touch views after this point: the pending sign runnable is removed here, and
     * replies that arrive later are dropped.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    /**
     * Shows the shared waiting dialog from Dialogs; hideLoading dismisses it.
     */
    @Override public void showLoading() {
        Dialogs.shows(getActivity(), "请稍等");
    }

    @Override public void hideLoading() {
        Dialogs.dismis();
    }

    @Override public void showError(String msg) {

    }

    /**
     * Success is recognised only when returnInfo equals the exact text compared here. Any other
     * text is shown in a long toast, and the sign row is made unclickable with imgSign hidden, so
     * it cannot be tapped again in this view.
     */
    @Override public void setData(String ret) {
        if (imgSign == null) return; // the view is gone
        UtilEntity fromJson = new Gson().fromJson(ret, UtilEntity.class);
        if ("操作成功".equals(fromJson.getReturnInfo())) {
            // The static flag is set at once, ahead of the status request that setSelect(0) makes
            // 2000 ms later.
            BocUtil.isSign = 1;
            imgSign.startAnimation(animation);
            imageView.setVisibility(View.VISIBLE);
            imageView.bringToFront();
            // After 2000 ms the sign views are hidden and setSelect(0) re-requests the status,
            // which also restores the wait-tab highlight; onDestroyView removes it if still pending.
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    imgSign.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    relSign.setClickable(false);
                    setSelect(0);
                }
            }, 2000);
        }else {
            Toast.makeText(getActivity(),""+fromJson.getReturnInfo(),Toast.LENGTH_LONG).show();
            relSign.setClickable(false);
            imgSign.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the status reply. Both flags are copied into BocUtil only on success, and a value of
     * 1 hides the matching row; nothing in this fragment shows it again. Any exception, such as
     * unparsable json or a missing content, sends the user to Activity_Login and finishes the host
     * activity.
     */
    @Override public void setDatas(String json) {
        if (relSign == null) return; // the view is gone
        try {
            SignStatus fromJson = new Gson().fromJson(json, SignStatus.class);
            if ("操作成功".equals(fromJson.getReturnInfo())) {
                BocUtil.isPerfectData = fromJson.getContent().getIsPerfectData();
                BocUtil.isSign = fromJson.getContent().getIsSign();
                if (BocUtil.isSign == 1) {
                    relSign.setClickable(false);
                    imgSign.setVisibility(View.GONE);
                }
                if (BocUtil.isPerfectData == 1) {
                    relGrMessage.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Intent intent = new Intent(getActivity(), Activity_Login.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    }

}
