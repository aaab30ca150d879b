/*
 * Binds OverviewActivity's back button and ExpandableListView by resource id and releases them in
 * unbind. The one-argument constructor searches from the decor view. unbind throws if the bindings
 * were already cleared.
 */
package com.zhy.potatomemo.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.potatomemo.R;

public class OverviewActivity_ViewBinding implements Unbinder {
  private OverviewActivity target;

  @UiThread
  public OverviewActivity_ViewBinding(OverviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverviewActivity_ViewBinding(OverviewActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.elvMemo = Utils.findRequiredViewAsType(source, R.id.elv_memo, "field 'elvMemo'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.elvMemo = null;
  }
}
