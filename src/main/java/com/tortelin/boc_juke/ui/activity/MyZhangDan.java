/*
 * Shows the user's wallet amounts and a paged bill list split into three tabs: all, income and
 * expense. onCreate asks the presenter for the wallet and for the first page of all bills, and the
 * presenter answers through setData for the wallet and setDatas for bills. Each tab keeps its own
 * entity, adapter and page number. Switching tabs reuses a list that is already loaded, and
 * scrolling to the bottom asks for the next page of the shown tab. The state and moreState fields
 * decide which tab a bill reply fills.
 */
package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.MyPhonePayEntity;
import com.tortelin.boc_juke.model.MyZhangDanEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.MyZhangDanAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class MyZhangDan extends BaseActivity implements BaseView,View.OnClickListener{
    @Bind(R.id.listView)
    ListView           listView;
    @Bind(R.id.rel_back)
    RelativeLayout     relBack;

    /**
     * Next page each tab has asked for, starting at 1. It only grows, when a scroll to the bottom
     * requests another page, and is never reset, so a tab resumes where it stopped.
     */
    private int  ALLPAGENO  = 1;
    private int  SRPAGENO   = 1;
    private int  ZCPAGENO   = 1;
    /**
     * Page sizes sent with bill requests; the first request in onCreate passes the same 10 as a
     * literal.
     */
    private int  ALLPAGESIZE   = 10;
    private int  SRPAGESIZE   = 10;
    private int  ZCPAGESIZE   = 10;
    /**
     * Loaded bills for each tab. Each stays null until its tab's first page arrives, and later
     * pages are appended to its item list, so it holds every page loaded so far.
     */
    MyZhangDanEntity entity;
    MyZhangDanAdapter adapter;
    MyZhangDanEntity   entity_sr;
    MyZhangDanAdapter adapter_sr;
    MyZhangDanEntity   entity_zc;
    MyZhangDanAdapter adapter_zc;

    private RelativeLayout relAll,relZc,relSr;
    private View vAll,vZc,vSr;
    private TextView txtAll,txtZc,txtSr,txtZong,txtLeiji,txtToday;
    /**
     * Inflated list header holding the tab controls and the wallet amounts.
     */
    View view;

    // 1=全部，2=收入，3=支出
    private int         state = 1;
    // The tab that last asked for a next page; that page's reply goes to it, whichever tab shows.
    private int         moreState = 1;

    // 控制帐单和余额
    private AccountPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_zhangdan);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Inflated before initView, which finds the tab controls and amount text inside this
        // header.
        view = LayoutInflater.from(this).inflate(R.layout.my_zd_head,null);
        initView();
        // The header is added before any adapter is set, since adapters are set only later, by
        // setDatas or by a tab click.
        listView.addHeaderView(view);
        // P层
        mPresenter = new AccountPresenterImpl(this);
        mPresenter.myWallet(SP.getUserId(this), "2", "test");
        // Asks for the first page of all bills with type "0", page 1 and size 10. These match
        // ALLPAGENO, ALLPAGESIZE and the default state 1, so setDatas routes the reply to the all
        // tab.
        mPresenter.myBill(SP.getUserId(this), "0", "1", "10", "2", "test");
        // Must follow initView, since it registers listeners on the controls initView found.
        initEvent();
        relBack.setOnClickListener(this);
        if (listView != null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                /**
                 * 当不滚动时
                 */
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // 判断是否滚动到底部
                    switch (scrollState) {
                        case SCROLL_STATE_IDLE:
                            // getCount includes the header row, so this holds when the last row is
                            // visible. With an empty list it already holds when the header alone
                            // is visible.
                            if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
                                if (entity != null && entity.getContent() != null && state == 1) { // 全部，下拉加载
                                    // Example: with allPages 3 and ALLPAGENO 1, scrolling asks for
                                    // page 2, and later for page 3. At 3 the check fails and no
                                    // more requests go out. moreState records the asking tab for
                                    // setDatas.
                                    if (ALLPAGENO < entity.getContent().getAllPages()) {
                                        ALLPAGENO++;
                                        moreState = 1;
                                        mPresenter.myBill(SP.getUserId(MyZhangDan.this), "0", ALLPAGENO + "", ALLPAGESIZE + "", "2", "test");
                                    }
                                }
                                // Same rule for income, requested with type "1"; only the tab
                                // shown now is paged.
                                if (state == 2 && entity_sr != null && entity_sr.getContent() != null) { // 收入，下拉加载
                                    if (SRPAGENO < entity_sr.getContent().getAllPages()) {
                                        SRPAGENO++;
                                        moreState = 2;
                                        mPresenter.myBill(SP.getUserId(MyZhangDan.this), "1", SRPAGENO + "", SRPAGESIZE + "", "2", "test");
                                    }
                                }
                                // Expense pages are requested with type "2".
                                if (state == 3 && entity_zc != null && entity_zc.getContent() != null) { // 支出，下拉加载
                                    if (ZCPAGENO < entity_zc.getContent().getAllPages()) {
                                        ZCPAGENO++;
                                        moreState = 3;
                                        mPresenter.myBill(SP.getUserId(MyZhangDan.this), "2", ZCPAGENO + "", ZCPAGESIZE + "", "2", "test");
                                    }
                                }
                            }
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }

    }

    private void initView() {
        relAll = (RelativeLayout) view.findViewById(R.id.rel_all);
        relZc = (RelativeLayout) view.findViewById(R.id.rel_zc);
        relSr = (RelativeLayout) view.findViewById(R.id.rel_sr);
        vAll = view.findViewById(R.id.v_all);
        vZc = view.findViewById(R.id.v_zc);
        vSr = view.findViewById(R.id.v_sr);
        txtAll = (TextView) view.findViewById(R.id.txt_all);
        txtZc = (TextView) view.findViewById(R.id.txt_zc);
        txtSr = (TextView) view.findViewById(R.id.txt_sr);
        txtZong = (TextView) view.findViewById(R.id.txt_zong);
        txtLeiji = (TextView) view.findViewById(R.id.txt_leiji);
        txtToday = (TextView) view.findViewById(R.id.txt_today);
    }

    @Override
    protected void initEvent() {
        relAll.setOnClickListener(this);
        relSr.setOnClickListener(this);
        relZc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab click sets state first, then moves the underline and the highlight color to
        // that tab, and then either shows the tab's cached list or asks for a page.
        switch (v.getId()){
            case R.id.rel_back:
                finish();
                break;
            case R.id.rel_all:
                state = 1;
                vAll.setVisibility(View.VISIBLE);
                vZc.setVisibility(View.GONE);
                vSr.setVisibility(View.GONE);
                txtAll.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                txtSr.setTextColor(getResources().getColor(R.color.ziti));
                txtZc.setTextColor(getResources().getColor(R.color.ziti));
                // A new adapter over the cached entity shows every page loaded so far. entity is
                // null only before its first page arrives, and ALLPAGENO grows only once an entity
                // exists, so the request in the else branch is for page 1, and its reply is routed
                // by the state just set.
                if (entity != null){
                    adapter = new MyZhangDanAdapter(this,entity);
                    listView.setAdapter(adapter);
                }else {
                    mPresenter.myBill(SP.getUserId(this), "0", ALLPAGENO + "", ALLPAGESIZE + "", "2", "test");
                }
                break;
            case R.id.rel_sr:
                state = 2;
                vAll.setVisibility(View.GONE);
                vZc.setVisibility(View.GONE);
                vSr.setVisibility(View.VISIBLE);
                txtAll.setTextColor(getResources().getColor(R.color.ziti));
                txtSr.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                txtZc.setTextColor(getResources().getColor(R.color.ziti));
                if (entity_sr != null){
                    adapter_sr = new MyZhangDanAdapter(this,entity_sr);
                    listView.setAdapter(adapter_sr);
                }else {
                    mPresenter.myBill(SP.getUserId(this), "1", SRPAGENO + "", SRPAGESIZE + "", "2", "test");
                }
                break;
            case R.id.rel_zc:
                state = 3;
                vAll.setVisibility(View.GONE);
                vZc.setVisibility(View.VISIBLE);
                vSr.setVisibility(View.GONE);
                txtAll.setTextColor(getResources().getColor(R.color.ziti));
                txtSr.setTextColor(getResources().getColor(R.color.ziti));
                txtZc.setTextColor(getResources().getColor(R.color.Indigo_colorPrimary));
                if (entity_zc != null){
                    adapter_zc = new MyZhangDanAdapter(this,entity_zc);
                    listView.setAdapter(adapter_zc);
                }else {
                    mPresenter.myBill(SP.getUserId(this), "2", ZCPAGENO + "", ZCPAGESIZE + "", "2", "test");
                }
                break;
        }
    }

    /**
     * A first page is routed by the tab selected now, so state must be set before each first-page
     * myBill call. A later page, which the reply's currentPages tells, goes to the tab that asked
     * for it (moreState), even when another tab was chosen since.
     */
    @Override
    public void setDatas(String json) {
        super.setDatas(json);
        MyZhangDanEntity reply = new Gson().fromJson(json, MyZhangDanEntity.class);
        // A reply without content (an error) changes no list.
        if (reply == null || reply.getContent() == null) {
            return;
        }
        // Example: the all tab asks for page 2, which sets moreState to 1, and the user then
        // switches to income. The page-2 reply is not page "1", so it still appends to the all
        // list.
        int tab = "1".equals(reply.getContent().getCurrentPages()) ? state : moreState;
        if (tab == 1){
            Dialogs.dismis();
            // ALLPAGENO is still 1 only while the first page is loading, so the entity and adapter
            // are replaced. Otherwise the new page's items are appended to the held list and the
            // adapter redraws. entity is then non-null, because the page number grew only after it
            // existed.
            if (ALLPAGENO == 1){
                 entity = new MyZhangDanEntity();
                 entity = new Gson().fromJson(json,entity.getClass());
                 adapter = new MyZhangDanAdapter(this,entity);
                listView.setAdapter(adapter);
            }else {
                MyZhangDanEntity nextPage = new Gson().fromJson(json, MyZhangDanEntity.class);
                entity.getContent().getItems().addAll(nextPage.getContent().getItems());
                adapter.notifyDataSetChanged();
            }
        }else if (tab == 2){
            Dialogs.dismis();
            if (SRPAGENO == 1){
                 entity_sr = new MyZhangDanEntity();
                 entity_sr = new Gson().fromJson(json,entity_sr.getClass());
                 adapter_sr = new MyZhangDanAdapter(this,entity_sr);
                listView.setAdapter(adapter_sr);
            }else {
                MyZhangDanEntity nextPage = new Gson().fromJson(json,MyZhangDanEntity.class);
                entity_sr.getContent().getItems().addAll(nextPage.getContent().getItems());
                adapter_sr.notifyDataSetChanged();
            }
        }else if (tab == 3){
            if (ZCPAGENO == 1){
                Dialogs.dismis();
                 entity_zc = new MyZhangDanEntity();
                 entity_zc = new Gson().fromJson(json,entity_zc.getClass());
                 adapter_zc = new MyZhangDanAdapter(this,entity_zc);
                listView.setAdapter(adapter_zc);
            }else {
                MyZhangDanEntity nextPage = new Gson().fromJson(json,MyZhangDanEntity.class);
                entity_zc.getContent().getItems().addAll(nextPage.getContent().getItems());
                adapter_zc.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setData(String json) {
        // Malformed JSON, or a reply without content, leaves the amounts as they were.
        try {
            MyPhonePayEntity wallet = new Gson().fromJson(json,MyPhonePayEntity.class);
            // Each amount is shown with a ￥ prefix; for example, 12.5 becomes ￥12.5.
            txtZong.setText("￥"+wallet.getContent().getMoney()+"");
            txtToday.setText("￥"+wallet.getContent().getInterestToday()+"");
            txtLeiji.setText("￥"+wallet.getContent().getInterestAll()+"");
        }catch (Exception e){

        }
    }

    @Override
    public void showLoading() {
        // Blocking wait dialog. hideLoading closes it, and setDatas also closes it for bill
        // replies on the all and income tabs and for a first expense page.
        Dialogs.shows(this,"请稍等");
    }

    @Override
    public void hideLoading() {
        // Any failure while closing the dialog is ignored.
        try {
            Dialogs.dismis();
        }catch (Exception e){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking; each onResume call here is paired with the onPause call
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
