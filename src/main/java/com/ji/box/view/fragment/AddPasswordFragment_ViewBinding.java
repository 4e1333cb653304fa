/*
 * Connects AddPasswordFragment's annotated fields and click handler to views in the inflated
 * layout, on top of what the base MyFragment binding sets up. The constructor runs the base
 * binding first. It then looks up each required view by id, checking its type where the field
 * needs one, and routes clicks on saveBtn and fingerPrintBtn to the fragment's onClick. unbind
 * nulls the fragment's fields, removes the two click listeners and releases the base binding last.
 */
package com.ji.box.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.baselibrary.weight.BarEditBar;
import com.ji.box.R;
import com.ji.box.view.BaseUI$MyFragment_ViewBinding;

public class AddPasswordFragment_ViewBinding extends BaseUI$MyFragment_ViewBinding {
  private AddPasswordFragment target;

  /**
   * Kept so unbind can remove the click listeners set here.
   */
  private View saveBtnView;
  private View fingerPrintBtnView;

  public AddPasswordFragment_ViewBinding(final AddPasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source, so a layout without any bound
    // view fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = view;
    saveBtnView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast double
    // tap on save runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fingerPrintBtn, "field 'fingerPrintBtn' and method 'onClick'");
    // castView checks that the view is a Button and throws otherwise. The edit bars and the radio
    // group get the same check through findRequiredViewAsType.
    target.fingerPrintBtn = Utils.castView(view, R.id.fingerPrintBtn, "field 'fingerPrintBtn'", Button.class);
    fingerPrintBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.classesTv = Utils.findRequiredViewAsType(source, R.id.classesTv, "field 'classesTv'", BarEditBar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", BarEditBar.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", BarEditBar.class);
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.passwordTv, "field 'passwordTv'", BarEditBar.class);
    target.compositionGroup = Utils.findRequiredViewAsType(source, R.id.compositionGroup, "field 'compositionGroup'", RadioGroup.class);
    target.numEdit = Utils.findRequiredViewAsType(source, R.id.numEdit, "field 'numEdit'", BarEditBar.class);
    target.specialEdit = Utils.findRequiredViewAsType(source, R.id.specialEdit, "field 'specialEdit'", BarEditBar.class);
    target.lastCharEdit = Utils.findRequiredViewAsType(source, R.id.lastCharEdit, "field 'lastCharEdit'", BarEditBar.class);
    target.randomCharEdit = Utils.findRequiredViewAsType(source, R.id.randomCharEdit, "field 'randomCharEdit'", BarEditBar.class);
    target.tagCharEdit = Utils.findRequiredViewAsType(source, R.id.tagCharEdit, "field 'tagCharEdit'", BarEditBar.class);
    target.confirmBtn = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn'");
  }

  @Override
  public void unbind() {
    AddPasswordFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.fingerPrintBtn = null;
    target.classesTv = null;
    target.titleTv = null;
    target.accountTv = null;
    target.passwordTv = null;
    target.compositionGroup = null;
    target.numEdit = null;
    target.specialEdit = null;
    target.lastCharEdit = null;
    target.randomCharEdit = null;
    target.tagCharEdit = null;
    target.confirmBtn = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    fingerPrintBtnView.setOnClickListener(null);
    fingerPrintBtnView = null;

    // Base bindings are released only after this class's own fields and listeners.
    super.unbind();
  }
}
