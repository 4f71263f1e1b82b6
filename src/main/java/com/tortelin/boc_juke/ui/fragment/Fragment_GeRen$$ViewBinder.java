/*
 * Wires the profile fragment's layout views into its fields and clears them again. bind looks up
 * each of the 19 views by resource id inside the given source, casts it to the field's declared
 * type and assigns it on the target. unbind sets the same 19 fields back to null. ButterKnife uses
 * this class for Fragment_GeRen when the fragment calls ButterKnife.bind and ButterKnife.unbind.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

/**
 * The type parameter lets the binder serve Fragment_GeRen and its subclasses; the fields it writes
 * are package-private, which is why this class sits in the same package.
 */
public class Fragment_GeRen$$ViewBinder<T extends Fragment_GeRen> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single View local is reused for every lookup, since each view is needed only until its
    // cast result has been stored in the target.
    View view;
    // findRequiredView throws if the id is not found under source, so a layout that lacks any of
    // these ids fails at bind time rather than later with a null field; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.my_datum, "field 'myDatum'");
    // castView casts to the field's declared type, RelativeLayout here, and fails with the same
    // description if the view in the layout has another type.
    target.myDatum = finder.castView(view, R.id.my_datum, "field 'myDatum'");
    view = finder.findRequiredView(source, R.id.rel_withdraw, "field 'relWithdraw'");
    target.relWithdraw = finder.castView(view, R.id.rel_withdraw, "field 'relWithdraw'");
    view = finder.findRequiredView(source, R.id.rel_message, "field 'relMessage'");
    target.relMessage = finder.castView(view, R.id.rel_message, "field 'relMessage'");
    view = finder.findRequiredView(source, R.id.rel_more, "field 'relMore'");
    target.relMore = finder.castView(view, R.id.rel_more, "field 'relMore'");
    view = finder.findRequiredView(source, R.id.txt_zong, "field 'txtZong'");
    target.txtZong = finder.castView(view, R.id.txt_zong, "field 'txtZong'");
    view = finder.findRequiredView(source, R.id.txt_today, "field 'txtToday'");
    target.txtToday = finder.castView(view, R.id.txt_today, "field 'txtToday'");
    view = finder.findRequiredView(source, R.id.txt_leiji, "field 'txtLeiji'");
    target.txtLeiji = finder.castView(view, R.id.txt_leiji, "field 'txtLeiji'");
    view = finder.findRequiredView(source, R.id.rel_fakui, "field 'relFakui'");
    target.relFakui = finder.castView(view, R.id.rel_fakui, "field 'relFakui'");
    view = finder.findRequiredView(source, R.id.rel_renwu_log, "field 'relRenwuLog'");
    target.relRenwuLog = finder.castView(view, R.id.rel_renwu_log, "field 'relRenwuLog'");
    view = finder.findRequiredView(source, R.id.rel_db_log, "field 'relDbLog'");
    target.relDbLog = finder.castView(view, R.id.rel_db_log, "field 'relDbLog'");
    view = finder.findRequiredView(source, R.id.rel_cj_log, "field 'relCjLog'");
    target.relCjLog = finder.castView(view, R.id.rel_cj_log, "field 'relCjLog'");
    view = finder.findRequiredView(source, R.id.lin_head, "field 'linHead'");
    target.linHead = finder.castView(view, R.id.lin_head, "field 'linHead'");
    // The id and field names differ here, so an error message names the Java field
    // swipeRefreshLayout, not the id sy_swipe_refresh.
    view = finder.findRequiredView(source, R.id.sy_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.sy_swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lin_all, "field 'linAll'");
    target.linAll = finder.castView(view, R.id.lin_all, "field 'linAll'");
    view = finder.findRequiredView(source, R.id.rel_tuijian, "field 'relTuijian'");
    target.relTuijian = finder.castView(view, R.id.rel_tuijian, "field 'relTuijian'");
    view = finder.findRequiredView(source, R.id.rel_comment, "field 'relComment'");
    target.relComment = finder.castView(view, R.id.rel_comment, "field 'relComment'");
    // The three img_*_dian image views are the badge markers that the fragment shows from the
    // notice status.
    view = finder.findRequiredView(source, R.id.img_comment_dian, "field 'imgCommentDian'");
    target.imgCommentDian = finder.castView(view, R.id.img_comment_dian, "field 'imgCommentDian'");
    view = finder.findRequiredView(source, R.id.img_msg_dian, "field 'imgMsgDian'");
    target.imgMsgDian = finder.castView(view, R.id.img_msg_dian, "field 'imgMsgDian'");
    view = finder.findRequiredView(source, R.id.img_fk_dian, "field 'imgFkDian'");
    target.imgFkDian = finder.castView(view, R.id.img_fk_dian, "field 'imgFkDian'");
  }

  /**
   * Called through ButterKnife.unbind from the fragment's onDestroyView.
   */
  @Override
  public void unbind(T target) {
    // Every field bound above is nulled so the fragment keeps no reference to a destroyed view
    // tree; any use of these fields after this point throws a NullPointerException.
    target.myDatum = null;
    target.relWithdraw = null;
    target.relMessage = null;
    target.relMore = null;
    target.txtZong = null;
    target.txtToday = null;
    target.txtLeiji = null;
    target.relFakui = null;
    target.relRenwuLog = null;
    target.relDbLog = null;
    target.relCjLog = null;
    target.linHead = null;
    target.swipeRefreshLayout = null;
    target.linAll = null;
    target.relTuijian = null;
    target.relComment = null;
    target.imgCommentDian = null;
    target.imgMsgDian = null;
    target.imgFkDian = null;
  }
}
