/*
 * Fills the city row holder's name text and its clickable background view from the row layout by
 * id, and sets both to null on unbind. A missing view or a wrong type makes the lookup throw at
 * bind time. Calling unbind twice throws IllegalStateException, because the target reference is
 * cleared on the first call.
 */
package ru.lordevik.partyrun.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lordevik.partyrun.R;

public class CityRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public CityRecyclerViewAdapter$ViewHolder_ViewBinding(CityRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_item_name, "field 'cityName'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.dropdownback, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CityRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityName = null;
    target.view = null;
  }
}
