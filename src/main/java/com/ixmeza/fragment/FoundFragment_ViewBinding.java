/*
 * Fills FoundFragment's locationFound field with its TextView during ButterKnife.bind, failing if
 * that view is missing or of another type, and nulls the field on unbind.
 */
package com.ixmeza.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmeza.R;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  @UiThread
  public FoundFragment_ViewBinding(FoundFragment target, View source) {
    this.target = target;

    target.locationFound = Utils.findRequiredViewAsType(source, R.id.locationFound, "field 'locationFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationFound = null;
  }
}
