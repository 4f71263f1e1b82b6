/*
 * Shows the signed-in user's profile and starts the screens that edit it. onCreate binds the
 * views, hides the content and requests the user info. Each result string delivered to setData is
 * parsed according to the int state. State 0 decrypts the profile into datumEntity, fills the text
 * views and reveals the content. Row clicks open other activities and pass values from
 * datumEntity, and the logout row clears stored preferences. Picking an avatar compresses the
 * photo and uploads it with OkHttp on a background thread, then reports back to the main thread
 * through handler.
 */
package com.tortelin.boc_juke.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.DatumEntity;
import com.tortelin.boc_juke.model.UploadImgEntity;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.presenter.impl.AccountPresenterImpl;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.AES256Encryption;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.CircularImage;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.JsonUtil;
import com.tortelin.boc_juke.util.SP;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;
import com.wq.photo.MediaChoseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class My_Datum extends BaseActivity implements View.OnClickListener,BaseView {
    /**
     * Static reference to the current screen, set in onCreate. It keeps pointing at the activity
     * until another instance replaces it.
     */
    public static My_Datum instance = null;

    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.cover_user_photo)
    CircularImage coverUserPhoto;
    @Bind(R.id.rel_bind_phone)
    RelativeLayout relBindPhone;
    @Bind(R.id.rel_pwd_manager)
    RelativeLayout relPwdManager;
    @Bind(R.id.rel_tezheng)
    RelativeLayout relTezheng;
    @Bind(R.id.txt_nickname)
    TextView txtNickname;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_mobile)
    TextView txtMobile;
    @Bind(R.id.txt_trade_account)
    TextView txtTradeAccount;
    @Bind(R.id.txt_sex)
    TextView txtSex;
    @Bind(R.id.txt_age)
    TextView txtAge;
    @Bind(R.id.txt_shouhuo_address)
    TextView txtShouhuoAddress;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.lin_all)
    LinearLayout linAll;
    ProgressDialog mLoading;
    /**
     * Created in onCreate on the main thread, so handleMessage runs there. It is the only route by
     * which the OkHttp upload callback reaches the views.
     */
    private Handler handler;
	@Bind(R.id.rel_sex)
	RelativeLayout relSex;
	@Bind(R.id.rel_nick)
	RelativeLayout relNick;
	@Bind(R.id.rel_zfb)
	RelativeLayout relZfb;
	@Bind(R.id.rel_shouhuo)
	RelativeLayout relShouhuo;
	@Bind(R.id.zhuxiao)
	RelativeLayout zhuxiao;
	/**
	 * Filled only when setData succeeds in state 0. The bind-phone, nickname, password and
	 * trade-account row clicks all read values from it.
	 */
	DatumEntity datumEntity;
	UtilEntity entity;
	/**
	 * Selects the parsing branch in setData. It is 0 during the initial profile load, 1 after an
	 * avatar upload starts, and 3 after a sex is picked in the dialog.
	 */
	private int state = 0;
	/**
	 * Holds "男" (male) or "女" (female) from the sex dialog. It is empty until a choice is made.
	 */
	private String sex = "";
	@Bind(R.id.rel_dsf_login)
	RelativeLayout relDsfLogin;
	private AccountPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_datum);
        // Must run before initEvent and linAll below, since those dereference the bound fields.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        instance = this;
        // The content stays hidden until setData's state-0 branch receives a successful profile.
        linAll.setVisibility(View.GONE
        );
        mPresenter=new AccountPresenterImpl(this);
        initEvent();
        // Reset to 0 so the result of the request below is parsed as the profile.
        state = 0;
        // The three literals equal the type, terminalNo and token values that the avatar upload
        // puts into its encrypted content.
        mPresenter.userGetInfo(SP.getUserId(this), "0", "2", "test");

		// Built after the request is sent. Its only sender is the upload callback, which can run
		// only after a photo is picked, so handler already exists by then.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 100:
						// For what 100, "mess" carries the local path of the picked file, so the
						// avatar shows that file rather than a server address.
						String photoPath = (String) msg.getData().get("mess");
						Glide.with(My_Datum.this).load(photoPath).into(coverUserPhoto);
						Toast.makeText(My_Datum.this, "修改成功", Toast.LENGTH_LONG).show();
						break;
					// For what 10, the toast shows the server's returnInfo.
					case 10:
						String info = (String) msg.getData().get("mess");
						Toast.makeText(My_Datum.this, "" + info, Toast.LENGTH_LONG).show();
						break;
				}

			}
		};
    }

    @Override
    protected void initEvent() {
        // Every row shares this activity as its listener, and onClick dispatches on the view id.
        relBack.setOnClickListener(this);
        relBindPhone.setOnClickListener(this);
        relPwdManager.setOnClickListener(this);
        relTezheng.setOnClickListener(this);
        coverUserPhoto.setOnClickListener(this);
		relSex.setOnClickListener(this);
		relNick.setOnClickListener(this);
		relZfb.setOnClickListener(this);
		relShouhuo.setOnClickListener(this);
		zhuxiao.setOnClickListener(this);
		relDsfLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
            // Opens the photo picker with chose_mode 0. onActivityResult checks only resultCode,
            // so the request code 1000 is never compared.
            case R.id.cover_user_photo:
                //调用wq photo相册
                Intent intent = new Intent(My_Datum.this, MediaChoseActivity.class);
                intent.putExtra("chose_mode", 0);
                //requestcode=1000
                startActivityForResult(intent, 1000);
                break;
            case R.id.rel_bind_phone:
                // The current mobile number is passed under My_Bind_Phone.PHONE.
                startActivity(new Intent(this, My_Bind_Phone.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(My_Bind_Phone.PHONE, datumEntity.getMobile()));
                break;
			case R.id.rel_nick:
				startActivity(new Intent(this, MyEditNickActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.putExtra(MyEditNickActivity.NAME, datumEntity.getNickname()));
				break;
            case R.id.rel_pwd_manager:
                startActivity(new Intent(this, My_Pwd_Manager.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.putExtra(My_Pwd_Manager.IS_SET_PAYPWD, datumEntity.getIsSetFundPwd()));
                break;
			case R.id.rel_zfb:
				// A null or empty trade account opens MyScBindZfb. Any other value opens MyBindZfb
				// with the stored values as extras.
				if("".equals(datumEntity.getTradeAccount())||datumEntity.getTradeAccount()==null)
				{
					startActivity(new Intent(this, MyScBindZfb.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
				else {
					startActivity(new Intent(this, MyBindZfb.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							.putExtra(MyBindZfb.ACCOUNT, ""+datumEntity.getTradeAccount())
							.putExtra(MyBindZfb.NAME, ""+datumEntity.getTradeAccount())
							.putExtra(MyBindZfb.TEL, ""+datumEntity.getMobile()));
				}


				break;
			case R.id.rel_sex:
				//弹出选择性别
				View view = LayoutInflater.from(this).inflate(R.layout.dialog_selector_sex,null);
				// The dialog is built and shown in one step. The final local lets both choice
				// listeners cancel it.
				final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
				view.findViewById(R.id.man).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// A choice only stores state 3 and the sex string, then closes the dialog.
						// setData's state-3 branch does nothing.
						state = 3;
						sex = "男";
						dialog.cancel();

					}
				});
				view.findViewById(R.id.woman).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						state = 3;
						sex="女";
						dialog.cancel();
					}
				});
				break;
            case R.id.rel_tezheng:
                startActivity(new Intent(this, My_TeZhneg.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
			case R.id.rel_dsf_login:
				startActivity(new Intent(this,MyDsfLogin.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				break;
			case R.id.rel_shouhuo:
				startActivity(new Intent(this, My_ShouHuo_Address.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				break;
			case R.id.zhuxiao:
				// A confirmation dialog guards logout. The negative button only dismisses it.
				new AlertDialog.Builder(this).setMessage("确定注销当前帐号吗？")
						.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Logout resets BocUtil.user and clears the "userinfo" preferences
								// with a synchronous commit. It then opens the login screen and
								// finishes both this activity and the main activity.
								BocUtil.user = new ArrayList<>();
								SharedPreferences sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = sp.edit();
								editor.clear();
								editor.commit();
								Intent intent = new Intent(My_Datum.this, Activity_Login.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
								finish();
								MainActivity.getInstance().finish();
							}
						}).setNegativeButton("我按错了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
				break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result is handled, from whichever request.
        if (resultCode == RESULT_OK) {
            //加载多媒体选择列表保存在data
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            if (data != null) {
                Dialogs.shows(My_Datum.this, "请稍候");
                // inSampleSize 2 decodes at half width and half height: a 4000x3000 photo becomes
                // 2000x1500, a quarter of the pixels.
                BitmapFactory.Options options = new BitmapFactory.Options();
                //压缩比例为原图变成原来的1/2
                options.inSampleSize = 2;
                Bitmap bitmap = BitmapFactory.decodeFile(paths.get(0), options);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                //压缩比例为30（百分比）生成字节输出流
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                try {
                    //关闭baos
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //获取字节数组
                byte[] buffer = baos.toByteArray();
                System.out.println("图片的大小：" + buffer.length);
                // Base64.DEFAULT wraps lines, so the encoded text contains newline characters.
                String photo = Base64.encodeToString(buffer, 0, buffer.length, Base64.DEFAULT);
                String img = "{img:[data:image/png;base64," + photo + "]";
                // Later setData results are now parsed by the upload branch.
                state = 1;
                OkHttpClient client = new OkHttpClient();
                // The form carries two fields: the JsonUtil parameters encrypted into "content",
                // and the image as a base64 data URI in "img[0]".
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("content", new JsonUtil().setParam("account", SP.getUserId(My_Datum.this)).setParam("type", "0").setParam("terminalNo", "2").setParam("token", "test").encrypt())
                        .add("img[0]", "data:image/png;base64," + photo)
                        .build();
                final Request request = new Request.Builder()
                        .url("http://app-server.example:6010/index.php/user/setHeadThumb")
                        .post(requestBody)
                        .build();
                //okhttp异步方法
                Call call = client.newCall(request);
                // enqueue runs the callbacks on an OkHttp background thread, so results reach the
                // views only through handler.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // On a network failure the progress dialog is closed and no message is
                        // shown.
                        Dialogs.dismis();
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        Dialogs.dismis();
                        String json = response.body().string();
                        UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
                        // Success is return code "0000". Any other code forwards returnInfo as
                        // what 10.
                        if ("0000".equals(entity.getReturnNo())) {
                            Message msg = new Message();
                            msg.what = 100;
                            Bundle bundle = new Bundle();
                            bundle.putString("mess", "" + paths.get(0));
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 10;
                            Bundle bundle = new Bundle();
                            bundle.putString("mess", "" + entity.getReturnInfo());
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setData(String result) {
        // Upload branch: success is judged by the returnInfo text "操作成功" (operation succeeded).
        // The content is then decrypted with the key from BocUtil.toMd5().
        if (state == 1) {
            entity = new UtilEntity();
            entity = new Gson().fromJson(result, entity.getClass());
            if ("操作成功".equals(entity.getReturnInfo())) {
                String keys = BocUtil.toMd5();
                String strs = AES256Encryption.decrypt(entity.getContent(), keys);
                UploadImgEntity uploadEntity = new Gson().fromJson(strs, UploadImgEntity.class);
            } else {
                Toast.makeText(this, "" + entity.getReturnInfo(), Toast.LENGTH_SHORT).show();
            }
        } else if (state == 0) {
            entity = new UtilEntity();
            entity = new Gson().fromJson(result, entity.getClass());
            // Profile branch: only a successful result reveals linAll and replaces datumEntity.
            // Otherwise a toast shows returnInfo.
            if ("操作成功".equals(entity.getReturnInfo())) {
                linAll.setVisibility(View.VISIBLE);
                String keys = BocUtil.toMd5();
                // The content is AES-decrypted with the key from BocUtil.toMd5() before Gson
                // parses it as DatumEntity JSON.
                String strs = AES256Encryption.decrypt(entity.getContent(), keys);
                datumEntity = new DatumEntity();
                datumEntity = new Gson().fromJson(strs, datumEntity.getClass());
                Glide.with(this).load( datumEntity.getThumb()).into(coverUserPhoto);
                txtNickname.setText(datumEntity.getNickname());
                txtName.setText(datumEntity.getAccount());
				// The mobile number goes through BocUtil.hideTel before display.
				txtMobile.setText(BocUtil.hideTel(datumEntity.getMobile()));
                txtTradeAccount.setText(datumEntity.getTradeAccount());
				// Sex codes map "0" to 保密 (undisclosed), "1" to 男 (male) and "2" to 女 (female).
				// Any other value leaves txtSex unchanged.
				if("0".equals(datumEntity.getSex())){
					txtSex.setText("保密");
				}else if("1".equals(datumEntity.getSex())){
					txtSex.setText("男");
				}else if("2".equals(datumEntity.getSex())){
					txtSex.setText("女");
				}
                txtAge.setText(datumEntity.getAge());

            } else {
                Toast.makeText(this, "" + entity.getReturnInfo(), Toast.LENGTH_SHORT).show();
            }
        }else if(state==3){
		}


    }

    @Override
    public void showLoading() {
        // Shows the shared progress dialog with "请稍等" ("please wait"). hideLoading closes it
        // through Dialogs.dismis.
        Dialogs.shows(this, "请稍等");
    }

    @Override
    public void hideLoading() {
        Dialogs.dismis();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The Umeng onResume and onPause calls are paired so analytics can time each visit to this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
