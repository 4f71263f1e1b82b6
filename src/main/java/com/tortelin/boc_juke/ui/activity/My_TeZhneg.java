/*
 * Shows the user's nickname and a list of profile characteristics, and sends sex or birthday
 * changes through static entry points. The static state string decides how setData reads a reply.
 * With "1", set before the initial getUserCharacteristics query, the reply builds a
 * MyTeZhengAdapter. With "2", set by setSex or setBirthday, a successful reply reopens this screen
 * and finishes the current one. With "3", set when leaving through the back row, the reply is
 * ignored. The static mPresenter and userId are replaced by each onCreate, so the static setters
 * act through the most recently created screen.
 */
package com.tortelin.boc_juke.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.MyTeZhengEntity;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.MyTeZhengAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class My_TeZhneg extends BaseActivity implements BaseView,View.OnClickListener{
    public static My_TeZhneg instance=null;
    
    @Bind(R.id.txt_nickname)
    TextView txtNickname;
    @Bind(R.id.rel_nick)
    RelativeLayout relNick;
    @Bind(R.id.listView3)
    ListView teZhengList;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;


    public static AccountPresenter mPresenter;
    MyTeZhengEntity entity;
    /**
     * Shared across instances, so whichever screen last set it decides how the next reply to
     * setData is parsed.
     */
    private static String state;

    public static String userId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_tezheng);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        instance=this;
        calendar=Calendar.getInstance();
        // Loads the user from SP only when BocUtil.user is empty, before userId is read below.
        if (BocUtil.user.size()<=0) {
            SP.getUser(My_TeZhneg.this);
        }
        userId = SP.getUserId(My_TeZhneg.this);
        mPresenter=new AccountPresenterImpl(this);
        // Set before the query so its reply is parsed as characteristics.
        state="1";
        mPresenter.getUserCharacteristics(SP.getUserId(My_TeZhneg.this),"2","test");
        txtNickname.setText(SP.getUserNickName(My_TeZhneg.this));
        relBack.setOnClickListener(this);
        relNick.setOnClickListener(this);
    }

    /**
     * Sends only when userId is non-empty, but state switches to "2" either way.
     */
    public static void setSex(String sex) {
        state="2";
        if (!"".equals(userId)) {
            mPresenter.setSex(userId, sex, "2", "test");
        }
    }

    /**
     * Unlike setSex, this sends even when userId is empty.
     */
    public static void setBirthday(String birthday) {
        state="2";
        mPresenter.setBirthday(userId,birthday,"2","test");
    }

    @Override
    public void setData(String json) {
        if ("1".equals(state)) {
            entity=new MyTeZhengEntity();
            // Gson builds a new object here, so the empty one made on the line above only supplies
            // the class.
            entity=new Gson().fromJson(json,entity.getClass());
            MyTeZhengAdapter adapter=new MyTeZhengAdapter(My_TeZhneg.this,entity);
            teZhengList.setAdapter(adapter);
        } else if ("2".equals(state)) {
            UtilEntity result=new Gson().fromJson(json,UtilEntity.class);
            if ("操作成功".equals(result.getReturnInfo())) {
                // Starting a fresh copy of this screen and finishing this one re-runs onCreate, so
                // the list is queried again and shows the change.
                startActivity(new Intent(My_TeZhneg.this,My_TeZhneg.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                Toast.makeText(this,"修改成功",Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(My_TeZhneg.this,""+result.getReturnInfo(),Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void setDatas(String json) {
        super.setDatas(json);
    }

    public static My_TeZhneg getInstance() {
        return instance;
    }
    @Override
    public void showLoading() {
        Dialogs.shows(this,"请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }
    Calendar calendar;
    DatePickerDialog datePickerDialog;
    String dateSet;
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The calendar keeps the picked day so the next birthday_dialog opens on it.
            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
            // monthOfYear counts from 0, so a picked month index of 0 is written as 1, and neither
            // month nor day is zero-padded.
            dateSet=""+year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
        }
    };

    public void birthday_dialog() {
        datePickerDialog=new DatePickerDialog(this,dateSetListener,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rel_back:
                // State "3" makes setData ignore the status reply, which may arrive after finish.
                state="3";
                mPresenter.getUserStatus(SP.getUserId(My_TeZhneg.this),"2","2","test");
                finish();
                break;
            case R.id.rel_nick:
                startActivity(new Intent(My_TeZhneg.this,MyEditNickActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(MyEditNickActivity.NAME,SP.getUserNickName(My_TeZhneg.this)));
                break;
        }
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {

        // Only the key-down of the back key sends the status query; the event is still passed on
        // to the superclass.
        if(event.getAction()==KeyEvent.ACTION_DOWN&&KeyEvent.KEYCODE_BACK==keyCode){
            mPresenter.getUserStatus(SP.getUserId(My_TeZhneg.this),"2","2","test");
            finish();
        }

        return super.onKeyDown(keyCode, event);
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
