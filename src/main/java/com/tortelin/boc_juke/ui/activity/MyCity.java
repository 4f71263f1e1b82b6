/*
 * Second step of setting a place of residence. The list shows the cities of the province at the
 * POSITION index in the statically shared ProvinceAdapter.entity. Tapping a city sends its cid to
 * AccountPresenter.setAddress for the current user. The presenter's reply arrives in setData; on a
 * "0000" return number the MyProvince and My_TeZhneg screens are closed and My_TeZhneg is started
 * anew.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.CityAdapter;
import com.tortelin.boc_juke.ui.adapter.ProvinceAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class MyCity extends BaseActivity implements View.OnClickListener, BaseView {

    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.textView58)
    TextView txtTitle;
    @Bind(R.id.listView5)
    ListView cityList;
    private AccountPresenter mPresenter;
    public static String POSITION = "position";
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_sf);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mPresenter = new AccountPresenterImpl(this);
        txtTitle.setText("请选择城市");
        // Defaults to index 0 when the extra is absent; the click handler reuses the same index,
        // so it reads cities from the same province the adapter was given.
        position = getIntent().getIntExtra(POSITION, 0);
        // ProvinceAdapter.entity must already hold the province list when this activity starts,
        // because nothing here loads it.
        CityAdapter adapter = new CityAdapter(MyCity.this, ProvinceAdapter.entity.getContent().getItems().get(position));
        cityList.setAdapter(adapter);
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mPresenter.setAddress(SP.getUserId(MyCity.this), ProvinceAdapter.entity.getContent().getItems().get(position).getCities().get(i).getCid(), "0", "2", "test");
            }
        });
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void setData(String json) {
        UtilEntity result = new Gson().fromJson(json, UtilEntity.class);
        // Any other return number is ignored without a message, leaving the user on the city list.
        if ("0000".equals(result.getReturnNo())) {
            Toast.makeText(this, "居住地设置成功", Toast.LENGTH_LONG).show();
            if(MyProvince.getInstance()!=null){
                MyProvince.getInstance().finish();
            }
            if(My_TeZhneg.getInstance()!=null){
                My_TeZhneg.getInstance().finish();
            }
            // Both earlier screens are first finished through their static instances, each
            // null-checked because either may already be gone. A new My_TeZhneg is then started
            // and this activity closes, so the chain ends in one freshly created screen.
            startActivity(new Intent(MyCity.this, My_TeZhneg.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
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
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
