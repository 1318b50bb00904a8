/*
 * Assigns the event list fragment's XRecyclerView field from the fragment's inflated view and
 * nulls it again on unbind. Unlike the activity bindings it has no decor-view constructor, so the
 * caller must pass the view it inflated.
 */
package ru.lordevik.partyrun.activities.main.fragment.eventlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import ru.lordevik.partyrun.R;

/**
 * Binds the event list from the fragment's inflated view. The id is required.
 */
public class EventListFragment_ViewBinding implements Unbinder {
  private EventListFragment target;

  @UiThread
  public EventListFragment_ViewBinding(EventListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes any repeated unbind throw above instead of
    // running twice.
    this.target = null;

    target.mRecyclerView = null;
  }
}
