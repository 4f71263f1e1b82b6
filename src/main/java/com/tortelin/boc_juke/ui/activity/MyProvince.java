/*
 * Shows a list of provinces. onCreate binds the views, hides the action bar, stores itself in a
 * static field and asks an AccountPresenter for all cities. setData then turns the JSON string it
 * receives into an AllCityEntity with Gson and sets a ProvinceAdapter over it on the list.
 * showLoading and hideLoading show and dismiss a dialog through Dialogs, the back row finishes the
 * activity, and resume and pause are reported to MobclickAgent.
 */
package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.AllCityEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.ProvinceAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class MyProvince extends BaseActivity implements BaseView,View.OnClickListener{


    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.listView5)
    ListView provinceList;
    private AccountPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_sf);
        // Must follow setContentView so the bound views exist before relBack and provinceList are
        // used below.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Set before the request starts, so getInstance can return this activity from this point
        // on.
        instance=this;


        mPresenter=new AccountPresenterImpl(this);
        mPresenter.getCityAll("2","test");
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }



    @Override
    public void onClick(View v) {

    }



    @Override
    public void showLoading() {
        Dialogs.shows(this,"请稍等");
    }

    @Override
    public void hideLoading() {

        Dialogs.dismis();
    }

    @Override
    public void setData(String data) {
        // Each call builds a new entity and adapter, which replace whatever the list showed
        // before.
        AllCityEntity entity=new Gson().fromJson(data,AllCityEntity.class);
        ProvinceAdapter adapter=new ProvinceAdapter(this,entity);
        provinceList.setAdapter(adapter);
    }


    /**
     * Written only in onCreate and read through getInstance. It holds the most recently created
     * MyProvince, or null before any has been created.
     */
    private static MyProvince instance;
    public static MyProvince getInstance()
    {
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so each resume reported here has a
        // matching pause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
