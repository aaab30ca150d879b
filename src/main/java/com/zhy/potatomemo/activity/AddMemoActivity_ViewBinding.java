/*
 * Fills AddMemoActivity's three view fields by id from a view tree and later clears them. The
 * one-argument constructor searches the activity's whole window. Each lookup is a required one, so
 * an absent id or a view of another class stops binding with an exception.
 */
package com.zhy.potatomemo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.potatomemo.R;

/**
 * Binds the back button, the content field and the save button of AddMemoActivity.
 */
public class AddMemoActivity_ViewBinding implements Unbinder {
  private AddMemoActivity target;

  @UiThread
  public AddMemoActivity_ViewBinding(AddMemoActivity target) {
    // The decor view is the window's root, so it contains the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemoActivity_ViewBinding(AddMemoActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemoActivity target = this.target;
    // Clearing target first makes a second unbind call land here and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.etContent = null;
    target.btnSave = null;
  }
}
