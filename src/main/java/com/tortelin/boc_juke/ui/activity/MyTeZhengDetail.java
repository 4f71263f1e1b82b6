/*
 * Shows the options of one characteristic, chosen by an id and a title passed in the intent, and
 * submits the option whose status is 1. onCreate requests the options and hides the submit row.
 * setData parses the reply into entity, sets a MyTeZhengDetailAdapter over it and only then shows
 * the submit row. The submit listener scans entity and calls setUserCharacteristics, and setDatas
 * handles that reply. On success, setDatas starts My_TeZhneg, finishes the instance that
 * getInstance returns and then finishes itself; otherwise it shows the returned text.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.MyTeZhengDetailEntity;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.MyTeZhengDetailAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class MyTeZhengDetail extends BaseActivity implements BaseView{


    /**
     * Intent extra keys read in onCreate: ID carries the characteristic id and NAME the text set
     * as the title.
     */
    public static String ID="id";
    public static String NAME="name";
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;

    @Bind(R.id.listView3)
    ListView optionList;

    @Bind(R.id.rel_submit)
    RelativeLayout relSubmit;

    String id;

    String name;
    private AccountPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_tezheng_detail);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // A missing extra yields null, and that null is then used as the request id or as the
        // title text.
        id=getIntent().getStringExtra(ID);
        name=getIntent().getStringExtra(NAME);
        txtTitle.setText(name);
        mPresenter=new AccountPresenterImpl(this);
        mPresenter.getCharacteristicsInfo(SP.getUserId(this),id,"2","test");
        // Kept hidden until setData has built entity, because the submit listener reads
        // entity.getContent().
        relSubmit.setVisibility(View.GONE);
        relSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If several items have status 1, the last one wins. For example, statuses [1,0,1]
                // select index 2. With none, spid stays null and the user is asked to choose.
                spid=null;
                for (int i=0;i<entity.getContent().size();i++){
                    if (entity.getContent().get(i).getStatus()==1){
                        spid=entity.getContent().get(i).getId();
                    }
                }
                // An empty-string id also counts as no choice.
                if (spid!=null&&!"".equals(spid)){
                    mPresenter.setUserCharacteristics(SP.getUserId(MyTeZhengDetail.this),spid,"2","test");
                }else{
                    Toast.makeText(MyTeZhengDetail.this,"请选择",Toast.LENGTH_LONG).show();
                }
            }
        });

        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }



    @Override
    public void showLoading() {
        Dialogs.shows(this,"请稍等");
    }

    @Override
    public void hideLoading() {

        Dialogs.dismis();
    }


    /**
     * Written only by setData and read by the submit listener to find the chosen option.
     */
    MyTeZhengDetailEntity entity;


    /**
     * The listener resets this to null before each scan, so a choice from an earlier submit is
     * never reused.
     */
    String spid;
    @Override
    public void setData(String data) {
        entity=new MyTeZhengDetailEntity();
        // The fresh instance only supplies its class to Gson and is replaced at once by the parsed
        // result.
        entity= new Gson().fromJson(data,entity.getClass());
        MyTeZhengDetailAdapter adapter=new MyTeZhengDetailAdapter(this,entity);

        optionList.setAdapter(adapter);
        // Shown only after the adapter is set, so submit cannot run before entity exists.
        relSubmit.setVisibility(View.VISIBLE);

    }


    @Override
    public void setDatas(String data) {

        UtilEntity reply=new Gson().fromJson(data,UtilEntity.class);
        // The constant comes first, so a null return info takes the else branch, where it appears
        // as the text "null".
        if ("操作成功".equals(reply.getReturnInfo())){
            Toast.makeText(this,"设置成功",Toast.LENGTH_LONG).show();
            // Starts a new My_TeZhneg with an empty PHONE extra. The next line then finishes
            // whichever instance My_TeZhneg.getInstance() returns at this moment.
            startActivity(new Intent(this,My_TeZhneg.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(My_Bind_Phone.PHONE,""));
            My_TeZhneg.getInstance().finish();
            finish();
        }else{
            Toast.makeText(this,""+reply.getReturnInfo(),Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
