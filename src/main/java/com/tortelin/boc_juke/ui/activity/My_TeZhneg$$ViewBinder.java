/*
 * Fills the characteristics screen's nickname text, nickname row, list view and back row from a
 * source in bind, and nulls them in unbind.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class My_TeZhneg$$ViewBinder<T extends com.tortelin.boc_juke.ui.activity.My_TeZhneg> implements ButterKnife.ViewBinder<T> {
  /**
   * Any absent id throws from findRequiredView with the quoted field name, stopping the binding at
   * that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_nickname, "field 'txtNickname'");
    target.txtNickname = finder.castView(view, R.id.txt_nickname, "field 'txtNickname'");
    view = finder.findRequiredView(source, R.id.rel_nick, "field 'relNick'");
    target.relNick = finder.castView(view, R.id.rel_nick, "field 'relNick'");
    // The list field takes its view from the id listView3, so the field name and layout id differ,
    // and renaming either must update this line.
    view = finder.findRequiredView(source, R.id.listView3, "field 'teZhengList'");
    target.teZhengList = finder.castView(view, R.id.listView3, "field 'teZhengList'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
  }

  /**
   * Nulls the four views. A setData reply arriving after this would reach a null teZhengList.
   */
  @Override public void unbind(T target) {
    target.txtNickname = null;
    target.relNick = null;
    target.teZhengList = null;
    target.relBack = null;
  }
}
