/*
 * Second registration step: it takes the phone number and verification code passed by the previous
 * screen, asks for a password twice and for agreement to the user terms, then registers through
 * the account presenter. The presenter reports back by calling setData with a JSON reply. On
 * success the payload content is decrypted with a key from BocUtil, parsed as the user record,
 * added to BocUtil.user and saved through SP.setUser. The app then opens MainActivity and closes
 * the earlier registration and login screens. The state field makes sure setData acts only on
 * replies that follow a register request.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.Code;
import com.tortelin.boc_juke.model.RegisterContent;
import com.tortelin.boc_juke.model.Register_Model;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.Times;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public class Activity_Register2 extends BaseActivity implements View.OnClickListener, BaseView{
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_pwd2)
    EditText editPwd2;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Created in onCreate with this activity as its view, so results arrive in setData.
     */
    private AccountPresenter mPresenter;
    @Bind(R.id.img_gou)
    ImageButton imgGou;
    @Bind(R.id.txt_web_xy)
    TextView txtWebXy;
    /**
     * tel and yzm are replaced in onCreate by the intent extras, and become null if the caller did
     * not supply them.
     */
    String tel = "";
    String yzm = "";
    Code code = new Code();
    /**
     * 0 until a register request is sent, then 2; setData ignores replies while it is not 2.
     */
    private int state = 0;
    /**
     * 1 means the terms are accepted (isok image) and 0 means they are not; starting at 1 counts
     * them as accepted unless the user taps.
     */
    private int gouState = 1;
    /**
     * Extra keys that the launching screen must use for the code and the phone number.
     */
    public static String YZM = "yzm";
    public static String TEL = "tel";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registers2);
        // Must run before the listeners are set below, because it fills the view fields they use.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mPresenter = new AccountPresenterImpl(this);
        yzm = getIntent().getStringExtra(YZM);
        tel = getIntent().getStringExtra(TEL);
        btnNext.setOnClickListener(this);
        imgGou.setOnClickListener(this);
        txtWebXy.setOnClickListener(this);
        relBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all four views and dispatches on the clicked view's id.
        switch (v.getId()){
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_next:
                // The checks run in order and only the first failure is shown. For example, "abc"
                // typed in both fields with the terms accepted passes the first three checks and
                // stops at the six-character minimum.
                if("".equals(editPwd.getText().toString())){
                    Toast.makeText(Activity_Register2.this,"请输入密码",Toast.LENGTH_LONG).show();
                }else
                if(!editPwd.getText().toString().equals(editPwd2.getText().toString())){
                    Toast.makeText(Activity_Register2.this,"两次密码输入不一致",Toast.LENGTH_LONG).show();
                }else
                if(gouState==0){
                    Toast.makeText(Activity_Register2.this,"请同意聚啦用户协议",Toast.LENGTH_LONG).show();
                }else
                if(editPwd.getText().toString().length()<6){
                    Toast.makeText(Activity_Register2.this,"密码不能少于6位",Toast.LENGTH_LONG).show();
                }else{
                    // Set before the request so that the reply is handled in setData.
                    state=2;
                    mPresenter.register(tel,editPwd.getText().toString(),"",yzm,"2","test");
                }
                break;
            case R.id.img_gou:
                // Toggles between the two states, swapping the image each time.
                if(gouState==1){
                    gouState=0;
                    imgGou.setBackgroundResource(R.mipmap.nook);
                }else
                if(gouState==0){
                    gouState=1;
                    imgGou.setBackgroundResource(R.mipmap.isok);
                }
                break;
            case R.id.txt_web_xy:
                startActivity(new Intent(this, MyFwxy.class) .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }

    @Override
    public void setData(String json) {
        // Only a reply to the register request is processed.
        if(state==2){
            // Key used to decrypt the content field of the reply.
            String keys = BocUtil.toMd5();
            Register_Model model = new Gson().fromJson(json, Register_Model.class);
            // Success is decided solely by an exact match of the reply's return text.
            if ("操作成功".equals(model.getReturnInfo())) {
                try {
                    // Decryption, parsing and saving all sit inside the try. Any exception is
                    // printed, and the screen then stays open without a message.
                    String contentJson = AES256Encryption.decrypt(model.getContent(), keys);

                    RegisterContent registerContent=new Gson().fromJson(contentJson,RegisterContent.class);
                    BocUtil.user.add(registerContent);
                    // Positional arguments; the two empty strings fill slots that this screen does
                    // not supply.
                    SP.setUser(Activity_Register2.this,
                            registerContent.getIsSetFundPwd(), //是否设置资金密码
                            registerContent.getSex(), //性别
                            "",
                            registerContent.getGmtCreate(),
                            registerContent.getStatus(), //用户状态
                            registerContent.getTerminalNo(), //终端号
                            registerContent.getGmtModify(), //修改时间
                            registerContent.getTradeAccount(), //存管账号
                            registerContent.getType(), //用户类型
                            "",
                            registerContent.getId(), //id
                            registerContent.getAddress(),  //地址
                            registerContent.getEmail(), //邮箱
                            registerContent.getAge(), //年龄
                            registerContent.getMoney(),  //金钱
                            registerContent.getAccount(), //用户账号
                            registerContent.getThumb(),  //图片
                            registerContent.getLastLoginTime(),  //最后登入时间
                            registerContent.getMobile(), //电话
                            registerContent.getNickname());//昵称

                    Toast.makeText(Activity_Register2.this, "登录成功", Toast.LENGTH_SHORT).show();

                    Intent intent=new Intent(Activity_Register2.this,MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Finishes both earlier screens so Back does not return to the sign-up flow;
                    // this happens only when the registration screen's static instance is set.
                    if(Activity_Register.instance != null) {
                        Activity_Register.instance.finish();
                        Activity_Login.instance.finish();
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                // Shows the server's return text; the + "" makes a null reply text display as
                // "null".
                Toast.makeText(Activity_Register2.this, model.getReturnInfo() + "", Toast.LENGTH_SHORT).show();
            }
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
