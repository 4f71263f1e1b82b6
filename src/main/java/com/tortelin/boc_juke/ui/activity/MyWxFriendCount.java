/*
 * Lets the user enter a friend count, attach a picture and post both in a single form request.
 * imgXz opens MediaChoseActivity, and onActivityResult shrinks the first chosen file, stores it as
 * Base64 PNG text in photo, and shows a preview. The save button refuses to send until photo is
 * non-empty. It then posts the typed count and the image with OkHttp. The asynchronous callback
 * hands results to handler, which toasts the reply on the main thread and, on success, restarts
 * My_TeZhneg and closes this screen.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.JsonUtil;
import com.tortelin.boc_juke.util.SP;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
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

//我的微信朋友数
public class MyWxFriendCount extends BaseActivity implements BaseView {

    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.rel_bc)
    RelativeLayout relBc;
    @Bind(R.id.edit_num)
    EditText editNum;
    @Bind(R.id.img_xz)
    ImageView imgXz;
    /**
     * Intent extra key under which the caller passes the current count; it is read once in
     * onCreate.
     */
    public static String HYS = "hys";
    private String hys;

    /**
     * Base64 text of the compressed picked image. An empty string means no image has been chosen
     * yet, which the save click rejects with a toast.
     */
    String photo = "";
    Bitmap bitmap;

    @Bind(R.id.imageView)
    ImageView imgPhoto;
    @Bind(R.id.textView37)
    TextView txtUploadHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wx_friend);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        hys = getIntent().getStringExtra(HYS);
        // The incoming value fills the field unless it equals the placeholder label. If the extra
        // is absent, hys is null and the concatenation shows the text null.
        if (!"未设置".equals(hys)) {
            editNum.setText("" + hys);
        }

        imgXz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyWxFriendCount.this, MediaChoseActivity.class);
                intent.putExtra("chose_mode", 0);
                // Request code 1000 is never checked in onActivityResult, which treats any
                // RESULT_OK result as an image pick.
                startActivityForResult(intent, 1000);
            }
        });

        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        relBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the image is required; the typed count is sent as it is, even when empty.
                if (!"".equals(photo)) {
                    OkHttpClient client = new OkHttpClient();
                    // The form has two fields. content is the JsonUtil.encrypt() output of the
                    // account id, the typed count, the terminal number "2" and the token "test".
                    // img[0] is the image as a data URI with a PNG prefix.
                    RequestBody body = new FormEncodingBuilder()
                            .add("content", new JsonUtil().
                                    setParam("account", SP.getUserId(MyWxFriendCount.this)).
                                    setParam("wechatfs", editNum.getText().toString()).
                                    setParam("terminalNo", "2").
                                    setParam("token", "test").
                                    encrypt())
                            .add("img[0]", "data:image/png;base64," + photo)
                            .build();

                    Request request = new Request.Builder()
                            .url("http://api.example:6010/index.php/user/setUserWechatfs")
                            .post(body)
                            .build();

                    // enqueue runs the call on a background thread. For that reason the callbacks
                    // below touch no views and pass their outcome to handler as messages.
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            // Message code 10 makes handler toast the mess text and keep this
                            // screen open.
                            Message message = handler.obtainMessage(10);
                            message.getData().putString("mess", "网络不给力");
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onResponse(Response response) throws IOException {
                            Dialogs.dismis();
                            // If the body cannot be read or parsed, the exception is dropped and
                            // no message is sent, so the user sees no toast.
                            try {
                                String data = response.body().string();
                                UtilEntity entity = new Gson().fromJson(data, UtilEntity.class);
                                // "0000" is the only success code and is sent as message 100.
                                // Every other code is sent as 10. Both messages carry the server's
                                // returnInfo as mess.
                                if ("0000".equals(entity.getReturnNo())) {
                                    Message message = new Message();
                                    message.what = 100;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mess", "" + entity.getReturnInfo());
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 10;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mess", "" + entity.getReturnInfo());
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                } else {
                    Toast.makeText(MyWxFriendCount.this, "请选择图片", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Assigned on the main thread at the end of onCreate, so handleMessage runs on the main
        // thread. The listeners above read handler only when a request finishes, and by then it is
        // set.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 10:
                        Toast.makeText(MyWxFriendCount.this, "" + msg.getData().get("mess"), Toast.LENGTH_LONG).show();
                        break;
                    case 100:
                        Toast.makeText(MyWxFriendCount.this, "" + msg.getData().get("mess"), Toast.LENGTH_LONG).show();
                        // Any running My_TeZhneg found through its static getInstance is finished
                        // first, so the newly started one replaces it instead of stacking a second
                        // copy.
                        if (My_TeZhneg.getInstance() != null) {
                            My_TeZhneg.getInstance().finish();
                        }
                        startActivity(new Intent(MyWxFriendCount.this, My_TeZhneg.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        MyWxFriendCount.this.finish();
                        break;
                }
            }
        };
    }

    private Handler handler;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves photo and the preview unchanged.
        if (resultCode == RESULT_OK) {
            //获取到返回字符串数组
            ArrayList<String> paths = data.getStringArrayListExtra("data"); //paths为字符串类型的ArrayList
            if (data != null) {

                Dialogs.shows(MyWxFriendCount.this, "请稍候");

                //压缩图片用
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Asks the decoder to shrink each side by about 20. Android may round this down to
                // the power of two 16, so a 4000×3000 file decodes to roughly 250×187, which keeps
                // the Base64 form field small.
                opts.inSampleSize = 20;
                bitmap = BitmapFactory.decodeFile(paths.get(0), opts);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 30 is ignored; the output size comes only
                // from the downsampling above.
                bitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);
                try {
                    // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns
                    // the written bytes afterwards.
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                byte[] buffer = baos.toByteArray();
                System.out.println("图片的大小：" + buffer.length);
                // Base64.DEFAULT wraps lines every 76 characters, and the string goes into the
                // form unchanged after the data URI prefix.
                photo = Base64.encodeToString(buffer, 0, buffer.length,
                        Base64.DEFAULT);

                // Glide loads the preview from the original file path, not from the downsampled
                // bitmap, so the preview is not reduced.
                Glide.with(MyWxFriendCount.this).load(paths.get(0)).into(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
                txtUploadHint.setVisibility(View.GONE);

                // Decoding and encoding run on the main thread within this call, so the dialog
                // shown above closes before the method returns.
                Dialogs.dismis();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause, so the analytics session covers only the time this
        // screen is in the foreground.
        MobclickAgent.onResume(MyWxFriendCount.this);         //友盟统计
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(MyWxFriendCount.this);           //友盟统计
    }
}
