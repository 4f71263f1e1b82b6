package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.NoticeStatusEntity;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.fragment.Fragment_Cj;
import com.tortelin.boc_juke.ui.fragment.Fragment_Db;
import com.tortelin.boc_juke.ui.fragment.Fragment_GeRen;
import com.tortelin.boc_juke.ui.fragment.Fragment_RenWus;
import com.tortelin.boc_juke.ui.fragment.Fragment_Unitary;
import com.umeng.analytics.MobclickAgent;

/**
 * 首页: the tabs 任务, 夺宝, 抽奖, 我的 and 一元购. The extra STATE picks the tab to open ("3" is 我的).
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static String STATE = "state";
    /** The notice flags that 我的 shows as dots; it holds the signed-in user's latest reply. */
    public static NoticeStatusEntity noticeStatusEntity;
    private static MainActivity instance;

    private final int[] tabIds = {R.id.tab_renwu, R.id.tab_db, R.id.tab_cj, R.id.tab_geren, R.id.tab_unitary};
    private final Fragment[] tabs = {new Fragment_RenWus(), new Fragment_Db(), new Fragment_Cj(), new Fragment_GeRen(), new Fragment_Unitary()};

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null); // the tabs are made anew below, so none is brought back beside them
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        instance = this;
        noticeStatusEntity = new NoticeStatusEntity();
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        String state = getIntent().getStringExtra(STATE);
        showTab(state == null ? 0 : Integer.parseInt(state));
    }

    /** Each tab's fragment is added once and then shown or hidden, so its views live as long as this screen. */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (!tabs[i].isAdded()) {
                if (i == index) transaction.add(R.id.main_content, tabs[i]);
            } else if (i == index) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commitNow();
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(getResources().getColor(i == index ? R.color.Indigo_colorPrimary : R.color.txt_sy));
        }
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == view.getId()) {
                showTab(i);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
