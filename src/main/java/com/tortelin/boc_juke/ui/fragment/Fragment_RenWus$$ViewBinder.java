/*
 * Looks up each view that Fragment_RenWus marks with @Bind in its inflated layout and stores it in
 * the matching field, then clears all twelve fields again on unbind. The fragment calls
 * ButterKnife.bind with its root view as the source. The fields are therefore set only after
 * onCreateView binds, and they are null again once onDestroyView unbinds.
 */
package com.tortelin.boc_juke.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortelin.boc_juke.R;

public class Fragment_RenWus$$ViewBinder<T extends com.tortelin.boc_juke.ui.fragment.Fragment_RenWus> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when an id is missing from the layout, so
    // binding stops at the first absent view. The two plain View fields, such as this one, take
    // the view without a cast.
    view = finder.findRequiredView(source, R.id.v_wait_renwu, "field 'vWaitRenwu'");
    target.vWaitRenwu = view;
    view = finder.findRequiredView(source, R.id.txt_wait_renwu, "field 'txtWaitRenwu'");
    target.txtWaitRenwu = finder.castView(view, R.id.txt_wait_renwu, "field 'txtWaitRenwu'");
    view = finder.findRequiredView(source, R.id.rel_wait_renwu, "field 'relWaitRenwu'");
    target.relWaitRenwu = finder.castView(view, R.id.rel_wait_renwu, "field 'relWaitRenwu'");
    view = finder.findRequiredView(source, R.id.txt_already_renwu, "field 'txtAlreadyRenwu'");
    target.txtAlreadyRenwu = finder.castView(view, R.id.txt_already_renwu, "field 'txtAlreadyRenwu'");
    view = finder.findRequiredView(source, R.id.v_already_renwu, "field 'vAlreadyRenwu'");
    target.vAlreadyRenwu = view;
    view = finder.findRequiredView(source, R.id.rel_already_renwu, "field 'relAlreadyRenwu'");
    target.relAlreadyRenwu = finder.castView(view, R.id.rel_already_renwu, "field 'relAlreadyRenwu'");
    view = finder.findRequiredView(source, R.id.id_content, "field 'idContent'");
    target.idContent = finder.castView(view, R.id.id_content, "field 'idContent'");
    view = finder.findRequiredView(source, R.id.rel_zd, "field 'relZd'");
    target.relZd = finder.castView(view, R.id.rel_zd, "field 'relZd'");
    view = finder.findRequiredView(source, R.id.rel_sign, "field 'relSign'");
    target.relSign = finder.castView(view, R.id.rel_sign, "field 'relSign'");
    // The tv_one id is stored in imgSign, and castView checks that the view is an ImageView to
    // match the field's type.
    view = finder.findRequiredView(source, R.id.tv_one, "field 'imgSign'");
    target.imgSign = finder.castView(view, R.id.tv_one, "field 'imgSign'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.rel_gr_message, "field 'relGrMessage'");
    target.relGrMessage = finder.castView(view, R.id.rel_gr_message, "field 'relGrMessage'");
  }

  /**
   * Setting every field to null releases the views together with the fragment's view. The
   * fragment's reply callbacks test a field for null to tell that this has already run.
   */
  @Override
  public void unbind(T target) {
    target.vWaitRenwu = null;
    target.txtWaitRenwu = null;
    target.relWaitRenwu = null;
    target.txtAlreadyRenwu = null;
    target.vAlreadyRenwu = null;
    target.relAlreadyRenwu = null;
    target.idContent = null;
    target.relZd = null;
    target.relSign = null;
    target.imgSign = null;
    target.imageView = null;
    target.relGrMessage = null;
  }
}
