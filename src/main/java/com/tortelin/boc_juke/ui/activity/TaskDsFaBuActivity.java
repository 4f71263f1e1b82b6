/*
 * Lets the user post text with images for a reward task and uploads them to a server. onCreate
 * reads the task id and binds a grid of images, a 70-character counter for the text box, and back
 * and submit buttons. onActivityResult replaces the grid's paths with those returned by an image
 * picker. On submit, the text and each image (downscaled, JPEG-compressed and Base64-encoded) are
 * posted as a form on a background OkHttp call, and the reply is turned into messages for a
 * main-thread Handler. That Handler shows the server message on failure, or on success opens the
 * reward list for the task and closes this screen.
 */
package com.tortelin.boc_juke.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.ui.adapter.FaBuAdapter;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.JsonUtil;
import com.tortelin.boc_juke.util.NoScroolGridView;
import com.tortelin.boc_juke.util.SP;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//打赏任务发布页面
public class TaskDsFaBuActivity extends BaseActivity implements BaseView, View.OnClickListener {
    /**
     * Intent extra keys for the image count and the task id passed by the caller.
     */
    public static String IMGSIZE="imgsize";
    public static String TASKID="taskid";
    private int imgsize;
    private String taskid;
    //页面关闭
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    //确认提交
    @Bind(R.id.rel_submit)
    RelativeLayout relSubmit;

    //发布内容输入
    @Bind(R.id.edit_content)
    EditText editContent;
    //判断字数
    @Bind(R.id.txt_zishu)
    TextView txtZishu;
    //展示上传图片
    @Bind(R.id.gridView)
    NoScroolGridView gridView;
    /**
     * Created in onCreate on the main thread, so messages sent from the network callback are
     * handled on the UI thread, where toasts and activity starts run.
     */
    private Handler handler;
    //添加图片控件
    private ArrayList<String> list=new ArrayList<>();

    /**
     * Last list of picked paths. onActivityResult keeps it equal to paths, and the upload reads
     * paths.
     */
    private ArrayList<String> imgpath=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_ds_fabu);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        //上托图片张数
        imgsize = getIntent().getIntExtra(IMGSIZE,0);
        //taskId
        taskid = getIntent().getStringExtra(TASKID);

        // Starts the grid with the empty list; onActivityResult swaps in a new adapter once images
        // are picked.
        FaBuAdapter adapters=new FaBuAdapter(this,list);
        gridView.setAdapter(adapters);

        //页面关闭
        relBack.setOnClickListener(this);
        //确认提交
        relSubmit.setOnClickListener(this);

        editZihu();
        //handler接收消息
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // what 10 carries the server message under "mess"; what 100 means the post
                // succeeded.
                switch (msg.what) {
                    case 10://失败
                        Bundle b = msg.getData();
                        String info = b.getString("mess");
                        Toast.makeText(TaskDsFaBuActivity.this, "" + info, Toast.LENGTH_LONG).show();
                        break;
                    case 100://成功，发布成功页面
                        Toast.makeText(TaskDsFaBuActivity.this, "发布成功", Toast.LENGTH_LONG).show();
                        //发布成功页面
                        startActivity(new Intent(TaskDsFaBuActivity.this, TaskDaShangListview.class).putExtra(TaskDaShangDetail.POSITION, taskid).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        // Finishes the reward list instance already open, so the one just started
                        // replaces it, then closes this screen.
                        if (TaskDaShangListview.instance != null) TaskDaShangListview.instance.finish();
                        finish();
                        break;

                    default:
                        break;
                }
            }
        };
        //监听回车事件
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes hardware Enter key events so no line break is inserted. Editor actions
                // without a key event return false and get default handling.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        return true;// 禁止输入回车
                    }
                }
                return false;
            }
        });
    }
    //判断发布字数
    private void editZihu() {
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Shows how many of 70 characters are left, based on the text length before the
                // edit. For example, 12 characters gives "58/70字". The counter only reports the
                // count and does not block further typing.
                if(count>0){
                    txtZishu.setText(70-s.length()+"/70字");
                }else {
                    txtZishu.setText("70字");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // After the edit, count is the number of characters inserted. The remaining count
                // shows while any text is left, and the bare "70字" label appears only when the box
                // is empty.
                if(count>0){
                    txtZishu.setText(70-s.length()+"/70字");
                }else if(s.length()>0){
                    txtZishu.setText(70-s.length()+"/70字");
                }else {
                    txtZishu.setText("70字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
//选择图片返回的数据
    ArrayList<String> paths=new ArrayList<>();
    /**
     * Both picker results replace paths and imgpath with the returned list and rebuild the grid
     * adapter. RESULT_OK reads the "data" extra, and result code 123 reads the "urls" extra. Any
     * other result, or null data, keeps the previous selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否是从图片选择器返回的结果
        if(resultCode == RESULT_OK){
            if(data!=null){
                paths=new ArrayList<>();
                paths=data.getStringArrayListExtra("data");
                imgpath=paths;
                FaBuAdapter adapters=new FaBuAdapter(this, paths);
                gridView.setAdapter(adapters);
            }
        }else if(resultCode == 123){//多选
            if(data!=null){
                paths=new ArrayList<>();
                paths=data.getStringArrayListExtra("urls");
                imgpath=paths;
                FaBuAdapter adapters=new FaBuAdapter(this, paths);
                gridView.setAdapter(adapters);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rel_back://页面关闭
                finish();
                break;
            case R.id.rel_submit://确认提交
                List<String> lists= new ArrayList<>();
                // The wait dialog opens before validation, so each early-exit branch below has to
                // dismiss it.
                Dialogs.shows(TaskDsFaBuActivity.this,"请稍候");
                Request request;
                RequestBody body = null;

                OkHttpClient client = new OkHttpClient();

                // Empty text, or no picked images, stops here with a toast, and no request is
                // made.
                if(editContent.getText().toString().length()>0){
                    if(paths.size()>0){
                        for(int i=0;i<paths.size();i++){
                            BitmapFactory.Options options=new BitmapFactory.Options();
                            // Decodes each image at reduced resolution and compresses it as JPEG
                            // at quality 30 before encoding, keeping the form body small.
                            options.inSampleSize=3;
                            Bitmap bitmap=BitmapFactory.decodeFile(paths.get(i),options);

                            ByteArrayOutputStream baos=new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG,30,baos);
                            try {
                                baos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            byte[] buffer=baos.toByteArray();
                            System.out.println("图片的大小："+buffer.length);
                            // Base64.DEFAULT inserts line breaks into the output; the string goes
                            // into the form as it is.
                            String photo=Base64.encodeToString(buffer, 0, buffer.length, Base64.DEFAULT);
                            lists.add(photo);
                        }
                        // The body is chosen by image count. It holds the encrypted JSON of
                        // account, task id, text, terminal "2" and token "test" under "content".
                        // It also holds one img[i] field per image, each with a data-URI header,
                        // in the same order as paths.
                        if(paths.size()==1){
                            body = new FormEncodingBuilder()
                                    .add("content", new JsonUtil()
                                            .setParam("account", SP.getUserId(this))
                                            .setParam("taskId", taskid)
                                            .setParam("content", editContent.getText().toString())
                                            .setParam("terminalNo", "2")
                                            .setParam("token", "test")
                                            .encrypt())
                                    .add("img[0]", "data:image/png;base64,"+lists.get(0))
                                    .build();

                        }
                        if(paths.size()==2){
                            body = new FormEncodingBuilder()
                                    .add("content", new JsonUtil()
                                            .setParam("account", SP.getUserId(this))
                                            .setParam("taskId", taskid)
                                            .setParam("content", editContent.getText().toString())
                                            .setParam("terminalNo", "2")
                                            .setParam("token", "test")
                                            .encrypt())
                                    .add("img[0]", "data:image/png;base64,"+lists.get(0))
                                    .add("img[1]", "data:image/png;base64,"+lists.get(1))
                                    .build();

                        }
                        if(paths.size()==3){
                            body = new FormEncodingBuilder()
                                    .add("content", new JsonUtil()
                                            .setParam("account", SP.getUserId(this))
                                            .setParam("taskId", taskid)
                                            .setParam("content", editContent.getText().toString())
                                            .setParam("terminalNo", "2")
                                            .setParam("token", "test")
                                            .encrypt())
                                    .add("img[0]", "data:image/png;base64,"+lists.get(0))
                                    .add("img[1]", "data:image/png;base64,"+lists.get(1))
                                    .add("img[2]", "data:image/png;base64,"+lists.get(2))
                                    .build();

                        }
                        if(paths.size()==4){
                            body = new FormEncodingBuilder()
                                    .add("content", new JsonUtil()
                                            .setParam("account", SP.getUserId(this))
                                            .setParam("taskId", taskid)
                                            .setParam("content", editContent.getText().toString())
                                            .setParam("terminalNo", "2")
                                            .setParam("token", "test")
                                            .encrypt())
                                    .add("img[0]", "data:image/png;base64,"+lists.get(0))
                                    .add("img[1]", "data:image/png;base64,"+lists.get(1))

                                    .add("img[2]", "data:image/png;base64,"+lists.get(2))
                                    .add("img[3]", "data:image/png;base64,"+lists.get(3))
                                    .build();

                        }
                        // Posts the form to the reward-task partake endpoint; enqueue runs the
                        // call off the main thread.
                        request = new Request.Builder()
                                .url("http://server.example:6010/index.php/rewardTask/partake")
                                .post(body)
                                .build();
                        client.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
                            @Override
                            public void onFailure(Request request, IOException e) {
                                // On a network failure only the wait dialog closes, and no message
                                // reaches the user.
                                Dialogs.dismis();
                            }
                            @Override
                            public void onResponse(Response response) throws IOException {
                                Dialogs.dismis();
                                // The reply is read and parsed on the OkHttp thread; only the
                                // Handler message crosses back to the UI thread.
                                String json=response.body().string();
                                UtilEntity entity2 = new Gson().fromJson(json, UtilEntity.class);
                                // Success is only the exact reply text "操作成功". Anything else sends
                                // what 10 with the server text under "mess".
                                if ("操作成功".equals(entity2.getReturnInfo())) {
                                    Message message=new Message();
                                    message.what=100;
                                    handler.sendMessage(message);
                                }else {
                                    Message message=new Message();
                                    message.what=10;
                                    Bundle b = new Bundle();
                                    b.putString("mess", ""+entity2.getReturnInfo());
                                    message.setData(b);
                                    handler.sendMessage(message);
                                }
                            }
                        });
                    }else {
                        // No images were picked, so this closes the dialog opened above and asks
                        // for images.
                        Dialogs.dismis();
                        Toast.makeText(this,"图片数量不能为空",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Dialogs.dismis();
                    Toast.makeText(this,"请输入发布内容",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
    /******************友盟统计时长**************************/
    @Override
    public void onResume() {
        // Paired with MobclickAgent.onPause so the analytics agent can time how long this screen
        // stays in the foreground.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
