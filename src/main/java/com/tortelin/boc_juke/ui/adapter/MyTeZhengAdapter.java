/*
 * Lists profile features as title and value rows and routes a row tap by its title. A sex row
 * opens a two-button dialog that passes "1" or "2" to My_TeZhneg.setSex. A birthday row opens a
 * date picker whose result goes to My_TeZhneg.setBirthday. The WeChat friend count, current
 * residence and all other rows start their own activities. getView resets the shared calendar to
 * now, and birthday_dialog seeds the picker from it.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.MyTeZhengEntity;
import com.tortelin.boc_juke.ui.activity.MyProvince;
import com.tortelin.boc_juke.ui.activity.MyTeZhengDetail;
import com.tortelin.boc_juke.ui.activity.MyWxFriendCount;
import com.tortelin.boc_juke.ui.activity.My_TeZhneg;
import com.tortelin.boc_juke.util.BocUtil;

import java.util.Calendar;

public class MyTeZhengAdapter extends BaseAdapter {
    private Context context;
    private MyTeZhengEntity entity;
    /**
     * DatePicker months are zero-based, so one is added before padding. Example: year 1990,
     * monthOfYear 2 and day 5 give "19900305", which BocUtil.date2TimeStamp parses as yyyyMMdd
     * before it reaches setBirthday.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // The picked date is stored in the shared calendar, but the next getView call
            // overwrites it with the current time.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String months = monthOfYear + 1 + "";
            if (monthOfYear + 1 <= 9) {
                months = "0" + (monthOfYear + 1);
            }
            String days = dayOfMonth + "";
            if (dayOfMonth <= 9) {
                days = "0" + dayOfMonth;
            }
            dateSet = year + months + days;
            My_TeZhneg.setBirthday(BocUtil.date2TimeStamp(dateSet, "yyyyMMdd"));
        }
    };
    DatePickerDialog datePickerDialog;
    Calendar calendar;
    String dateSet;

    public MyTeZhengAdapter(Context context, MyTeZhengEntity entity) {
        this.entity = entity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return entity.getContent().size();
    }

    @Override
    public Object getItem(int i) {
        return entity.getContent().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.my_tezheng_item, null);
        // calendar is only assigned here, so birthday_dialog needs at least one row to have been
        // bound first.
        calendar = Calendar.getInstance();
        final ViewHolder viewHolder = new ViewHolder(v);
        viewHolder.txtBq.setText(entity.getContent().get(i).getTitle());
        viewHolder.txtContent.setText(entity.getContent().get(i).getContent());
        viewHolder.relAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Titles are matched exactly: "性别" (sex), "生日" (birthday), "微信好友数" (WeChat friend
                // count) and "现居住地" (current residence); any other title opens the detail screen.
                if ("性别".equals(entity.getContent().get(i).getTitle())) {
                    View views = LayoutInflater.from(context).inflate(R.layout.dialog_selector_sex, null);
                    final AlertDialog dialog = new android.app.AlertDialog.Builder(context).setView(views).show();
                    views.findViewById(R.id.man).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            My_TeZhneg.setSex("1");
                            // Either choice closes the dialog after passing the value; closing it
                            // any other way sets nothing.
                            dialog.cancel();
                        }
                    });
                    views.findViewById(R.id.woman).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            My_TeZhneg.setSex("2");
                            dialog.cancel();
                        }
                    });
                } else if ("生日".equals(entity.getContent().get(i).getTitle())) {
                    birthday_dialog();
                } else if ("微信好友数".equals(entity.getContent().get(i).getTitle())) {
                    //跳转 微信好友
                    context.startActivity(new Intent(context, MyWxFriendCount.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(MyWxFriendCount.HYS, viewHolder.txtContent.getText().toString()));
                } else if ("现居住地".equals(entity.getContent().get(i).getTitle())) {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity.
                    context.startActivity(new Intent(context, MyProvince.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    // The detail screen receives the item's id as a string and its title under the
                    // keys MyTeZhengDetail defines.
                    context.startActivity(new Intent(context, MyTeZhengDetail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(MyTeZhengDetail.ID, entity.getContent().get(i).getId() + "")
                            .putExtra(MyTeZhengDetail.NAME, entity.getContent().get(i).getTitle()));
                }
            }
        });
        return v;
    }

    /**
     * A new picker is built each time, opening on the calendar's date, which is the time of the
     * last getView call.
     */
    public void birthday_dialog() {
        datePickerDialog = new DatePickerDialog(context,
                dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }


    static class ViewHolder {
        @Bind(R.id.txt_bq)
        TextView txtBq;
        @Bind(R.id.txt_content)
        TextView txtContent;
        @Bind(R.id.rel_all)
        RelativeLayout relAll;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }

}
