/*
 * Binds the class-settings fragment's views after the base fragment bindings: it looks up the
 * required type list into the fragment's field and routes save-button clicks to the fragment's
 * onClick. unbind reverses this and then lets the base class clear its own bindings.
 */
package com.ji.box.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ji.box.R;
import com.ji.box.view.BaseUI$MyFragment_ViewBinding;

public class ClassesSetFragment_ViewBinding extends BaseUI$MyFragment_ViewBinding {
  private ClassesSetFragment target;

  private View saveBtnView;

  public ClassesSetFragment_ViewBinding(final ClassesSetFragment target, View source) {
    super(target, source);

    this.target = target;

    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'onClick'");
    saveBtnView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on save reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassesSetFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRecyclerView = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    // The base bindings are cleared last, after this subclass has released its own field and
    // listener.
    super.unbind();
  }
}
