/*
 * Fills the eight view fields of an event card holder from the card layout by id, and sets them
 * all back to null on unbind. Each lookup goes through findRequiredViewAsType or findRequiredView,
 * which throw when the id is absent or the view has another type. The field types in
 * EventRecyclerViewAdapter.ViewHolder must therefore match the layout. The target is cleared first
 * in unbind, so a second call throws IllegalStateException.
 */
package ru.lordevik.partyrun.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.LikeButton;

import ru.lordevik.partyrun.R;

public class EventRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public EventRecyclerViewAdapter$ViewHolder_ViewBinding(EventRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.eventCard, "field 'cardView'", CardView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'priceText'", TextView.class);
    target.poster = Utils.findRequiredViewAsType(source, R.id.eventPoster, "field 'poster'", ImageView.class);
    target.placeLogo = Utils.findRequiredViewAsType(source, R.id.placeLogo, "field 'placeLogo'", ImageView.class);
    target.favBtn = Utils.findRequiredViewAsType(source, R.id.favBtn, "field 'favBtn'", LikeButton.class);
    // Looked up as a plain View, since the adapter only changes its background.
    target.circleFav = Utils.findRequiredView(source, R.id.circleFav, "field 'circleFav'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EventRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.dateText = null;
    target.nameText = null;
    target.priceText = null;
    target.poster = null;
    target.placeLogo = null;
    target.favBtn = null;
    target.circleFav = null;
  }
}
