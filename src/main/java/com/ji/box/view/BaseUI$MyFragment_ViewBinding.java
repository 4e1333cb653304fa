/*
 * Binds the optional toolbar and title views of a BaseUI.MyFragment from an explicit root view,
 * and nulls them on unbind. There is no decor-view constructor, so the caller must pass the
 * inflated fragment layout.
 */
package com.ji.box.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ji.box.R;

public class BaseUI$MyFragment_ViewBinding implements Unbinder {
  private BaseUI.MyFragment target;

  @UiThread
  public BaseUI$MyFragment_ViewBinding(BaseUI.MyFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findOptionalViewAsType(source, R.id.titleText, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseUI.MyFragment target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTv = null;
  }
}
