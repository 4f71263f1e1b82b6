/*
 * Feeds a list of notices from a CommonNoticeEntity, inflating one row per item with a title, a
 * formatted time, an unread marker, a content preview and a checkbox. The state field decides how
 * getView draws the checkboxes, and the three public methods change it. Only rows bound after such
 * a change show it. Ids of checked notices go into the static list, which every instance shares.
 * The parallel lists holds one Integer flag per position, which a row tap toggles to switch
 * between the 14-character preview and the full text.
 */
package com.tortelin.boc_juke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.CommonNoticeEntity;
import com.tortelin.boc_juke.ui.activity.My_Message;
import com.tortelin.boc_juke.util.BocUtil;

import java.util.ArrayList;
import java.util.List;

public class MyMessageAdapters extends BaseAdapter {
	private CommonNoticeEntity entity;
	private Context context;
	/**
	 * Per position, 1 means the next tap marks the notice read and expands it, and 2 means the
	 * next tap truncates it again; it must be at least as long as the item list.
	 */
	public List lists;
	/**
	 * Static, so selected ids outlive this adapter; this class only adds and removes ids, never
	 * clears the list.
	 */
	public static List<String> list = new ArrayList<String>();
	public static List<String> list2 = new ArrayList<String>();

	public MyMessageAdapters(Context context, CommonNoticeEntity entity, List lists) {
		this.entity = entity;
		this.lists = lists;
		this.context = context;
	}

	/**
	 * 1 leaves checkboxes as the layout has them, 2 shows them unchecked, 3 hides them and makes
	 * them unclickable, and 4 shows every row as selected.
	 */
	private int state = 1;
	private int ischeck_state = 1;

	@Override
	public int getCount() {
		// Count and items come straight from the entity, so it and its content must be non-null.
		return entity.getContent().getItems().size();
	}

	@Override
	public Object getItem(int i) {
		return entity.getContent().getItems().get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public void showCheckBoxes() {
		state = 2;
	}

	public void hideCheckBoxes() {
		state = 3;
	}

	public void isqx() {
		state = 4;
		// Selects every item, also those no row has shown yet; ids already in the list are skipped.
		for (CommonNoticeEntity.ContentEntity.ItemsEntity item : entity.getContent().getItems()) {
			if (!list.contains(item.getId())) {
				list.add(item.getId());
			}
		}
	}

	/**
	 * Scratch flag for the duplicate scans below; each use resets it to true so the next scan
	 * starts clean.
	 */
	boolean result = true;

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// A new row is inflated and bound on every call; the recycled view passed in is ignored.
		View v = LayoutInflater.from(context).inflate(R.layout.my_message_items, null);

		final ViewHolder viewHolder = new ViewHolder(v);
		viewHolder.txtTitle.setText(entity.getContent().getItems().get(position).getTitle());
		if (state == 2) {
			viewHolder.check.setButtonDrawable(R.drawable.icon_nocheck);
			viewHolder.check.setVisibility(View.VISIBLE);
		}
		if (state == 3) {
			viewHolder.check.setBackgroundResource(R.drawable.icon_nocheck);
			viewHolder.check.setVisibility(View.GONE);
			viewHolder.check.setClickable(false);
		}

		if (state == 4) {
			// State 4 also adds the id of each row that getView binds, and skips ids already in
			// the list (isqx has added them all).
			for (int i = 0; i < list.size(); i++) {
				if ((entity.getContent().getItems().get(position).getId()).equals(list.get(i))) {
					result = false;
				}
			}
			if (result) {
				list.add(entity.getContent().getItems().get(position).getId());
			}
			result = true;
			viewHolder.check.setButtonDrawable(R.drawable.icon_ischeck);
			viewHolder.check.setClickable(true);
			viewHolder.check.setVisibility(View.VISIBLE);
		}

		try {
			// If the timeline is not a parseable long, or formatting fails, the exception is
			// swallowed and the time text stays as the layout sets it.
			viewHolder.txtTime.setText(BocUtil.getDate(Long.parseLong(entity.getContent().getItems().get(position).getTimeline())));
		} catch (Exception e) {

		}
		// An isRead of 0 shows the unread marker; any other value hides it.
		if (entity.getContent().getItems().get(position).getIsRead() == 0) {
			viewHolder.imageView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.imageView.setVisibility(View.GONE);
		}

		// Example: 20 characters of content show as the first 14 followed by "...", while exactly
		// 14 show in full.
		if (entity.getContent().getItems().get(position).getContent().length() > 14) {
			viewHolder.txtContent.setText(entity.getContent().getItems().get(position).getContent().substring(0, 14) + "...");
		} else {
			viewHolder.txtContent.setText(entity.getContent().getItems().get(position).getContent());
		}

		viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking adds this row's id unless the scan finds it already in the static list,
				// so ids stay unique.
				if (isChecked) {
					viewHolder.check.setButtonDrawable(R.drawable.icon_ischeck);
					for (int i = 0; i < list.size(); i++) {
						if ((entity.getContent().getItems().get(position).getId()).equals(list.get(i))) {
							result = false;
						}
					}
					if (result == true) {
						result = false;
						list.add(entity.getContent().getItems().get(position).getId());
					}

					result = true;
				} else {
					// Unchecking removes the id only when the scan found it; List.remove(Object)
					// drops the first match.
					viewHolder.check.setButtonDrawable(R.drawable.icon_nocheck);

					for (int i = 0; i < list.size(); i++) {
						if ((entity.getContent().getItems().get(position).getId()).equals(list.get(i))) {
							result = false;
						}
					}

					if (result == false) {
						list.remove(entity.getContent().getItems().get(position).getId());
					}
					result = true;
				}
			}
		});
		// A row bound again shows whether its id is selected; checking it runs the listener above,
		// which shows the checked icon.
		viewHolder.check.setChecked(list.contains(entity.getContent().getItems().get(position).getId()));
		viewHolder.linAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The first tap on flag 1 calls My_Message.markNotice with the id, hides the
				// marker, sets isRead to 2, shows the full text and flips the flag to 2. The next
				// tap truncates again and flips it back to 1.
				if (lists.get(position) == Integer.valueOf(1)) {
					My_Message.markNotice(context, entity.getContent().getItems().get(position).getId());
					viewHolder.imageView.setVisibility(View.GONE);
					entity.getContent().getItems().get(position).setIsRead(2);
					viewHolder.txtContent.setText(entity.getContent().getItems().get(position).getContent());
					lists.set(position, Integer.valueOf(2));
				} else {
					if (entity.getContent().getItems().get(position).getContent().length() > 14) {
						viewHolder.txtContent.setText(entity.getContent().getItems().get(position).getContent().substring(0, 14) + "...");
					}
					lists.set(position, Integer.valueOf(1));
				}
			}
		});

		return v;
	}

	/**
	 * ButterKnife fills these fields from the inflated row by resource id in the constructor.
	 */
	static class ViewHolder {
		@Bind(R.id.txt_title)
		TextView txtTitle;
		@Bind(R.id.txt_time)
		TextView txtTime;
		@Bind(R.id.imageView)
		ImageView imageView;
		@Bind(R.id.txt_content)
		TextView txtContent;
		@Bind(R.id.lin_all)
		LinearLayout linAll;
		@Bind(R.id.checkBox4)
		CheckBox check;

		ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}

	}

}
