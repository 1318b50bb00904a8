/*
 * Looks up the loading screen's recycler view, autocomplete field and chooser layout in a view
 * tree and assigns them to the activity's fields, then nulls them again on unbind. The
 * one-argument constructor searches the window's decor view, and each binding can be unbound only
 * once.
 */
package ru.lordevik.partyrun.activities.loading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lordevik.partyrun.R;

/**
 * Binds the city chooser's views by id. Each is required and must match its declared type.
 */
public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // be set before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.autocompleteLoading, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_chooser, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingActivity target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.autoCompleteTextView = null;
    target.layout = null;
  }
}
