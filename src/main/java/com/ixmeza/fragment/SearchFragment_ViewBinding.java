/*
 * Fills SearchFragment's four package-visible view fields from the inflated layout during
 * ButterKnife.bind and nulls them on unbind. Each lookup fails if its id is missing or the view
 * has another type, and a second unbind throws.
 */
package com.ixmeza.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmeza.R;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.totalLayout, "field 'totalLayout'", RelativeLayout.class);
    // The test reads beaconFoundTv as the found count, such as "2/3", and beacon1 as the names
    // found so far.
    target.beaconFoundTv = Utils.findRequiredViewAsType(source, R.id.beaconFoundTv, "field 'beaconFoundTv'", TextView.class);
    target.beacon1 = Utils.findRequiredViewAsType(source, R.id.beacon1, "field 'beacon1'", TextView.class);
    // The test expects this pulse to be running while the search screen shows.
    target.pulsator = Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'pulsator'", PulsatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLayout = null;
    target.beaconFoundTv = null;
    target.beacon1 = null;
    target.pulsator = null;
  }
}
