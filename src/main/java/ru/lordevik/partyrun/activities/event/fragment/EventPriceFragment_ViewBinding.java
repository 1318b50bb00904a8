/*
 * Binds EventPriceFragment's price text, social text and social background views from a root view,
 * and nulls them again on unbind.
 */
package ru.lordevik.partyrun.activities.event.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lordevik.partyrun.R;

public class EventPriceFragment_ViewBinding implements Unbinder {
  private EventPriceFragment target;

  @UiThread
  public EventPriceFragment_ViewBinding(EventPriceFragment target, View source) {
    this.target = target;

    target.eventPrice = Utils.findRequiredViewAsType(source, R.id.eventPrice, "field 'eventPrice'", TextView.class);
    target.repost = Utils.findRequiredViewAsType(source, R.id.socialText, "field 'repost'", TextView.class);
    // socialBg is fetched as a plain View, so only its presence is checked, not its type.
    target.socialBg = Utils.findRequiredView(source, R.id.socialBg, "field 'socialBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EventPriceFragment target = this.target;
    // target is nulled first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventPrice = null;
    target.repost = null;
    target.socialBg = null;
  }
}
