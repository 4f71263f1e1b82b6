/*
 * Shows one bill entry from values passed in the starting Intent: amount, type, title, detail text
 * and time. onCreate reads the extras under the public key constants, formats the amount with a
 * sign chosen by the flow extra and fills the bound text views. The back control finishes the
 * activity.
 */
package com.tortelin.boc_juke.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.umeng.analytics.MobclickAgent;

public class MyZhangDanDetail extends BaseActivity implements BaseView,View.OnClickListener{
    @Bind(R.id.rel_back)
    RelativeLayout     relBack;
    @Bind(R.id.txt_money)
    TextView txtMoney;
    @Bind(R.id.txt_type)
    TextView txtType;
    @Bind(R.id.txt_content)
    TextView txtContent;
    @Bind(R.id.txt_detail)
    TextView txtDetail;
    @Bind(R.id.txt_time)
    TextView txtTime;

    private String    money;
    private String    type;
    private String    content;
    private String    time;
    private String    title;
    private String    flow;

    /**
     * Extra keys a caller must use when starting this screen; each one is read once in onCreate.
     */
    public static String MONEY = "money";
    public static String TYPE = "type";
    public static String CONTENT = "content";
    public static String TIME = "time";
    public static String FLOW = "flow";
    public static String TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_zhangdan_detail);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // A missing extra gives null here.
        money = getIntent().getStringExtra(MONEY);
        type = getIntent().getStringExtra(TYPE);
        content = getIntent().getStringExtra(CONTENT);
        time = getIntent().getStringExtra(TIME);
        flow = getIntent().getStringExtra(FLOW);
        title = getIntent().getStringExtra(TITLE);
        // flow "0" gives a minus sign, and any other value, null included, gives a plus. For
        // example, money "50" shows as -50元 or +50元.
        if ("0".equals(flow)){
            txtMoney.setText("-"+money+"元");
        }else {
            txtMoney.setText("+"+money+"元");
        }
        // Concatenating with an empty string turns a missing title into the text "null" instead of
        // passing null.
        txtContent.setText(""+title);
        txtDetail.setText(content);
        txtTime.setText(time);
        txtType.setText(type);
        relBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rel_back:
                finish();
                break;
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
