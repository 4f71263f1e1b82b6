/*
 * Shows a menu of five rows: a back row that finishes the activity, and four that open MyBangZhu,
 * MyLxwm, MyGywm and MyFwxy. onCreate binds the layout and then calls initEvent, which makes this
 * activity the click listener of every row. onClick then dispatches on the id of the clicked view.
 * Umeng session tracking is paired in onResume and onPause.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.umeng.analytics.MobclickAgent;

public class MyMore extends BaseActivity implements BaseView, View.OnClickListener {

    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.rel_bangzhu)
    RelativeLayout relBangzhu;
    @Bind(R.id.rel_gywm)
    RelativeLayout relGywm;
    @Bind(R.id.rel_fwxy)
    RelativeLayout relFwxy;
    @Bind(R.id.rel_tel)
    RelativeLayout relTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_more);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // initEvent must run after ButterKnife.bind, because the row fields are still null before
        // binding.
        initEvent();
    }

    @Override
    protected void initEvent() {
        relBack.setOnClickListener(this);
        relBangzhu.setOnClickListener(this);
        relGywm.setOnClickListener(this);
        relFwxy.setOnClickListener(this);
        relTel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through with no action. Each target screen starts with
        // FLAG_ACTIVITY_NEW_TASK, and this menu is not finished.
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.rel_bangzhu:
                startActivity(new Intent(MyMore.this, MyBangZhu.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.rel_tel:
                startActivity(new Intent(MyMore.this, MyLxwm.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.rel_gywm:
                startActivity(new Intent(MyMore.this, MyGywm.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.rel_fwxy:
                startActivity(new Intent(MyMore.this, MyFwxy.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and onPause below must stay paired for each visible session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
