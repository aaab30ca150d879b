/*
 * Looks up each view field of a TypeActivity inside a root view and assigns it, then clears those
 * fields again on unbind. The one-argument constructor uses the activity window's decor view as
 * the root, so it has to run after the content view is set, and unbind may be called only once.
 */
package com.zhy.potatomemo.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.potatomemo.R;

public class TypeActivity_ViewBinding implements Unbinder {
  private TypeActivity target;

  @UiThread
  public TypeActivity_ViewBinding(TypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeActivity_ViewBinding(TypeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that quotes the field description if the id is absent or
    // the view has another type, so a layout change surfaces at bind time.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.ivTypeImg = Utils.findRequiredViewAsType(source, R.id.iv_type_img, "field 'ivTypeImg'", ImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.lvMemo = Utils.findRequiredViewAsType(source, R.id.lv_memo, "field 'lvMemo'", ListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeActivity target = this.target;
    // Because target is nulled before the fields, a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected once the activity no longer needs
    // them.
    target.ibBack = null;
    target.ibAdd = null;
    target.ivTypeImg = null;
    target.tvTypeName = null;
    target.lvMemo = null;
    target.rlEmpty = null;
    target.rlType = null;
  }
}
