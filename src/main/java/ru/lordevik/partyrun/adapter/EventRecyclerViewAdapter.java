/*
 * Renders event cards with a poster, name, date, price, place logo and favourite button, and keeps
 * the local favourites table in step with that button. The adapter reads the list it is given
 * without copying it, so the owner can change that list in place and call notifyDataSetChanged.
 * Each bind queries the database to set the card's liked state. Un-liking deletes the matching
 * rows; liking saves a row when the button animation ends and also posts the id with the token to
 * the server. In both cases the FavClickListener receives the event id after the local change.
 */
package ru.lordevik.partyrun.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.like.LikeButton;
import com.like.OnAnimationEndListener;
import com.like.OnLikeListener;
import com.orm.SugarRecord;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.lordevik.partyrun.App;
import ru.lordevik.partyrun.R;
import ru.lordevik.partyrun.activities.event.EventActivity;
import ru.lordevik.partyrun.model.EventSimple;
import ru.lordevik.partyrun.model.EventSimpleDB;
import ru.lordevik.partyrun.view.CircleTransform;
import ru.lordevik.partyrun.view.FavClickListener;

public class EventRecyclerViewAdapter extends RecyclerView.Adapter<EventRecyclerViewAdapter.ViewHolder> {


    /**
     * The caller shares this list; getItemCount and every bind read it directly.
     */
    private List<EventSimple> list;
    private String lToken;
    private FavClickListener listener;

    public EventRecyclerViewAdapter(List<EventSimple> list, String lToken, FavClickListener listener) {
        this.lToken = lToken;
        this.listener = listener;
        this.list = list;
    }

    /**
     * Replaces only the reference; the caller must still notify the adapter before the screen
     * changes.
     */
    public void updateElements(List<EventSimple> list)
    {this.list = list;}

    @Override
    public EventRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event_recyclerview, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final EventRecyclerViewAdapter.ViewHolder holder, int position) {

        if(list.size()>0) {
            final Context context = holder.cardView.getContext();
            final EventSimple eventSimple = list.get(position);
            // The poster is resized and center-cropped to 800 by 400 with corners rounded by 10,
            // and the app drawable shows while the image loads.
            Picasso.with(holder.poster.getContext()).load(eventSimple.getImgPoster())
                    .transform(new RoundedCornersTransformation(10, 0))
                    .resize(800, 400)
                    .centerCrop()
                    .placeholder(R.drawable.partyrun)
                    .into(holder.poster);

            // Advertisement cards are recognised by the type string "true" in any case, for
            // example "TRUE". Both branches set the colours because holders are recycled and would
            // otherwise keep the previous card's look.
            if (eventSimple.getAdvertisement().getType().equalsIgnoreCase("true")) { // Рекламная карточка
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.purple));
                holder.circleFav.setBackground(ContextCompat.getDrawable(context,R.drawable.circle_fav_dark));
            }
            else {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.textDarkBlue));
                holder.circleFav.setBackground(ContextCompat.getDrawable(context,R.drawable.circle_fav));
            }
            holder.nameText.setText(eventSimple.getName());
            holder.dateText.setText(eventSimple.getDate().getEventDateString());
            // A price of 500 is shown as "— 500руб.".
            holder.priceText.setText("— " + eventSimple.getPrice() + "руб.");
            Picasso.with(holder.placeLogo.getContext()).load(eventSimple.getPlace().getImgUrl()).transform(new CircleTransform()).into(holder.placeLogo);

            // A card tap opens EventActivity with the event id under the "eventid" extra.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EventActivity.class);
                    intent.putExtra("eventid", eventSimple.getId());
                    context.startActivity(intent);
                }
            });

            // Liked state is read from the local table on every bind, so a reused holder still
            // matches the database; an event counts as liked if at least one row has its id.
            if (SugarRecord.find(EventSimpleDB.class, "eventid = ?", list.get(position).getId().toString()).size() == 0)
                holder.favBtn.setLiked(false);
            else
                holder.favBtn.setLiked(true);
            // Saving a like is handled by the animation-end listener below, not here.
            holder.favBtn.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {

                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    // Deletes every row with this event id, so duplicate rows go too, and then
                    // tells the listener so the owner can reload.
                    List<EventSimpleDB> list = EventSimpleDB.find(EventSimpleDB.class, "eventid = ?", eventSimple.getId().toString());
                    for (EventSimpleDB db : list)
                        db.delete();
                    listener.onFavClick(eventSimple.getId());
                }
            });
            holder.favBtn.setOnAnimationEndListener(new OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(LikeButton likeButton) {
                    // Saves a new row built from this card's event before notifying the listener,
                    // so a listener that re-reads the table already sees it.
                    EventSimpleDB.getDB(eventSimple).save();
                    listener.onFavClick(eventSimple.getId());
                    App.getApi().appFav(eventSimple.getId(), lToken).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {

                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {

                        }
                    });

                }
            });
        }
        else
        {
            holder.nameText.setText("Empty");
        }

    }


    /**
     * ButterKnife.bind fills these fields in the constructor from the item_event_recyclerview
     * layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.eventCard)
        CardView cardView;
        @BindView(R.id.nameText)
        TextView nameText;
        @BindView(R.id.dateText)
        TextView dateText;
        @BindView(R.id.priceText)
        TextView priceText;

        @BindView(R.id.eventPoster)
        ImageView poster;
        @BindView(R.id.placeLogo)
        ImageView placeLogo;
        @BindView(R.id.favBtn)
        LikeButton favBtn;
        @BindView(R.id.circleFav)
        View circleFav;



        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
