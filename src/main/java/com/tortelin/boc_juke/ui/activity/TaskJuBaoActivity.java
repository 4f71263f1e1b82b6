/*
 * Shows a report form where the user picks one of six reason labels from a grid, may add text, and
 * submits. The picked grid position is kept in a static field on the adapter, where 1000 means
 * none. On submit the position is mapped to a type code and sent to the presenter with the user
 * id, the reported object's id and its kind. Results come back through the BaseView callbacks:
 * setData parses the JSON reply, and showLoading and hideLoading show and dismiss a wait dialog.
 */
package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.TaskPresenter;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.JuBaoAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class TaskJuBaoActivity extends BaseActivity implements BaseView,View.OnClickListener {
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.rel_submit)
    RelativeLayout relSubmit;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.edit_content)
    EditText editContent;


    /**
     * Labels in display order; a label's index is the adapter position that onClick maps to a
     * report code.
     */
    private String[] reportTypes=new String[]{"广告","色情","反动","抄袭","诽谤","其他"};
    String oid;
    /**
     * Kind of the reported object sent to the presenter, which ends up as either "1" or "2".
     */
    private String objType="1";
    private TaskPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_jubao);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        // The reported object's id comes from the "index" extra and is null if the caller left it
        // out.
        oid = getIntent().getStringExtra("index");
        objType=getIntent().getStringExtra("objtype");
        // A missing extra is null and fails this check as well, so anything but "2" becomes "1".
        if (!"2".equals(objType)){
            objType="1";
        }
        mPresenter=new TaskPresenterImpl(this);
        // Each report screen starts with no type picked, whatever an earlier one left.
        JuBaoAdapter.pos=1000;
        JuBaoAdapter juBaoAdapter=new JuBaoAdapter(this,reportTypes);
        gridView.setAdapter(juBaoAdapter);
        relBack.setOnClickListener(this);
        relSubmit.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rel_back:
                finish();
                break;
            case R.id.rel_submit:
                // The selection lives in a static on the adapter, with 1000 meaning nothing
                // picked. It is reset when a report screen opens and on success.
                if (JuBaoAdapter.pos==1000){
                    Toast.makeText(this,"请选择举报类型",Toast.LENGTH_LONG).show();
                }else {
                    String rtype="";
                    // Positions 0 to 4 map to codes "1" to "5", and the last label, position 5,
                    // maps to "0". For example, picking the third label (pos 2) sends "3". Any
                    // other position leaves rtype empty.
                    if (JuBaoAdapter.pos==0){
                        rtype="1";
                    }else if (JuBaoAdapter.pos==1){
                        rtype="2";
                    }else if (JuBaoAdapter.pos==2){
                        rtype="3";
                    }else if (JuBaoAdapter.pos==3){
                        rtype="4";
                    }else if (JuBaoAdapter.pos==4){
                        rtype="5";
                    }else if (JuBaoAdapter.pos==5){
                        rtype="0";
                    }

                    mPresenter.report(SP.getUserId(this),oid,objType,rtype,editContent.getText().toString(),"2","test");

                }
                break;

            default:
                break;
        }
    }
    @Override
    public void setData(String jsonString) {
        // The reply is parsed into UtilEntity, and only the exact return info "操作成功" counts as
        // success.
        UtilEntity utilEntity=new UtilEntity();
        utilEntity=new Gson().fromJson(jsonString,utilEntity.getClass());
        if ("操作成功".equals(utilEntity.getReturnInfo())){
            Toast.makeText(this,"举报成功",Toast.LENGTH_LONG).show();
            JuBaoAdapter.pos=1000;
            TaskJuBaoActivity.this.finish();
        }else {
            // Any other reply shows its return info, while the screen stays open and the selection
            // is kept, so the user can submit again.
            Toast.makeText(this,""+utilEntity.getReturnInfo(),Toast.LENGTH_LONG).show();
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
        // The analytics agent is told when this screen resumes and pauses, and this call pairs
        // with the one in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
