/*
 * Login screen: initEvent links to registration and password reset, validates the phone number and
 * password, and calls the presenter's Login. The imgs view toggles whether the password is shown.
 * The presenter answers through setData: a success reply has its content decrypted with the
 * BocUtil key and parsed as the user record, which is added to BocUtil.user before MainActivity
 * opens. onCreate stores the screen in the static instance.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.RegisterContent;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseActivity implements View.OnClickListener, BaseView{
	@Bind(R.id.btn_login)
	Button btn_login;
	@Bind(R.id.editpwd)
	EditText editpwd;
	@Bind(R.id.imgs)
	ImageView imgs;
	/**
	 * 1 means the password is hidden and 2 means it is visible; imgs switches between them.
	 */
	int mInputPwdType = 1;


	@Bind(R.id.txt_register)
	TextView txt_register;
	@Bind(R.id.edit_tel)
	EditText editTel;
	@Bind(R.id.txt_forgetpwd)
	TextView txtForgetpwd;
	/**
	 * Static reference to the most recently created login screen, set in onCreate.
	 */
	public static LoginActivity instance  = null;
	UtilEntity entity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logins);
		instance = this;
		getSupportActionBar().hide();
		ButterKnife.bind(this);
		// Called after bind because it sets listeners on the bound views.
		initEvent();
	}

	private AccountPresenter mPresenter;

	@Override
	protected void initEvent() {
		mPresenter = new AccountPresenterImpl(this);
		txt_register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivity.this, Register.class);
				startActivity(intent);
			}
		});
		btn_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counts raw characters, so a 10-digit entry such as "1380013800" is rejected
				// before the password check.
				if(editTel.getText().length()!=11){
					Toast.makeText(LoginActivity.this,"手机密码输入不正确",Toast.LENGTH_LONG).show();
				}else
				if("".equals(editpwd.getText().toString())){
					Toast.makeText(LoginActivity.this,"密码不能为空",Toast.LENGTH_LONG).show();
				}else{
					mPresenter.Login(editTel.getText().toString(), editpwd.getText().toString(), "0", "2", "test");
				}

			}
		});
		txtForgetpwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
				startActivity(intent);
			}
		});
		// The other three views use their own anonymous listeners; only imgs goes through this
		// class's onClick.
		imgs.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.imgs:
				if (mInputPwdType == 1) {
					// Shows the typed password.
					editpwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					mInputPwdType = 2;
				} else {
					// The text class combined with the password variation hides the typed
					// characters again.
					editpwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
					mInputPwdType = 1;
				}
				break;

		}
	}

	@Override
	public void setData(String json) {
		// Every reply is treated as a login reply, because this screen sends no other request.
		entity = new Gson().fromJson(json, UtilEntity.class);
		if ("操作成功".equals(entity.getReturnInfo())) {
			String keys = BocUtil.toMd5();

			// Not wrapped in a try, so any exception from decryption or parsing propagates out of
			// setData.
			String contentJson = AES256Encryption.decrypt(entity.getContent(), keys);
			RegisterContent registerContent = new Gson().fromJson(contentJson, RegisterContent.class);
			BocUtil.user.add(registerContent);
			Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
			Intent intent=new Intent(LoginActivity.this,MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The login screen itself is not finished here.
			startActivity(intent);
		} else {
			Toast.makeText(LoginActivity.this, entity.getReturnInfo() + "", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics session tracking is paired with the onPause call below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


}
