/*
 * Connects a SaveSetFragment to its inflated layout. The constructor finds the three check boxes,
 * stores them in the fragment's fields and sends their clicks to the fragment's onClick. unbind
 * undoes each of these steps. It may run only once, because a second call finds the target already
 * null and throws.
 */
package com.ji.box.view.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ji.box.R;
import com.ji.box.view.BaseUI$MyFragment_ViewBinding;

public class SaveSetFragment_ViewBinding extends BaseUI$MyFragment_ViewBinding {

  /**
   * unbind clears this first, and its null value is what marks the binding as already released.
   */
  private SaveSetFragment target;

  /**
   * These hold the box views separately from the fragment's fields so unbind can still detach the
   * listeners after nulling those fields.
   */
  private View screenshotBoxView;

  private View copyValidBoxView;

  private View backValidBoxView;

  public SaveSetFragment_ViewBinding(final SaveSetFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, so the layout must contain all
    // three boxes. The same view is both cast into the fragment's field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.screenshotBox, "field 'screenshotBox' and method 'onClick'");
    target.screenshotBox = Utils.castView(view, R.id.screenshotBox, "field 'screenshotBox'", CheckBox.class);
    screenshotBoxView = view;
    // The listener is debounced and passes the clicked view on, so onClick can tell the boxes
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyValidBox, "field 'copyValidBox' and method 'onClick'");
    target.copyValidBox = Utils.castView(view, R.id.copyValidBox, "field 'copyValidBox'", CheckBox.class);
    copyValidBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backValidBox, "field 'backValidBox' and method 'onClick'");
    target.backValidBox = Utils.castView(view, R.id.backValidBox, "field 'backValidBox'", CheckBox.class);
    backValidBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveSetFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenshotBox = null;
    target.copyValidBox = null;
    target.backValidBox = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // fragment whose fields are now null.
    screenshotBoxView.setOnClickListener(null);
    screenshotBoxView = null;
    copyValidBoxView.setOnClickListener(null);
    copyValidBoxView = null;
    backValidBoxView.setOnClickListener(null);
    backValidBoxView = null;

    super.unbind();
  }
}
