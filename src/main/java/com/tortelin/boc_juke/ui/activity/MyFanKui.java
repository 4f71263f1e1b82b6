/*
 * Feedback screen that lists the user's earlier feedback and lets them send a new message. A
 * header view holding the input box and a remaining-character counter is inflated and added to the
 * list, and onCreate requests page 1 with 5 entries at once. The list request and the send request
 * both report to the single setData callback, so the state field records which request was made
 * last: "1" for the list and "2" for a send. A successful send reopens this screen, which reloads
 * the list.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.MFanKuiListEntity;
import com.tortelin.boc_juke.model.MyFaKuiAddEntity;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.MyFanKuiAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的反馈意见
 */
public class MyFanKui extends BaseActivity implements BaseView,View.OnClickListener {
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.rel_submit)
    RelativeLayout relSubmit;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.textView)
    TextView txtEmpty;
    private EditText edit_content;
    private TextView txt_zishu;
    View view;
    private AccountPresenter mPresenter;
    int pageNo=1;
    int pageSize=5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_fankui);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mPresenter=new AccountPresenterImpl(this);
        // State is set before the query so that the list reply is parsed as a feedback list.
        state="1";
        mPresenter.query(""+pageNo,""+pageSize, SP.getUserId(this),"2","test");


        // The header is inflated without a parent, and initView must look up its views before the
        // text watcher below is attached, because edit_content and txt_zishu come from this
        // header.
        view= LayoutInflater.from(this).inflate(R.layout.my_fankui_head,null);
        initView();
        listView.addHeaderView(view);
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        relSubmit.setOnClickListener(this);

        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Here i1 is the number of characters about to be replaced and charSequence is
                // still the old text, so the counter shows what remains before the edit.
                if (i1 > 0) {
                    txt_zishu.setText(255-charSequence.length() + "/255字");

                } else {
                    txt_zishu.setText("255字");
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The counter is 255 minus the current length, so 20 characters give "235/255字". A
                // deletion that leaves text still shows the remainder, and an empty box resets to
                // the plain "255字" label.
                if (i2 > 0) {
                    txt_zishu.setText(255-charSequence.length() + "/255字");
                } else if (charSequence.length() > 0) {
                    txt_zishu.setText(255-charSequence.length() + "/255字");
                } else {
                    txt_zishu.setText("255字");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initView() {
        edit_content=(EditText)view.findViewById(R.id.edit_content);
        txt_zishu=(TextView)view.findViewById(R.id.txt_zishu);
    }
    String  state="1";
    @Override
    public void setData(String content) {
        if ("1".equals(state)){
            UtilEntity mode = new Gson().fromJson(content, UtilEntity.class);
            if ("操作成功".equals(mode.getReturnInfo())){
                // The payload content is decrypted with a key from BocUtil.toMd5 before it is
                // parsed as the list.
                String key= BocUtil.toMd5();
                String json= AES256Encryption.decrypt(mode.getContent(),key);
                MFanKuiListEntity feedbacks = new Gson().fromJson(json, MFanKuiListEntity.class);
                // The adapter is set in both branches, and only a non-empty list hides the
                // empty-state text.
                if (feedbacks.getItems().size()>0){
                  txtEmpty.setVisibility(View.GONE);
                    MyFanKuiAdapter adapter=new MyFanKuiAdapter(this,feedbacks);
                    listView.setAdapter(adapter);
                }else {
                    MyFanKuiAdapter adapter=new MyFanKuiAdapter(this,feedbacks);
                    listView.setAdapter(adapter);
                }
            }
        }else if ("2".equals(state)){
            UtilEntity mode = new Gson().fromJson(content, UtilEntity.class);
            if ("操作成功".equals(mode.getReturnInfo())){
                String key= BocUtil.toMd5();
                String json= AES256Encryption.decrypt(mode.getContent(),key);
                MyFaKuiAddEntity added = new Gson().fromJson(json, MyFaKuiAddEntity.class);
                Toast.makeText(this,""+added.getMsg(),Toast.LENGTH_LONG).show();
                // Starting a fresh copy and finishing this one reloads page 1 from the server and
                // empties the input.
                startActivity(new Intent(this,MyFanKui.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rel_submit:
               // The length counts every character, so 11 characters are refused and 12 are sent.
               // State switches to 2 only when a send is actually made.
               if (edit_content.getText().toString().length()<12){
                   Toast.makeText(this,"反馈不能少于12个字",Toast.LENGTH_LONG).show();
               }else {
                   state="2";
                   mPresenter.send(edit_content.getText().toString(), SP.getUserId(this),"2","test");
               }

                break;

        }

    }

    @Override
    public void showLoading() {
        Dialogs.shows(this,"请稍等");

    }

    @Override
    public void hideLoading() {
        // Any exception thrown while dismissing the dialog is caught and ignored here.
        try{

            Dialogs.dismis();
        }catch (Exception e)
        {

        }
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
