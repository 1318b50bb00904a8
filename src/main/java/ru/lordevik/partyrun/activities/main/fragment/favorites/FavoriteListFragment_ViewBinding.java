/*
 * Connects FavoriteListFragment's two annotated view fields to the inflated layout and clears them
 * on unbind. The constructor looks up the recycler view and the placeholder text by id.
 * findRequiredViewAsType throws if a view is absent or has another type, so a mismatched layout
 * fails at bind time rather than later.
 */
package ru.lordevik.partyrun.activities.main.fragment.favorites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import ru.lordevik.partyrun.R;

public class FavoriteListFragment_ViewBinding implements Unbinder {
  private FavoriteListFragment target;

  @UiThread
  public FavoriteListFragment_ViewBinding(FavoriteListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerviewFav, "field 'mRecyclerView'", XRecyclerView.class);
    target.textViewPlaceholder = Utils.findRequiredViewAsType(source, R.id.text_empty_favoritelist, "field 'textViewPlaceholder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteListFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.textViewPlaceholder = null;
  }
}
