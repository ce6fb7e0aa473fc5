/*
 * Binds ShowDialogActivity's five view fields by id from the activity's decor view, or from a
 * given root view, and sets them back to null on unbind.
 */
package com.caltedor.xunta.ui.activity.location;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.xunta.R;

public class ShowDialogActivity_ViewBinding implements Unbinder {
  private ShowDialogActivity target;

  public ShowDialogActivity_ViewBinding(ShowDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowDialogActivity_ViewBinding(ShowDialogActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted string
    // names the field in that error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvComfirm = Utils.findRequiredViewAsType(source, R.id.tv_comfirm, "field 'tvComfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowDialogActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvKefu = null;
    target.etPhone = null;
    target.tvComfirm = null;
  }
}
