/*
 * Binds the optional toolbar and title views of a BaseUI.MyActivity by id, and nulls them on
 * unbind. The one-argument constructor searches the activity window's decor view. Each binding can
 * be unbound once; a second call throws.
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

public class BaseUI$MyActivity_ViewBinding implements Unbinder {
  private BaseUI.MyActivity target;

  @UiThread
  public BaseUI$MyActivity_ViewBinding(BaseUI.MyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseUI$MyActivity_ViewBinding(BaseUI.MyActivity target, View source) {
    this.target = target;

    // The optional lookup returns null when the layout has no such id, matching the @Nullable
    // fields.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findOptionalViewAsType(source, R.id.titleText, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseUI.MyActivity target = this.target;
    // The target is cleared right after this check, so a repeated unbind fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTv = null;
  }
}
