/*
 * Points ClassesPopupWindow's mRecyclerView at the view with id recyclerView inside the given
 * source view, and unbind releases that reference.
 */
package com.ji.box.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ji.box.R;

public class ClassesPopupWindow_ViewBinding implements Unbinder {
  private ClassesPopupWindow target;

  public ClassesPopupWindow_ViewBinding(ClassesPopupWindow target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassesPopupWindow target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
