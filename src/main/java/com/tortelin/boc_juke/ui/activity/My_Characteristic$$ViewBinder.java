/*
 * Maps eighteen fields of My_Characteristic to their layout views by id on bind, and sets each of
 * those fields back to null on unbind. Most entries come as a TextView for the value plus the
 * RelativeLayout row around it.
 */
package com.tortelin.boc_juke.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortelin.boc_juke.R;

public class My_Characteristic$$ViewBinder<T extends My_Characteristic> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. Each pair of lines finds the view by id
        // and casts it to the field's declared type.
        View view;
        // findRequiredView throws with the quoted description if the id is missing. Removing a
        // view from the layout therefore also requires removing its field and its lines here and
        // in unbind.
        view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
        target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
        // txtXueli and relXueli follow the text-then-row order that most entries below also use.
        view = finder.findRequiredView(source, R.id.txt_xueli, "field 'txtXueli'");
        target.txtXueli = finder.castView(view, R.id.txt_xueli, "field 'txtXueli'");
        view = finder.findRequiredView(source, R.id.rel_xueli, "field 'relXueli'");
        target.relXueli = finder.castView(view, R.id.rel_xueli, "field 'relXueli'");
        // castView throws with the same description if the found view is not the field's type,
        // such as a TextView id bound to a RelativeLayout field.
        view = finder.findRequiredView(source, R.id.txt_profession, "field 'txtProfession'");
        target.txtProfession = finder.castView(view, R.id.txt_profession, "field 'txtProfession'");
        view = finder.findRequiredView(source, R.id.rel_profession, "field 'relProfession'");
        target.relProfession = finder.castView(view, R.id.rel_profession, "field 'relProfession'");
        view = finder.findRequiredView(source, R.id.txt_xinqu, "field 'txtXinqu'");
        target.txtXinqu = finder.castView(view, R.id.txt_xinqu, "field 'txtXinqu'");
        view = finder.findRequiredView(source, R.id.rel_xinqu, "field 'relXinqu'");
        target.relXinqu = finder.castView(view, R.id.rel_xinqu, "field 'relXinqu'");
        // txtSj and txtYearSr are bound without a row of their own. relBindPhone follows them as a
        // separate row.
        view = finder.findRequiredView(source, R.id.txt_sj, "field 'txtSj'");
        target.txtSj = finder.castView(view, R.id.txt_sj, "field 'txtSj'");
        view = finder.findRequiredView(source, R.id.txt_year_sr, "field 'txtYearSr'");
        target.txtYearSr = finder.castView(view, R.id.txt_year_sr, "field 'txtYearSr'");
        view = finder.findRequiredView(source, R.id.rel_bind_phone, "field 'relBindPhone'");
        target.relBindPhone = finder.castView(view, R.id.rel_bind_phone, "field 'relBindPhone'");
        // The last four entries, house, car, hun and shengyu, each bind a txtIs… text view
        // followed by its rel… row.
        view = finder.findRequiredView(source, R.id.txt_is_house, "field 'txtIsHouse'");
        target.txtIsHouse = finder.castView(view, R.id.txt_is_house, "field 'txtIsHouse'");
        view = finder.findRequiredView(source, R.id.rel_house, "field 'relHouse'");
        target.relHouse = finder.castView(view, R.id.rel_house, "field 'relHouse'");
        view = finder.findRequiredView(source, R.id.txt_is_car, "field 'txtIsCar'");
        target.txtIsCar = finder.castView(view, R.id.txt_is_car, "field 'txtIsCar'");
        view = finder.findRequiredView(source, R.id.rel_car, "field 'relCar'");
        target.relCar = finder.castView(view, R.id.rel_car, "field 'relCar'");
        view = finder.findRequiredView(source, R.id.txt_is_hun, "field 'txtIsHun'");
        target.txtIsHun = finder.castView(view, R.id.txt_is_hun, "field 'txtIsHun'");
        view = finder.findRequiredView(source, R.id.rel_hun, "field 'relHun'");
        target.relHun = finder.castView(view, R.id.rel_hun, "field 'relHun'");
        view = finder.findRequiredView(source, R.id.txt_is_shengyu, "field 'txtIsShengyu'");
        target.txtIsShengyu = finder.castView(view, R.id.txt_is_shengyu, "field 'txtIsShengyu'");
        view = finder.findRequiredView(source, R.id.rel_shengyu, "field 'relShengyu'");
        target.relShengyu = finder.castView(view, R.id.rel_shengyu, "field 'relShengyu'");
    }

    /**
     * Clears the same eighteen fields in the same order as bind. A field added to bind needs a
     * matching line here, or it keeps pointing at the old views.
     */
    @Override
    public void unbind(T target) {
        target.relBack = null;
        target.txtXueli = null;
        target.relXueli = null;
        target.txtProfession = null;
        target.relProfession = null;
        target.txtXinqu = null;
        target.relXinqu = null;
        target.txtSj = null;
        target.txtYearSr = null;
        target.relBindPhone = null;
        target.txtIsHouse = null;
        target.relHouse = null;
        target.txtIsCar = null;
        target.relCar = null;
        target.txtIsHun = null;
        target.relHun = null;
        target.txtIsShengyu = null;
        target.relShengyu = null;
    }
}
