/*
 * Binds EventDescriptionFragment's descriptionTV field to the descriptionTV view of the given root
 * and clears it on unbind.
 */
package ru.lordevik.partyrun.activities.event.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lordevik.partyrun.R;

public class EventDescriptionFragment_ViewBinding implements Unbinder {
  private EventDescriptionFragment target;

  @UiThread
  public EventDescriptionFragment_ViewBinding(EventDescriptionFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a TextView.
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDescriptionFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTV = null;
  }
}
