/*
 * Binds AddTypeActivity's five view fields by resource id and clears them again. The one-argument
 * constructor searches from the window decor view, so the layout must already be set.
 * findRequiredViewAsType throws when an id is missing or the view has another type.
 */
package com.zhy.potatomemo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.potatomemo.R;

public class AddTypeActivity_ViewBinding implements Unbinder {
  private AddTypeActivity target;

  @UiThread
  public AddTypeActivity_ViewBinding(AddTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTypeActivity_ViewBinding(AddTypeActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.ivTypeImg = Utils.findRequiredViewAsType(source, R.id.iv_type_img, "field 'ivTypeImg'", ImageView.class);
    target.btnChangeTypeBg = Utils.findRequiredViewAsType(source, R.id.btn_change_type_bg, "field 'btnChangeTypeBg'", Button.class);
    target.etTypeName = Utils.findRequiredViewAsType(source, R.id.et_type_name, "field 'etTypeName'", EditText.class);
    target.btnAddType = Utils.findRequiredViewAsType(source, R.id.btn_add_type, "field 'btnAddType'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTypeActivity target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.ibBack = null;
    target.ivTypeImg = null;
    target.btnChangeTypeBg = null;
    target.etTypeName = null;
    target.btnAddType = null;
  }
}
