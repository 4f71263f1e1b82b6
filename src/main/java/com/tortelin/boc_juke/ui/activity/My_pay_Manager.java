/*
 * Lets the user change the trade password. Submit checks the three inputs on the page and then
 * sends the new and current passwords through the account presenter. The reply returns to setData,
 * which closes the page only when the server text says the operation succeeded. The
 * forgot-password link opens a separate page.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 *
 *交易密码管理
 */
public class My_pay_Manager extends BaseActivity implements OnClickListener, BaseView {

	@Bind(R.id.rel_back)
	RelativeLayout relBack;
	@Bind(R.id.edit_pwd)
	EditText editPwd;//原密码
	@Bind(R.id.edit_new_pwd)
	EditText editNewPwd;//新密码
	@Bind(R.id.edit_new_pwd2)
	EditText editNewPwd2;//重复密码
	@Bind(R.id.btn_submit)
	Button btnSubmit;
	private AccountPresenter mPresenter;

	@Bind(R.id.txt_forget_pwd)
	TextView txtForgetPwd;
	/**
	 * Set in onCreate and never cleared here.
	 */
	public static My_pay_Manager instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_pwd_manager);
		ButterKnife.bind(this);
		getSupportActionBar().hide();
		instance=this;
		mPresenter = new AccountPresenterImpl(this);

		initEvent();
	}

	@Override
	protected void initEvent() {
		relBack.setOnClickListener(this);
		txtForgetPwd.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rel_back://返回
				finish();
				break;
			case R.id.btn_submit://提交
				// Checks run in order and stop at the first failure, so only one message shows:
				// empty new password, empty current password, mismatch, then length. For example,
				// new 12345 repeated as 12345 passes the first three checks and fails at five
				// characters.
				if("".equals(editNewPwd.getText().toString())){
					Toast.makeText(this,"新密码不能为空",Toast.LENGTH_LONG).show();
				}else if("".equals(editPwd.getText().toString())){
					Toast.makeText(this,"当前密码不能为空",Toast.LENGTH_LONG).show();
				}else if(!editNewPwd.getText().toString().equals(editNewPwd2.getText().toString())){
					Toast.makeText(this,"两次密码输入不一致",Toast.LENGTH_LONG).show();
				}else if (editNewPwd.getText().toString().length()<6){
					Toast.makeText(this,"新密码不能少于6位",Toast.LENGTH_LONG).show();
				}else{
					// Only the new and current passwords come from the user; the other arguments
					// are fixed strings.
					mPresenter.changePwd(SP.getUserId(this),"0",editNewPwd.getText().toString(),editPwd.getText().toString(),"1","2","test");
				}
				break;
			case R.id.txt_forget_pwd:
				//忘记交易密码界面
				startActivity(new Intent(this,MyPayForgetPwd.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(MyPayForgetPwd.STATES,"10"));
				break;
		}
	}

	@Override
	public void setData(String result) {
		// Nothing is caught here, so a reply that is not valid JSON throws out of setData.
		UtilEntity entity = new Gson().fromJson(result,UtilEntity.class);
		// Success is judged by the exact reply text, not by a return code; any other text is shown
		// as a toast and the page stays open.
		if("操作成功".equals(entity.getReturnInfo())){
			Toast.makeText(My_pay_Manager.this,"交易密码修改成功",Toast.LENGTH_LONG).show();
			finish();
		}else{
			Toast.makeText(this,""+entity.getReturnInfo(),Toast.LENGTH_LONG).show();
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
