package com.tortelin.boc_juke.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tortelin.boc_juke.model.RegisterContent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BocUtil {

    /** The device id, sent as every request's "token"; the launcher sets it. */
    public static String IMEI;
    public static String token;
    /** The signed-in user. */
    public static List<RegisterContent> user = new ArrayList<>();
    /** 1 once signed in today; 1 once the profile is complete. */
    public static int isSign;
    public static int isPerfectData;

    /** The key of the encrypted requests and replies. */
    public static String toMd5() {
        return Times.md5("BocJkq");
    }

    /** WeChat's SDK isn't in this build, so there is no app id to register. */
    public static void weixin(Context context) {
    }

    /** Gives a ListView inside a ScrollView or a header the height of all its rows. */
    public static void fixListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** Unix seconds as "yyyy-MM-dd HH:mm". */
    public static String getDate(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    /** 13812345678 as 138****5678. */
    public static String hideTel(String tel) {
        if (tel == null || tel.length() < 11) {
            return tel;
        }
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }

    /** A date in the given format as unix seconds. */
    public static String date2TimeStamp(String date, String format) {
        try {
            return String.valueOf(new SimpleDateFormat(format).parse(date).getTime() / 1000);
        } catch (Exception e) {
            return "";
        }
    }
}
