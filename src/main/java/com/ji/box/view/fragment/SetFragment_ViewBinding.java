/*
 * Binds a SetFragment to its inflated layout. The constructor stores saveBtn into the fragment. It
 * then finds the ten menu rows and gives each a debounced click listener that calls the fragment's
 * single onClick. unbind nulls the field, detaches every listener and then defers to the base
 * binding. The binding can be released only once.
 */
package com.ji.box.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ji.box.R;
import com.ji.box.view.BaseUI$MyFragment_ViewBinding;

public class SetFragment_ViewBinding extends BaseUI$MyFragment_ViewBinding {

  /**
   * unbind clears this first, and its null value is what makes a repeated unbind throw.
   */
  private SetFragment target;

  /**
   * Each of the ten row views is kept only so unbind can detach its listener. The fragment never
   * receives them as fields.
   */
  private View classesManagerBarView;

  private View saveSetBarView;

  private View versionBarView;

  private View detailBarView;

  private View aboutUsBarView;

  private View editSplashPasswordBarView;

  private View privateBarView;

  private View backupBarView;

  private View feedbackBarView;

  private View permissionBarView;

  public SetFragment_ViewBinding(final SetFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // saveBtn is the only view assigned to the fragment. It must exist and be a TextView, or the
    // lookup throws.
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    // Rows are looked up only for their clicks. findRequiredView throws if the id is missing, so
    // every one of the ten rows must exist in fragment_set.
    view = Utils.findRequiredView(source, R.id.classesManagerBar, "method 'onClick'");
    classesManagerBarView = view;
    // Every row gets its own debounced listener, but all forward to the same onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveSetBar, "method 'onClick'");
    saveSetBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.versionBar, "method 'onClick'");
    versionBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailBar, "method 'onClick'");
    detailBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsBar, "method 'onClick'");
    aboutUsBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editSplashPasswordBar, "method 'onClick'");
    editSplashPasswordBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privateBar, "method 'onClick'");
    privateBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backupBar, "method 'onClick'");
    backupBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackBar, "method 'onClick'");
    feedbackBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last row bound. The order here has no effect, since each row has its own field and
    // listener.
    view = Utils.findRequiredView(source, R.id.permissionBar, "method 'onClick'");
    permissionBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetFragment target = this.target;
    // A second unbind stops here, before any null row reference could be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's field is cleared first. The row listeners are then removed one by one before
    // their references are dropped, so no click can reach the fragment after unbinding.
    target.saveBtn = null;

    classesManagerBarView.setOnClickListener(null);
    classesManagerBarView = null;
    saveSetBarView.setOnClickListener(null);
    saveSetBarView = null;
    versionBarView.setOnClickListener(null);
    versionBarView = null;
    detailBarView.setOnClickListener(null);
    detailBarView = null;
    aboutUsBarView.setOnClickListener(null);
    aboutUsBarView = null;
    editSplashPasswordBarView.setOnClickListener(null);
    editSplashPasswordBarView = null;
    privateBarView.setOnClickListener(null);
    privateBarView = null;
    backupBarView.setOnClickListener(null);
    backupBarView = null;
    feedbackBarView.setOnClickListener(null);
    feedbackBarView = null;
    permissionBarView.setOnClickListener(null);
    permissionBarView = null;

    // The base binding is released last, after this class has cleared everything it set up.
    super.unbind();
  }
}
