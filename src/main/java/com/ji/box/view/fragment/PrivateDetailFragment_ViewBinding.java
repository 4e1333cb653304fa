/*
 * Binds PrivateDetailFragment's reflusBtn after the base fragment binding runs, and clears it in
 * unbind before delegating to the parent; a second unbind throws IllegalStateException.
 */
package com.ji.box.view.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.ji.box.R;
import com.ji.box.view.BaseUI$MyFragment_ViewBinding;

public class PrivateDetailFragment_ViewBinding extends BaseUI$MyFragment_ViewBinding {
  private PrivateDetailFragment target;

  public PrivateDetailFragment_ViewBinding(PrivateDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.reflusBtn = Utils.findRequiredView(source, R.id.reflusBtn, "field 'reflusBtn'");
  }

  @Override
  public void unbind() {
    PrivateDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reflusBtn = null;

    super.unbind();
  }
}
