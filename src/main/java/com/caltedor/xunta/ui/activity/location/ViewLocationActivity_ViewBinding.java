/*
 * Binds ViewLocationActivity's map, back button and date label by id. Clicks on four views (back,
 * locate, date row and path query) are routed to onViewClicked through DebouncingOnClickListener.
 * The clicked views are kept in fields, so unbind can detach their listeners and clear every
 * reference.
 */
package com.caltedor.xunta.ui.activity.location;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.caltedor.xunta.R;

public class ViewLocationActivity_ViewBinding implements Unbinder {
  private ViewLocationActivity target;

  private View ivBackView;

  private View ivLocationView;

  private View llSelectDataView;

  private View ivQueryPathView;

  public ViewLocationActivity_ViewBinding(ViewLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewLocationActivity_ViewBinding(final ViewLocationActivity target, View source) {
    this.target = target;

    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    // iv_back is both a field and a click target, so it is found once, cast for the field and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the reset it posts
    // after the first one. A fast double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // iv_location, ll_select_data and iv_query_path have no activity fields. Only listeners are
    // attached, and the views are held here so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_data, "method 'onViewClicked'");
    llSelectDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_query_path, "method 'onViewClicked'");
    ivQueryPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ViewLocationActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.ivBack = null;
    target.tvTime = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from calling
    // onViewClicked after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    llSelectDataView.setOnClickListener(null);
    llSelectDataView = null;
    ivQueryPathView.setOnClickListener(null);
    ivQueryPathView = null;
  }
}
