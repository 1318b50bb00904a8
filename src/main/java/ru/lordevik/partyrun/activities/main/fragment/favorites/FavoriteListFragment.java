/*
 * Shows the locally stored favourite events in a pull-to-refresh list and keeps that list in step
 * with the favourite button on each card. onCreateView binds the views, reads the saved city and
 * token from the default shared preferences, loads the rows through ListService, and then builds
 * the adapter around that same list object. Because the adapter shares that list, onUpdate can
 * refill it in place and only notify the adapter. A favourite tap reloads the list, tells the host
 * activity through FavListInteractionListener and sends the event id with the token to the server.
 */
package ru.lordevik.partyrun.activities.main.fragment.favorites;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.lordevik.partyrun.App;
import ru.lordevik.partyrun.R;
import ru.lordevik.partyrun.adapter.EventRecyclerViewAdapter;
import ru.lordevik.partyrun.model.EventSimple;
import ru.lordevik.partyrun.view.FavClickListener;

public class FavoriteListFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach; the favourite click handler calls it without a null
     * check, so it relies on the fragment being attached when a card is tapped.
     */
    private FavListInteractionListener mListener;

    @BindView(R.id.recyclerviewFav)
    XRecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<EventSimple> data;
    private EventRecyclerViewAdapter adapter;
    private ListService service;
    private SharedPreferences sPref;
    /**
     * When a key is missing, these hold the literal string "null", not a Java null.
     */
    private String lCity;
    private String lToken;
    @BindView(R.id.text_empty_favoritelist)
    TextView textViewPlaceholder;



    public FavoriteListFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorite_list, container, false);
        ButterKnife.bind(this, v);

        service = new ListService();
        sPref = PreferenceManager.getDefaultSharedPreferences(this.getActivity().getBaseContext()); // Храним данные в настройках
        lCity = sPref.getString("appcity", "null");
        lToken = sPref.getString("apptoken", "null");

        // This list becomes the adapter's backing list in setupRecyclerView, so it must exist
        // before that call.
        data = service.getFavorites(lCity); // Загружаем данные, оставляем только избранное


        setupRecyclerView();

        return v;
    }

    /**
     * Refills the existing list object instead of assigning a new one, because the adapter keeps a
     * reference to this exact list; a new list here would leave the adapter showing the old rows.
     * It then updates the empty-state text.
     */
    public void onUpdate() {
        data.clear();
        data.addAll(service.getFavorites(lCity));

        // The adapter is still null if this runs before setupRecyclerView.
        if (adapter != null)
            adapter.notifyDataSetChanged();

        checkDataToPlaceholder();
    }

    private void setupRecyclerView() {
        // The adapter calls this after it has already deleted or saved the local row, so onUpdate
        // re-reads the database and, for example, drops an event that was just un-favourited.
        adapter = new EventRecyclerViewAdapter(data, lToken, new FavClickListener() {
            @Override
            public void onFavClick(long id) {
                onUpdate();
                mListener.favClickedFavList();
                // Both callbacks take no action, so the local list does not wait on or react to
                // the server result.
                App.getApi().appFav(id, lToken).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {

                    }
                });
            }
        });
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Pull-to-refresh reloads from the local database and then stops the refresh indicator;
        // onLoadMore is empty because loading more is switched off below.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                onUpdate();
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
            }
        });
        mRecyclerView.setLoadingMoreEnabled(false);
        // Triggers the first refresh once the list is set up.
        mRecyclerView.refresh();
    }

    /**
     * Shows the empty-list text when the list is null or has zero rows, and hides it otherwise;
     * for example, no favourites makes it VISIBLE.
     */
    private void checkDataToPlaceholder() {
        if (data!=null) {
            if (data.size() != 0)
                textViewPlaceholder.setVisibility(View.GONE);
            else
                textViewPlaceholder.setVisibility(View.VISIBLE);
        }
        else
            textViewPlaceholder.setVisibility(View.VISIBLE);
    }


    /**
     * Notifies the host only while attached, which guards against the null that onDetach leaves
     * behind.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.favClickedFavList();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement the interface, so later calls
        // through mListener need no type check.
        if (context instanceof FavListInteractionListener) {
            mListener = (FavListInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FavListInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * The host activity implements this to learn that a favourite was toggled from this list.
     */
    public interface FavListInteractionListener {
        void favClickedFavList();
    }
}
