/*
 * Binds the map view to MainActivity and turns seven click targets into calls to mai, qu, song,
 * doing, order, my and message through debouncing listeners. Each clicked view is kept in its own
 * field because the activity holds no reference to these views, and unbind needs them to remove
 * the listeners. unbind clears the map field and all seven listeners. A second call throws,
 * because the target is nulled first.
 */
package com.quavavia.city.running.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quavavia.city.running.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View maiView;

  private View quView;

  private View songView;

  private View doingView;

  private View orderView;

  private View myView;

  private View messageView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The map is the only bound field of the activity; the entry buttons are click targets only.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.main_map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.main_mai_tv, "method 'mai'");
    maiView = view;
    // The debouncing listener lets one click through and blocks further clicks until a reset
    // posted to the main thread runs. A quick double tap therefore opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mai();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_qu_tv, "method 'qu'");
    quView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qu();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_song_tv, "method 'song'");
    songView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.song();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_doing_tv, "method 'doing'");
    doingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doing();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_order_tv, "method 'order'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_my_tv, "method 'my'");
    myView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.my();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_message_tv, "method 'message'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing mapView only drops the activity's reference to it; it does not destroy the map.
    target.mapView = null;

    // Listeners are removed in the same order they were set. The order itself does not matter,
    // because each view is handled on its own.
    maiView.setOnClickListener(null);
    maiView = null;
    quView.setOnClickListener(null);
    quView = null;
    songView.setOnClickListener(null);
    songView = null;
    doingView.setOnClickListener(null);
    doingView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    myView.setOnClickListener(null);
    myView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
