/*
 * Binds MainActivity's two image buttons and its RecyclerView by resource id, searching from the
 * window decor view when only the activity is given. A missing id or a view of another type makes
 * the lookup throw.
 */
package com.zhy.potatomemo.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.potatomemo.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.ibOverview = Utils.findRequiredViewAsType(source, R.id.ib_overview, "field 'ibOverview'", ImageButton.class);
    target.rlMemoType = Utils.findRequiredViewAsType(source, R.id.rl_memo_type, "field 'rlMemoType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibAdd = null;
    target.ibOverview = null;
    target.rlMemoType = null;
  }
}
