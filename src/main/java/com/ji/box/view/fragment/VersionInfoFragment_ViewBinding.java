/*
 * Binds only saveBtn from the inflated layout into the fragment, and throws if the view is missing
 * or is not a TextView. unbind nulls it once; a second call throws IllegalStateException before
 * touching anything.
 */
package com.ji.box.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ji.box.R;
import com.ji.box.view.BaseUI$MyFragment_ViewBinding;

public class VersionInfoFragment_ViewBinding extends BaseUI$MyFragment_ViewBinding {

  private VersionInfoFragment target;

  public VersionInfoFragment_ViewBinding(VersionInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;

    super.unbind();
  }
}
