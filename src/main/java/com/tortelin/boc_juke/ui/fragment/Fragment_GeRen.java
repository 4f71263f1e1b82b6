/*
 * Shows the user's account screen: wallet totals, badges for new comments, notices and feedback,
 * and rows that each open another activity. onCreateView inflates the layout, binds the views,
 * creates the account presenter with this fragment as its view, requests the wallet, and registers
 * the click handlers and pull-to-refresh. Wallet JSON handed to setData fills the three amount
 * texts. Notice status is read from the static MainActivity.noticeStatusEntity when it is present
 * and requested from the presenter only when it is absent. The JSON handed to setDatas replaces
 * that shared value and shows badges from it.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.MyPhonePayEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.activity.MainActivity;
import com.tortelin.boc_juke.ui.activity.MyCjLog;
import com.tortelin.boc_juke.ui.activity.MyComment;
import com.tortelin.boc_juke.ui.activity.MyDbLog;
import com.tortelin.boc_juke.ui.activity.MyFanKui;
import com.tortelin.boc_juke.ui.activity.MyMore;
import com.tortelin.boc_juke.ui.activity.MyRenWuLog;
import com.tortelin.boc_juke.ui.activity.MyTuiJianFriend;
import com.tortelin.boc_juke.ui.activity.MyZhangDan;
import com.tortelin.boc_juke.ui.activity.My_Bind_Phone;
import com.tortelin.boc_juke.ui.activity.My_Datum;
import com.tortelin.boc_juke.ui.activity.My_Message;
import com.tortelin.boc_juke.ui.activity.My_Withdraw;
import com.tortelin.boc_juke.ui.base.BaseFragment;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.SwipeRefreshLinUtil;
import com.google.gson.Gson;

public class Fragment_GeRen extends BaseFragment implements BaseView, View.OnClickListener {


    /**
     * Bound fields are package-private so the generated binder can assign them. They stay null
     * until ButterKnife.bind runs in onCreateView and become null again after onDestroyView.
     */
    @Bind(R.id.my_datum)
    RelativeLayout myDatum;
    @Bind(R.id.rel_withdraw)
    RelativeLayout relWithdraw;
    @Bind(R.id.rel_message)
    RelativeLayout relMessage;
    @Bind(R.id.rel_more)
    RelativeLayout relMore;
    @Bind(R.id.txt_zong)
    TextView txtZong;
    @Bind(R.id.txt_today)
    TextView txtToday;
    @Bind(R.id.txt_leiji)
    TextView txtLeiji;
    @Bind(R.id.rel_fakui)
    RelativeLayout relFakui;
    @Bind(R.id.rel_renwu_log)
    RelativeLayout relRenwuLog;
    @Bind(R.id.rel_db_log)
    RelativeLayout relDbLog;
    @Bind(R.id.rel_cj_log)
    RelativeLayout relCjLog;
    @Bind(R.id.lin_head)
    LinearLayout linHead;
    /**
     * Created in onCreateView after binding. The refresh listener also uses it, so it must exist
     * before that listener can fire.
     */
    private AccountPresenter mPresenter;
    @Bind(R.id.sy_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.lin_all)
    LinearLayout linAll;
    @Bind(R.id.rel_tuijian)
    RelativeLayout relTuijian;
    @Bind(R.id.rel_comment)
    RelativeLayout relComment;
    @Bind(R.id.img_comment_dian)
    ImageView imgCommentDian;
    @Bind(R.id.img_msg_dian)
    ImageView imgMsgDian;
    @Bind(R.id.img_fk_dian)
    ImageView imgFkDian;
    /**
     * Root view inflated in onCreateView and returned from it.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_my, container, false);
        initView();
        // Binding has to come before initEvent and the badge checks, because those read the bound
        // fields, which are null until this call.
        ButterKnife.bind(this, view);
        mPresenter = new AccountPresenterImpl(this);
        // First wallet request, sent with the user id stored in SP. The same arguments are
        // repeated on each pull-to-refresh.
        mPresenter.myWallet(SP.getUserId(getActivity()), "2", "test");
        initEvent();
        // Each refresh gesture resends the wallet request. The load callback is left empty, so no
        // paging request is ever made.
        new SwipeRefreshLinUtil(swipeRefreshLayout, linAll, new SwipeRefreshLinUtil.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.myWallet(SP.getUserId(getActivity()), "2", "test");
            }

            @Override
            public void onLoad() {

            }
        });
        // Uses the notice status already cached on MainActivity when both the entity and its
        // content exist. A flag equal to 1 makes the matching badge visible. Other values leave
        // the badge as the layout defines it.
        if (MainActivity.noticeStatusEntity != null && MainActivity.noticeStatusEntity.getContent() != null) {
            if (MainActivity.noticeStatusEntity.getContent().getIsHaveComment() == 1) {
                imgCommentDian.setVisibility(View.VISIBLE);
            }
            if (MainActivity.noticeStatusEntity.getContent().getIsHaveNotice() == 1) {
                imgMsgDian.setVisibility(View.VISIBLE);
            }
            if (MainActivity.noticeStatusEntity.getContent().getIsHaveFeedback() == 1) {
                imgFkDian.setVisibility(View.VISIBLE);
            }

        } else {
            // When nothing is cached, or the cache has no content, the status is requested with
            // the user id and the token held in BocUtil.
            mPresenter.noticeStatus(SP.getUserId(getActivity()), "2", BocUtil.token);

        }

        return view;
    }

    /**
     * Eleven views route to onClick. The amount texts, the refresh layout, linAll and the badge
     * images get no click listener.
     */
    private void initEvent() {
        myDatum.setOnClickListener(this);
        relWithdraw.setOnClickListener(this);
        relMessage.setOnClickListener(this);
        relMore.setOnClickListener(this);
        relFakui.setOnClickListener(this);
        relCjLog.setOnClickListener(this);
        relRenwuLog.setOnClickListener(this);
        relDbLog.setOnClickListener(this);
        linHead.setOnClickListener(this);
        relTuijian.setOnClickListener(this);
        relComment.setOnClickListener(this);
    }


    private void initView() {

    }

    @Override
    public void onClick(View v) {
        // Each case starts one activity with FLAG_ACTIVITY_NEW_TASK. Ids without a case, which are
        // never registered in initEvent, fall to default and do nothing.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rel_message:
                intent = new Intent(getActivity(), My_Message.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.rel_more:
                intent = new Intent(getActivity(), MyMore.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.my_datum:
                intent = new Intent(getActivity(), My_Datum.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.rel_withdraw:
                intent = new Intent(getActivity(), My_Withdraw.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.rel_renwu_log:
                startActivity(new Intent(getActivity(), MyRenWuLog.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.rel_db_log:
                startActivity(new Intent(getActivity(), MyDbLog.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.rel_cj_log:
                startActivity(new Intent(getActivity(), MyCjLog.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.rel_fakui:
                startActivity(new Intent(getActivity(), MyFanKui.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.lin_head:
                // The head area opens MyZhangDan and passes an empty string under My_Bind_Phone's
                // PHONE key.
                startActivity(new Intent(getActivity(), MyZhangDan.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(My_Bind_Phone.PHONE, ""));
                break;
            case R.id.rel_tuijian:
                startActivity(new Intent(getActivity(), MyTuiJianFriend.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.rel_comment:
                startActivity(new Intent(getActivity(), MyComment.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the generated binder's unbind, which nulls every bound field once the view is
        // gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void showLoading() {
        // The wait message is passed straight to Dialogs.shows. hideLoading closes it through
        // Dialogs.dismis.
        Dialogs.shows(getActivity(), "请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void setData(String data) {
        // Any exception, whether from bad JSON, a null result or null content, is swallowed after
        // the refresh spinner has already been stopped. The amounts then keep their previous text.
        try {
            swipeRefreshLayout.setRefreshing(false);
            MyPhonePayEntity entity = new MyPhonePayEntity();
            // entity.getClass() is MyPhonePayEntity.class, so the first instance serves only to
            // name Gson's target type and is replaced by the parsed one.
            entity = new Gson().fromJson(data, entity.getClass());
            // Each amount is shown with a yuan sign prefix; for example, a money value of 12.5 is
            // displayed as "￥12.5".
            txtZong.setText("￥" + entity.getContent().getMoney());
            txtToday.setText("￥" + entity.getContent().getInterestToday());
            txtLeiji.setText("￥" + entity.getContent().getInterestAll());
        } catch (Exception e) {

        }

    }

    @Override
    public void setDatas(String data) {
        // The parsed status replaces the shared MainActivity value, so a later onCreateView reads
        // it from the cache instead of requesting it again. Badges are only ever made visible
        // here, never hidden.
        MainActivity.noticeStatusEntity = new Gson().fromJson(data, MainActivity.noticeStatusEntity.getClass());
        if (MainActivity.noticeStatusEntity.getContent().getIsHaveComment() == 1) {
            imgCommentDian.setVisibility(View.VISIBLE);
        }
        if (MainActivity.noticeStatusEntity.getContent().getIsHaveNotice() == 1) {
            imgMsgDian.setVisibility(View.VISIBLE);
        }
        if (MainActivity.noticeStatusEntity.getContent().getIsHaveFeedback() == 1) {
            imgFkDian.setVisibility(View.VISIBLE);
        }
    }
}
