/*
 * Binds each annotated field of the header holder to a view inside the inflated task_dashang_head
 * layout, and nulls the same fields in unbind. The holder's constructor calls ButterKnife.bind
 * with the header view as the source, so every id below must exist in that layout. A missing id,
 * or a view whose type does not match the field, fails the lookup with an error that names the
 * field. Fields declared as plain View are assigned directly, without castView.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class TaskDaShangListview$ViewHolder$$ViewBinder<T extends TaskDaShangListview.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the header view passed by the holder's constructor. One local is reused for
   * every lookup, and castView takes its target type from the field being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // imageView later receives the task thumbnail through Glide, and imgType gets the icon_over or
    // img_underway background in setData.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
    target.imgType = finder.castView(view, R.id.img_type, "field 'imgType'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // A plain View field needs no narrower type, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view888, "field 'view888'");
    target.view888 = view;
    view = finder.findRequiredView(source, R.id.textView32, "field 'textView32'");
    target.textView32 = finder.castView(view, R.id.textView32, "field 'textView32'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.textView35, "field 'textView35'");
    target.textView35 = finder.castView(view, R.id.textView35, "field 'textView35'");
    // txtZong shows countAll as given, while txtNow shows countAll minus countNow, or 0.
    view = finder.findRequiredView(source, R.id.txt_zong, "field 'txtZong'");
    target.txtZong = finder.castView(view, R.id.txt_zong, "field 'txtZong'");
    view = finder.findRequiredView(source, R.id.textView28, "field 'textView28'");
    target.textView28 = finder.castView(view, R.id.textView28, "field 'textView28'");
    view = finder.findRequiredView(source, R.id.views, "field 'views'");
    target.views = view;
    view = finder.findRequiredView(source, R.id.txt_now, "field 'txtNow'");
    target.txtNow = finder.castView(view, R.id.txt_now, "field 'txtNow'");
    view = finder.findRequiredView(source, R.id.textView30, "field 'textView30'");
    target.textView30 = finder.castView(view, R.id.textView30, "field 'textView30'");
    view = finder.findRequiredView(source, R.id.textView362, "field 'textView362'");
    target.textView362 = finder.castView(view, R.id.textView362, "field 'textView362'");
    // coverUserPhoto is declared as the app's CircularImage, so the view in the layout must be of
    // that class for the cast to pass.
    view = finder.findRequiredView(source, R.id.cover_user_photo, "field 'coverUserPhoto'");
    target.coverUserPhoto = finder.castView(view, R.id.cover_user_photo, "field 'coverUserPhoto'");
    view = finder.findRequiredView(source, R.id.txt_zanzhu_name, "field 'txtZanzhuName'");
    target.txtZanzhuName = finder.castView(view, R.id.txt_zanzhu_name, "field 'txtZanzhuName'");
    view = finder.findRequiredView(source, R.id.textView36, "field 'textView36'");
    target.textView36 = finder.castView(view, R.id.textView36, "field 'textView36'");
    view = finder.findRequiredView(source, R.id.view8888, "field 'view8888'");
    target.view8888 = view;
    view = finder.findRequiredView(source, R.id.txt_rw_yq, "field 'txtRwYq'");
    target.txtRwYq = finder.castView(view, R.id.txt_rw_yq, "field 'txtRwYq'");
    view = finder.findRequiredView(source, R.id.textView366, "field 'textView366'");
    target.textView366 = finder.castView(view, R.id.textView366, "field 'textView366'");
    view = finder.findRequiredView(source, R.id.view8818, "field 'view8818'");
    target.view8818 = view;
    // In onCreate, shangyeRecycler gets a horizontal layout manager and a tap listener. setData
    // gives it its adapter.
    view = finder.findRequiredView(source, R.id.shangye_recycler, "field 'shangyeRecycler'");
    target.shangyeRecycler = finder.castView(view, R.id.shangye_recycler, "field 'shangyeRecycler'");
    view = finder.findRequiredView(source, R.id.relativeLayout6, "field 'relativeLayout6'");
    target.relativeLayout6 = finder.castView(view, R.id.relativeLayout6, "field 'relativeLayout6'");
    view = finder.findRequiredView(source, R.id.textView38, "field 'textView38'");
    target.textView38 = finder.castView(view, R.id.textView38, "field 'textView38'");
    view = finder.findRequiredView(source, R.id.view8, "field 'view8'");
    target.view8 = view;
    // lvRenwu is a ListView nested inside the header. It gets one adapter in onCreate and a second
    // one in setData.
    view = finder.findRequiredView(source, R.id.lv_renwu, "field 'lvRenwu'");
    target.lvRenwu = finder.castView(view, R.id.lv_renwu, "field 'lvRenwu'");
    view = finder.findRequiredView(source, R.id.textView46, "field 'textView46'");
    target.textView46 = finder.castView(view, R.id.textView46, "field 'textView46'");
    view = finder.findRequiredView(source, R.id.textView45, "field 'textView45'");
    target.textView45 = finder.castView(view, R.id.textView45, "field 'textView45'");
    // txtHot, relHot, imgHot, txtNew, relNews and imgNews make up the two sort tabs. The
    // activity's onClick swaps their colours and backgrounds.
    view = finder.findRequiredView(source, R.id.txt_hot, "field 'txtHot'");
    target.txtHot = finder.castView(view, R.id.txt_hot, "field 'txtHot'");
    view = finder.findRequiredView(source, R.id.rel_hot, "field 'relHot'");
    target.relHot = finder.castView(view, R.id.rel_hot, "field 'relHot'");
    view = finder.findRequiredView(source, R.id.txt_new, "field 'txtNew'");
    target.txtNew = finder.castView(view, R.id.txt_new, "field 'txtNew'");
    view = finder.findRequiredView(source, R.id.rel_news, "field 'relNews'");
    target.relNews = finder.castView(view, R.id.rel_news, "field 'relNews'");
    view = finder.findRequiredView(source, R.id.pwd_btn, "field 'pwdBtn'");
    target.pwdBtn = finder.castView(view, R.id.pwd_btn, "field 'pwdBtn'");
    // Both editPwd and relSearch have click listeners in the activity, and each one opens
    // TaskSearch with the task id.
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    // This txtFbRenwu is looked up inside the header. It is separate from the activity's own
    // txtFbRenWU binding of the same id.
    view = finder.findRequiredView(source, R.id.txt_fb_renwu, "field 'txtFbRenwu'");
    target.txtFbRenwu = finder.castView(view, R.id.txt_fb_renwu, "field 'txtFbRenwu'");
    view = finder.findRequiredView(source, R.id.rel_wait_renwu, "field 'relWaitRenwu'");
    target.relWaitRenwu = finder.castView(view, R.id.rel_wait_renwu, "field 'relWaitRenwu'");
    view = finder.findRequiredView(source, R.id.img_news, "field 'imgNews'");
    target.imgNews = finder.castView(view, R.id.img_news, "field 'imgNews'");
    view = finder.findRequiredView(source, R.id.img_hot, "field 'imgHot'");
    target.imgHot = finder.castView(view, R.id.img_hot, "field 'imgHot'");
    view = finder.findRequiredView(source, R.id.rel_search, "field 'relSearch'");
    target.relSearch = finder.castView(view, R.id.rel_search, "field 'relSearch'");
    // txtNum and txtPaiMing show getRewardCount and getRanking. btnLaRen gets its share listener
    // in setData, and relLaRen is hidden when that data cannot be read.
    view = finder.findRequiredView(source, R.id.txt_num, "field 'txtNum'");
    target.txtNum = finder.castView(view, R.id.txt_num, "field 'txtNum'");
    view = finder.findRequiredView(source, R.id.txt_paiming, "field 'txtPaiMing'");
    target.txtPaiMing = finder.castView(view, R.id.txt_paiming, "field 'txtPaiMing'");
    view = finder.findRequiredView(source, R.id.btn_laren, "field 'btnLaRen'");
    target.btnLaRen = finder.castView(view, R.id.btn_laren, "field 'btnLaRen'");
    view = finder.findRequiredView(source, R.id.rel_laren, "field 'relLaRen'");
    target.relLaRen = finder.castView(view, R.id.rel_laren, "field 'relLaRen'");
    // imgZanzhu is the last binding and receives the getLogo image in setData.
    view = finder.findRequiredView(source, R.id.img_zanzhu, "field 'imgZanzhu'");
    target.imgZanzhu = finder.castView(view, R.id.img_zanzhu, "field 'imgZanzhu'");
  }

  /**
   * Nulls every field bound above, in the same order. Listeners already set on those views are not
   * touched here.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.imgType = null;
    target.txtTitle = null;
    target.view888 = null;
    target.textView32 = null;
    target.txtPrice = null;
    target.textView35 = null;
    target.txtZong = null;
    target.textView28 = null;
    target.views = null;
    target.txtNow = null;
    target.textView30 = null;
    target.textView362 = null;
    target.coverUserPhoto = null;
    target.txtZanzhuName = null;
    target.textView36 = null;
    target.view8888 = null;
    target.txtRwYq = null;
    target.textView366 = null;
    target.view8818 = null;
    target.shangyeRecycler = null;
    target.relativeLayout6 = null;
    target.textView38 = null;
    target.view8 = null;
    target.lvRenwu = null;
    target.textView46 = null;
    target.textView45 = null;
    target.txtHot = null;
    target.relHot = null;
    target.txtNew = null;
    target.relNews = null;
    target.pwdBtn = null;
    target.editPwd = null;
    target.txtFbRenwu = null;
    target.relWaitRenwu = null;
    target.imgNews = null;
    target.imgHot = null;
    target.relSearch = null;
    target.txtNum = null;
    target.txtPaiMing = null;
    target.btnLaRen = null;
    target.relLaRen = null;
    target.imgZanzhu = null;
  }
}
