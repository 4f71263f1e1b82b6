/*
 * Shows one entry's detail as a header above a paged list of its replies, and lets the user post a
 * reply, report the entry or send a reward. onCreate asks the presenter for the detail; setDatas
 * fills the header from it and then requests the first page of replies, which setData shows. Two
 * flags route the presenter's answers: state set to 10 makes setDatas read a posted-reply result,
 * and states picks between a reply page (1) and a reward result (2) in setData. Pull-to-refresh,
 * load-more and a successful post all reset or advance pageNo and re-request the list.
 */
package com.tortelin.boc_juke.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;
import com.tortelin.boc_juke.model.TaskCommentEntity;
import com.tortelin.boc_juke.model.UtilEntity;
import com.tortelin.boc_juke.presenter.TaskPresenter;
import com.tortelin.boc_juke.presenter.impl.TaskPresenterImpl;
import com.tortelin.boc_juke.ui.adapter.CommentListAdapter;
import com.tortelin.boc_juke.ui.adapter.Detail_My_Ds_GridItem;
import com.tortelin.boc_juke.ui.common.BaseActivity;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.CircularImage;
import com.tortelin.boc_juke.util.Dialogs;
import com.tortelin.boc_juke.util.NoScroolGridView;
import com.tortelin.boc_juke.util.SP;
import com.tortelin.boc_juke.util.ShowBigPicActivity;
import com.tortelin.boc_juke.util.SwipeRefreshUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TaskMyComment extends BaseActivity implements
		View.OnClickListener, BaseView {

	/**
	 * Holds the reply list currently shown; page 1 replaces it, later pages append to its items,
	 * and onLoad reads its allPages.
	 */
	TaskCommentEntity entity = new TaskCommentEntity();
	CommentListAdapter adapter;
	/**
	 * Intent extra keys: OID carries the entry id and ISHIDE hides linShang.
	 */
	public static String OID = "oid";
	public static String ISHIDE = "ishide";
	boolean ishide;
	/**
	 * Header inflated in onCreate; initHeadView reads its children and setDatas adds it to the
	 * list as a header.
	 */
	View view;
	private TaskPresenter mPresenter;
	// 头部控件
	CircularImage coverUserPhoto;
	NoScroolGridView gridView;
	TextView txtName, txtTime, txtContent, txtZan, txtPm, txtTr, txtQl,
			txtCommCount, txtDsCount, txtPosition;
	// 底部
	LinearLayout linJubao, linComment,lin_dashang, linShang;
	AlertDialog dialog;
	RelativeLayout rel_comm_zan, rel_ds;
	private EditText edit_comments;
	private PopupWindow popupWindow;
	// The hint shown when a reward fails with returnNo 0416; popupWindow stays the comment popup.
	private PopupWindow hintWindow;
	private Button poptxt_exit, poptxt_send;
	@Bind(R.id.rel_back)
	RelativeLayout relBack;
	@Bind(R.id.listView4)
	ListView commentList;
	/**
	 * Set to 10 when a reply is sent, so setDatas treats the next answer as the post result rather
	 * than the entry detail.
	 */
	private int state;

	@Bind(R.id.comment_swipe_refresh)
	SwipeRefreshLayout swipeRefreshLayout;
	@Bind(R.id.bottoms)
	View bottoms;
	private EditText edit_comm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_comment_detail);
		ButterKnife.bind(this);
		getSupportActionBar().hide();
		mPresenter = new TaskPresenterImpl(this);
		ishide = getIntent().getBooleanExtra(ISHIDE, false);
		oid = getIntent().getStringExtra(OID);
		view = LayoutInflater.from(this).inflate(R.layout.detail_comment_head,
				null);
		// Starts loading the entry detail; the answer comes back through setDatas, which then
		// requests the replies.
		mPresenter.actorInfo(SP.getUserId(this),
				oid, "2", "test");

		edit_comm = (EditText) findViewById(R.id.edit_pl);
		// Hidden until setDatas has the entry: the send handler reads comment's content.
		edit_comm.setVisibility(View.INVISIBLE);
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.pop_windoes, null);
		edit_comments = (EditText) contentView.findViewById(R.id.editText);
		poptxt_exit = (Button) contentView.findViewById(R.id.textView71);
		poptxt_send = (Button) contentView.findViewById(R.id.btn_sends);

		// Reply input popup, full width and as tall as its content; focusable so its EditText can
		// take typing, and ADJUST_RESIZE lets it move up when the keyboard opens.
		popupWindow = new PopupWindow(contentView,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// 评论按钮
		poptxt_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The flag is set before the call so the answer is handled as a post; the entry's
				// taskoId is read, so this needs the detail already loaded.
				state = 10;
				mPresenter
						.comment(SP.getUserId(TaskMyComment.this),
								comment.getContent().getTaskoId(),
								edit_comments.getText().toString(), "2", "test");
			}
		});

		// Must run before the listeners below, since it assigns linJubao, lin_dashang and linShang
		// from the header.
		initHeadView();

		linJubao.setOnClickListener(this);
		lin_dashang.setOnClickListener(this);

		// 隐藏授勋按钮
		if (ishide) {
			linShang.setVisibility(View.GONE);
		}
		// 授勋按钮
		linShang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				View views = LayoutInflater.from(TaskMyComment.this).inflate(
						R.layout.task_jlsm_pop, null);
				dialog = new AlertDialog.Builder(TaskMyComment.this).setView(
						views).show();
				views.findViewById(R.id.rel_back).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								dialog.cancel();
							}
						});
			}
		});
		relBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});

		edit_comm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openPopWindow(v);
			}
		});


		new SwipeRefreshUtil(swipeRefreshLayout,commentList,new SwipeRefreshUtil.OnSwipeRefreshListener(){
			@Override
			public void onRefresh() {
				// Refresh restarts from page 1 with 10 per page and sets states to 1 so setData
				// replaces the list; nothing is requested until the detail has supplied a taskoId.
				TaskMyComment.this.pageNo = 1;
				TaskMyComment.this.pageSize = 10;
				TaskMyComment.this.states = 1;
				if (comment != null && comment.getContent() != null) {
					mPresenter.commentList(SP.getUserId(TaskMyComment.this),
							comment.getContent().getTaskoId(), ""
									+ pageNo, "" + pageSize, "2",
							"test");

				}
			}

			@Override
			public void onLoad() {
				// Loads the next page only after a first page has arrived and while pageNo is
				// below allPages: with allPages 3, pageNo goes to 2, then 3, and a further pull
				// does nothing.
				if (entity.getContent() != null && pageNo < entity.getContent().getAllPages()) {
					pageNo++;
					TaskMyComment.this.states = 1;
					if (comment != null && comment.getContent() != null) {
						mPresenter.commentList(
								SP.getUserId(TaskMyComment.this), comment
										.getContent().getTaskoId(), ""
										+ pageNo,
								"" + pageSize, "2", "test");

					}
				}
			}
		});
	}

	/**
	 * Looks up the header's children once; the fields it sets are read later by setDatas and
	 * onCreate's listeners, so view must be inflated first.
	 */
	private void initHeadView() {

		coverUserPhoto = (CircularImage) view.findViewById(R.id.cover_user_photo);
		gridView = (NoScroolGridView) view.findViewById(R.id.gridView);
		txtName = (TextView) view.findViewById(R.id.txt_name);
		txtTime = (TextView) view.findViewById(R.id.txt_time);
		txtContent = (TextView) view.findViewById(R.id.txt_content);
		txtZan = (TextView) view.findViewById(R.id.txt_zan);
		txtPm = (TextView) view.findViewById(R.id.txt_pm);
		txtTr = (TextView) view.findViewById(R.id.txt_tr);
		txtQl = (TextView) view.findViewById(R.id.txt_ql);
		rel_comm_zan = (RelativeLayout) view.findViewById(R.id.rel_comm_zan);
		txtCommCount = (TextView) view.findViewById(R.id.txt_comm_count);
		txtDsCount = (TextView) view.findViewById(R.id.txt_ds_count);
		txtPosition = (TextView) view.findViewById(R.id.txt_position);
		rel_ds = (RelativeLayout) view.findViewById(R.id.rel_ds);
		// 底部
		linJubao = (LinearLayout) view.findViewById(R.id.lin_jubao);
		linComment = (LinearLayout) view.findViewById(R.id.lin_comment);
		lin_dashang = (LinearLayout) view.findViewById(R.id.lin_dashang);
		linShang = (LinearLayout) view.findViewById(R.id.lin_shang);
	}

	/**
	 * Paging state shared by refresh, load-more and the post result; the first request after the
	 * detail uses size 5, later resets use 10.
	 */
	int pageNo = 1;
	int pageSize = 5;
	String oid;

	private int states = 1;

	/**
	 * Receives either the result of posting a reply (state 10) or the entry detail; a parse or
	 * other exception in either branch is swallowed, leaving the screen unchanged from that point.
	 */
	@Override
	public void setDatas(String json) {
		if (state == 10) {
			Dialogs.dismis();
			try {
				UtilEntity entity = new Gson().fromJson(json, UtilEntity.class);
				// Success is recognized only by this exact returnInfo text; any other text is
				// shown to the user as a toast.
				if ("操作成功".equals(entity.getReturnInfo())) {
					Toast.makeText(this, "评论成功", Toast.LENGTH_LONG)
							.show();
					// After a post, the first page is reloaded with 10 items and the popup is
					// closed, so the new reply appears in a fresh list.
					pageNo = 1;
					pageSize = 10;
					states = 1;
					mPresenter.commentList(SP.getUserId(this),
							comment.getContent().getTaskoId(), "" + pageNo,
							"" + pageSize, "2", "test");
					edit_comments.setText("");
					if (popupWindow != null) {
						popupWindow.dismiss();
					}

				} else {
					Toast.makeText(this, "" + entity.getReturnInfo(),
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {

			}
		} else {
			try {
				// comment.getClass() works as the target type because comment starts as an empty
				// MyComment; the parsed object replaces it.
				comment = new Gson().fromJson(json, comment.getClass());
				if (comment != null && comment.getContent() != null) {

					Glide.with(this)
							.load(comment.getContent().getThumb())
							.into(coverUserPhoto);
					txtName.setText(comment.getContent().getNickname());
					// timeline must parse as an int; if it does not, the exception skips the rest
					// of the header and the reply request.
					txtTime.setText(BocUtil.getDate(Integer.parseInt(comment
							.getContent().getTimeline())));
					txtContent.setText(comment.getContent().getContent());
					// With a commentList value the row shows it followed by the reward count;
					// without one the whole row is hidden.
					if (comment.getContent().getCommentList() != null) {
						txtZan.setText(comment.getContent().getCommentList()
								+ "等"
								+ comment.getContent().getRewardCount()
								+ "人打赏");
					} else {
						rel_comm_zan.setVisibility(View.GONE);
					}
					if (comment.getContent().getCommentCount() != null) {
						txtCommCount.setText("("
								+ comment.getContent().getCommentCount() + ")");
					} else {
						txtCommCount.setText("(0)");
					}
					if (TaskDaShangListview.isHide) {
						linShang.setVisibility(View.GONE);
					}
					txtPm.setText(comment.getContent().getRankingMoney() + "");
					txtTr.setText(comment.getContent().getRewardMoney() + "");
					txtQl.setText(comment.getContent().getAwardOther() + "");
					txtDsCount.setText("("
							+ comment.getContent().getRewardCount() + ")");
					txtPosition.setText(comment.getContent().getRanking() + "");
					Detail_My_Ds_GridItem adapter = new Detail_My_Ds_GridItem(this, comment
							.getContent());
					// Columns follow the photo count: 1, 2 or 3 photos sit in one row, 4 are laid
					// out two by two with 3 px spacing; other counts keep the layout's settings.
					if (comment.getContent().getPhoto().size() == 1) {
						gridView.setLayoutParams(new RadioGroup.LayoutParams(
								RadioGroup.LayoutParams.WRAP_CONTENT,
								RadioGroup.LayoutParams.WRAP_CONTENT));
						gridView.setGravity(Gravity.CENTER);
						// 每行列数
						gridView.setNumColumns(1);
					}
					if (comment.getContent().getPhoto().size() == 2) {
						gridView.setLayoutParams(new RadioGroup.LayoutParams(
								RadioGroup.LayoutParams.WRAP_CONTENT,
								RadioGroup.LayoutParams.WRAP_CONTENT));
						gridView.setGravity(Gravity.CENTER);
						// 每行列数
						gridView.setNumColumns(2);
					}
					if (comment.getContent().getPhoto().size() == 3) {
						gridView.setLayoutParams(new RadioGroup.LayoutParams(
								RadioGroup.LayoutParams.WRAP_CONTENT,
								RadioGroup.LayoutParams.WRAP_CONTENT));
						gridView.setGravity(Gravity.CENTER);
						// 每行列数
						gridView.setNumColumns(3);
					}
					if (comment.getContent().getPhoto().size() == 4) {
						gridView.setLayoutParams(new RadioGroup.LayoutParams(
								RadioGroup.LayoutParams.WRAP_CONTENT,
								RadioGroup.LayoutParams.WRAP_CONTENT));
						gridView.setGravity(Gravity.CENTER);
						// 每行列数
						gridView.setNumColumns(2);
						gridView.setHorizontalSpacing(3);
					}
					gridView.setAdapter(adapter);
					// The header is attached only once filled, and before setData sets the list
					// adapter.
					commentList.addHeaderView(view);
					states = 1;
					gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
							// Opens the full-screen viewer with every photo URL and the tapped
							// position as the start index.
							startActivity(new Intent(TaskMyComment.this, ShowBigPicActivity.class)
									.putStringArrayListExtra("urls", (ArrayList<String>)comment.getContent().getPhoto())
									.putExtra("index", i).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
						}
					});
					// The reply input becomes usable now that taskoId is known; the first request
					// uses the current pageNo and pageSize, 1 and 5 on first load.
					edit_comm.setVisibility(View.VISIBLE);
					mPresenter
							.commentList(SP.getUserId(this),
									comment.getContent().getTaskoId(), ""
											+ pageNo, "" + pageSize, "2",
									"test");

				}
			} catch (Exception e) {

			}
		}
	}

	com.tortelin.boc_juke.model.MyComment comment = new com.tortelin.boc_juke.model.MyComment();

	/**
	 * Receives reply pages (states 1) and reward results (states 2); the loading dialog and
	 * refresh spinner are cleared either way.
	 */
	@Override
	public void setData(String json) {
		Dialogs.dismis();
		swipeRefreshLayout.setRefreshing(false);
		if (states == 1) {
			try {
				// Page 1 replaces entity and builds a new adapter; later pages append their items
				// to the existing entity and only notify, so adapter must already exist.
				if (pageNo == 1) {
					entity = new Gson().fromJson(json, entity.getClass());
					adapter = new CommentListAdapter(this, entity);
					commentList.setAdapter(adapter);

				} else {
					TaskCommentEntity entity3 = new Gson().fromJson(json, TaskCommentEntity.class);
					entity.getContent().getItems()
							.addAll(entity3.getContent().getItems());
					adapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				Toast.makeText(this, "服务器异常", Toast.LENGTH_LONG).show();
			}
		} else if (states == 2) {
			try {
				UtilEntity utilEntity = new Gson().fromJson(json, UtilEntity.class);
				if ("操作成功".equals(utilEntity.getReturnInfo())) {
					Toast.makeText(this, "打赏成功", Toast.LENGTH_LONG).show();
					if (dialog != null) {
						dialog.cancel();
					}
				} else {
					// The reward dialog closes on failure as well as on success, before any hint
					// or message appears.
					if (dialog != null) {
						dialog.cancel();
					}
					if ("0416".equals(utilEntity.getReturnNo())) {
						initPopWindow();
						showPop(coverUserPhoto);
					} else {
						Toast.makeText(this, "" + utilEntity.getReturnInfo(),
								Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e) {
				Toast.makeText(this, "服务器异常", Toast.LENGTH_LONG).show();
			}
		}

	}

	/** 创建提示弹窗 */
	private void initPopWindow() {
		// A new hint popup is built on each call, sized to its content with a transparent
		// background.
		View popView = LayoutInflater.from(this).inflate(
				R.layout.task_zyzl_pop, null);
		hintWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		hintWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	}

	/**
	 * parent only supplies the window to show in, and the popup sits at its centre; focus and
	 * outside-touch settings are applied after showing, and update() pushes them to the visible
	 * popup.
	 */
	public void showPop(View parent) {
		hintWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		hintWindow.setFocusable (true);
		hintWindow.setOutsideTouchable(true);
		hintWindow.update();
		if (hintWindow.isShowing()) {
		}
	}

	/**
	 * Handles the report and reward rows of the header; both read comment's taskoId, so they
	 * assume the detail has loaded.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.lin_jubao:
			startActivity(new Intent(this, TaskJuBaoActivity.class)
					.putExtra("index", comment.getContent().getTaskoId())
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			break;
		case R.id.lin_dashang:
			View views = LayoutInflater.from(TaskMyComment.this).inflate(
					R.layout.task_ds_pop, null);
			// Reward dialog: shows the author's picture, the image closes it, and the reward
			// button sets states to 2 before calling reward so setData reads the answer as a
			// reward result.
			dialog = new AlertDialog.Builder(TaskMyComment.this).setView(views)
					.show();
			CircularImage circularImage = (CircularImage) views
					.findViewById(R.id.cover_user_photo);
			ImageView imageView = (ImageView) views.findViewById(R.id.imageView);
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					dialog.cancel();
				}
			});
			Button btnShang = (Button) views.findViewById(R.id.btn_shang);
			btnShang.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					states = 2;
					mPresenter.reward(SP.getUserId(TaskMyComment.this),
							comment.getContent().getTaskoId(), "2", "test");
				}
			});
			Glide.with(this)
					.load(comment.getContent().getThumb()).into(circularImage);
			break;
		}
	}

	/**
	 * Loading dialog with a wait message; hideLoading and both result callbacks close it through
	 * Dialogs.dismis.
	 */
	@Override
	public void showLoading() {
		Dialogs.shows(this, "请稍等");
	}

	@Override
	public void hideLoading() {
		Dialogs.dismis();
	}
	/**
	 * Resume and pause are reported to the analytics agent as a pair for each visit.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume( this );
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause( this );
	}
	/**
	 * Opens the reply popup along the bottom of the window holding edit_comm and requests the
	 * keyboard via autojp.
	 */
	public void openPopWindow(View v) {

		int[] location = new int[2];
		v.getLocationOnScreen(location);
		autojp();
		popupWindow.showAtLocation(edit_comm, Gravity.BOTTOM, 0, 0);
	}
	/**
	 * Asks for the keyboard on edit_comments after a 998 ms delay, run on the Timer's own thread
	 * rather than the UI thread.
	 */
	private void autojp() {
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager)
						edit_comments.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(edit_comments, 0);
			}

		}, 998);

	}
}
