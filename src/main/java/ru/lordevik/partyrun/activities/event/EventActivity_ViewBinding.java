/*
 * Connects EventActivity's annotated view fields to views in its layout and disconnects them
 * again. The constructors look up each id and store the typed view in the matching field, and
 * unbind sets all eight fields back to null.
 */
package ru.lordevik.partyrun.activities.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ru.lordevik.partyrun.R;

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(EventActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type; the quoted
    // field name goes into that message.
    target.eventNameHeader = Utils.findRequiredViewAsType(source, R.id.eventNameTVHeader, "field 'eventNameHeader'", TextView.class);
    target.eventNameImage = Utils.findRequiredViewAsType(source, R.id.eventNameTVImage, "field 'eventNameImage'", TextView.class);
    target.eventAge = Utils.findRequiredViewAsType(source, R.id.eventAge, "field 'eventAge'", TextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDate'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerEvent, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertabEvent, "field 'mTabLayout'", SmartTabLayout.class);
    target.posterIV = Utils.findRequiredViewAsType(source, R.id.eventPosterIV, "field 'posterIV'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventNameHeader = null;
    target.eventNameImage = null;
    target.eventAge = null;
    target.eventDate = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.posterIV = null;
    target.backBtn = null;
  }
}
