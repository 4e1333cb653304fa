/*
 * Binds the change-password fragment's three password inputs and routes confirm-button clicks to
 * its onClick, after the base fragment bindings. unbind nulls the three input fields, detaches the
 * confirm listener and then clears the base bindings. A second unbind throws because target is
 * nulled on the first call.
 */
package com.ji.box.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.baselibrary.weight.BarEditBar;
import com.ji.box.R;
import com.ji.box.view.BaseUI$MyFragment_ViewBinding;

public class LauncherEditPasswordFragment_ViewBinding extends BaseUI$MyFragment_ViewBinding {
  private LauncherEditPasswordFragment target;

  private View confirmBtnView;

  public LauncherEditPasswordFragment_ViewBinding(final LauncherEditPasswordFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.oldPasswordEdit = Utils.findRequiredViewAsType(source, R.id.oldPasswordEdit, "field 'oldPasswordEdit'", BarEditBar.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", BarEditBar.class);
    target.passwordAgainEdit = Utils.findRequiredViewAsType(source, R.id.passwordAgainEdit, "field 'passwordAgainEdit'", BarEditBar.class);
    View view;
    // The confirm button has no field in the fragment; it is kept here only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
    confirmBtnView = view;
    // The debouncing listener ignores quick repeat taps, which stops a double tap from running the
    // save-and-pop sequence twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LauncherEditPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEdit = null;
    target.passwordEdit = null;
    target.passwordAgainEdit = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    super.unbind();
  }
}
