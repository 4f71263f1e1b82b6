/*
 * Shows a screen of profile entries whose eighteen views are bound through ButterKnife. Only the
 * back row gets a click listener, and it closes the screen. Nothing in this class sets the text of
 * the bound views.
 */
package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class My_Characteristic extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.txt_xueli)
    TextView txtXueli;
    @Bind(R.id.rel_xueli)
    RelativeLayout relXueli;
    @Bind(R.id.txt_profession)
    TextView txtProfession;
    @Bind(R.id.rel_profession)
    RelativeLayout relProfession;
    @Bind(R.id.txt_xinqu)
    TextView txtXinqu;
    @Bind(R.id.rel_xinqu)
    RelativeLayout relXinqu;
    @Bind(R.id.txt_sj)
    TextView txtSj;
    @Bind(R.id.txt_year_sr)
    TextView txtYearSr;
    @Bind(R.id.rel_bind_phone)
    RelativeLayout relBindPhone;
    @Bind(R.id.txt_is_house)
    TextView txtIsHouse;
    @Bind(R.id.rel_house)
    RelativeLayout relHouse;
    @Bind(R.id.txt_is_car)
    TextView txtIsCar;
    @Bind(R.id.rel_car)
    RelativeLayout relCar;
    @Bind(R.id.txt_is_hun)
    TextView txtIsHun;
    @Bind(R.id.rel_hun)
    RelativeLayout relHun;
    @Bind(R.id.txt_is_shengyu)
    TextView txtIsShengyu;
    @Bind(R.id.rel_shengyu)
    RelativeLayout relShengyu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_characteristic);
        // Must run after setContentView so the ids resolve in the inflated layout. Otherwise
        // findRequiredView throws for the first view it cannot find.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Called after binding because it dereferences relBack, which is null until bind runs.
        initEvent();
    }

    @Override
    protected void initEvent() {
        relBack.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Only rel_back is handled. No other view registers this listener, so the switch has no
        // other cases to reach.
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;


        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Session analytics calls are paired with the activity's onResume and onPause.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
