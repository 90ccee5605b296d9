/*
 * Looks up the fragment's three required views in an inflated layout and assigns them to its
 * fields. unbind clears those fields again.
 */
package com.ixmeza.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmeza.R;

public class PermissionFragment_ViewBinding implements Unbinder {
  private PermissionFragment target;

  @UiThread
  public PermissionFragment_ViewBinding(PermissionFragment target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has another type, and the quoted field name
    // appears in the error.
    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.totalLayout, "field 'totalLayout'", LinearLayout.class);
    target.locationLabel = Utils.findRequiredViewAsType(source, R.id.locationLabel, "field 'locationLabel'", TextView.class);
    target.tapHere = Utils.findRequiredViewAsType(source, R.id.tapHere, "field 'tapHere'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLayout = null;
    target.locationLabel = null;
    target.tapHere = null;
  }
}
