/*
 * Binds EventPlaceFragment's four views (address, description, logo and place name) from a root
 * view, and clears them on unbind.
 */
package ru.lordevik.partyrun.activities.event.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lordevik.partyrun.R;

public class EventPlaceFragment_ViewBinding implements Unbinder {
  private EventPlaceFragment target;

  @UiThread
  public EventPlaceFragment_ViewBinding(EventPlaceFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, naming the field in the
    // message.
    target.address = Utils.findRequiredViewAsType(source, R.id.eventPlaceAddress, "field 'address'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.eventPlaceDescription, "field 'description'", TextView.class);
    target.placeLogo = Utils.findRequiredViewAsType(source, R.id.eventPlaceLogo, "field 'placeLogo'", ImageView.class);
    target.placeText = Utils.findRequiredViewAsType(source, R.id.eventPlaceText, "field 'placeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventPlaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above.
    this.target = null;

    // After this the fragment's view fields are null, so code that touches them must run only
    // while the fragment is bound.
    target.address = null;
    target.description = null;
    target.placeLogo = null;
    target.placeText = null;
  }
}
