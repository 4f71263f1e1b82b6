/*
 * Connects the trade-password page's views to its fields: bind looks up the back area, three
 * password inputs, the submit button and the forgot-password link by id and casts each one to its
 * field type; unbind clears the same six fields.
 */
package com.tortelin.boc_juke.ui.activity;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class My_pay_Manager$$ViewBinder<T extends My_pay_Manager>
	implements ButterKnife.ViewBinder<T>
{
	/**
	 * Every lookup is required, so a layout missing any of these ids fails at bind time with a
	 * message naming the field.
	 */
	public void bind( ButterKnife.Finder finder,  T target, Object source)
	{
		target.relBack = finder.castView(finder.findRequiredView(source, R.id.rel_back, "field 'relBack'"), R.id.rel_back, "field 'relBack'");
		
		target.editPwd = finder.castView(finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'"), R.id.edit_pwd, "field 'editPwd'");
		
		target.editNewPwd = finder.castView(finder.findRequiredView(source, R.id.edit_new_pwd, "field 'editNewPwd'"), R.id.edit_new_pwd, "field 'editNewPwd'");
		
		target.editNewPwd2 = finder.castView(finder.findRequiredView(source, R.id.edit_new_pwd2, "field 'editNewPwd2'"), R.id.edit_new_pwd2, "field 'editNewPwd2'");
		
		target.btnSubmit = finder.castView(finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'"), R.id.btn_submit, "field 'btnSubmit'");
		target.txtForgetPwd = finder.castView(finder.findRequiredView(source, R.id.txt_forget_pwd, "field 'txtForgetPwd'"), R.id.txt_forget_pwd, "field 'txtForgetPwd'");
	}

	/**
	 * Once these are cleared, any click handler that reads the inputs would meet null fields.
	 */
	public void unbind(T target)
	{
		target.relBack = null;
		target.editPwd = null;
		target.editNewPwd = null;
		target.editNewPwd2 = null;
		target.btnSubmit = null;
		target.txtForgetPwd = null;
	}
}
