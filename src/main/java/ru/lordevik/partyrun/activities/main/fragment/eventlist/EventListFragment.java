/*
 * Shows the events for the city stored in default SharedPreferences, with a header naming that
 * city and an autocomplete box for picking another. onCreateView reads the stored city and token,
 * builds a presenter that loads events for them, and sets up the list. The presenter's callbacks
 * both refill the one list the adapter shows. Picking a city rewrites the stored city and topic,
 * moves push subscriptions, reloads events and logs an analytics event.
 */
package ru.lordevik.partyrun.activities.main.fragment.eventlist;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.lordevik.partyrun.App;
import ru.lordevik.partyrun.R;
import ru.lordevik.partyrun.adapter.EventRecyclerViewAdapter;
import ru.lordevik.partyrun.model.City;
import ru.lordevik.partyrun.model.EventSimple;
import ru.lordevik.partyrun.view.FavClickListener;

public class EventListFragment extends Fragment implements EventListView {
    /**
     * Filled in onCreateView from default SharedPreferences; a missing key yields the literal text
     * "null". lCity is re-read after a city change, while lToken keeps its first value.
     */
    private SharedPreferences sPref;
    private String lCity;
    private String lToken;
    private String lTopic;

    /**
     * Handed to the adapter by reference: updateRecyclerView clears and refills this same list
     * instead of replacing it, so the adapter keeps seeing current items.
     */
    private List<EventSimple> data = new ArrayList<>();
    private EventRecyclerViewAdapter adapter;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private EventListPresenter presenter;

    // на кнопку избранное
    private EventListInteractionListener mListener;

    /**
     * Header row added to the list in setupRecyclerView; headerCity, headerString and
     * textViewPlaceholder live inside it and are toggled by checkDataToPlaceholder.
     */
    private View header;
    TextView headerString, headerCity, textViewPlaceholder;
    AutoCompleteTextView completeCityTextView;
    List<String> cityList;
    ArrayAdapter<String> autocompleteAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private FirebaseAnalytics mFirebaseAnalytics;

    public EventListFragment() {
        // Required empty public constructor
    }

    public static EventListFragment newInstance(String param1, String param2) {
        EventListFragment fragment = new EventListFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.fragment_event_list, container, false);

        // Looked up by hand because it has no @BindView; it must be set before setupRecyclerView,
        // which starts the city request only when this is non-null.
        completeCityTextView = v.findViewById(R.id.header_autocomplete_city);

        ButterKnife.bind(this, v);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        header = LayoutInflater.from(getActivity().getApplicationContext())
                .inflate(R.layout.header_event_list_text, container, false);
        headerCity = header.findViewById(R.id.header_text_city);
        headerString = header.findViewById(R.id.header_text_notmiss);
        textViewPlaceholder = header.findViewById(R.id.text_empty_list);

        sPref = PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext());
        lCity = sPref.getString("appcity", "null");
        lToken = sPref.getString("apptoken", "null");
        lTopic = sPref.getString("appcitytopic", "null");

        headerCity.setText(App.findOne(lCity).getRus());

        // The presenter must exist before setupRecyclerView, whose refresh listener calls it.
        presenter = new EventListPresenterImpl(this);

        setupRecyclerView();

        presenter.getEventsSimple(lCity, lToken);

        return v;
    }

    /**
     * Fills the autocomplete with App's Russian city names and handles a pick; runs after the city
     * request finishes, whether it succeeded or failed.
     */
    private void setupAutocompleteCity() {
        cityList = App.getRusCities();
        autocompleteAdapter = new ArrayAdapter<>(completeCityTextView.getContext().getApplicationContext(), R.layout.dropdown_autocomplete, cityList);

        completeCityTextView.setAdapter(autocompleteAdapter);
        completeCityTextView.setThreshold(1);

        completeCityTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The picked item is a Russian name; it is lower-cased for the lookup, and the
                // City found supplies the key stored as appcity.
                City city = App.findOne(adapterView.getItemAtPosition(i).toString().toLowerCase());
                String cityEn = city.getCity();
                // The new key is written now, but lCity keeps the old one until updateLocalCity
                // runs below, so the unsubscribes hit the previous city's topics.
                setDefaults("appcity", cityEn, getActivity().getApplicationContext());

                /* отписка от прошлого топика */
                FirebaseMessaging.getInstance().unsubscribeFromTopic(lCity.toUpperCase() + "_android");
                FirebaseMessaging.getInstance().unsubscribeFromTopic(lCity.toUpperCase());

                /* подписка на новый топик */
                String cityTopic = cityEn.toUpperCase() + "_android";
                FirebaseMessaging.getInstance().subscribeToTopic(cityTopic);
                // Each city has two topics, its upper-cased key with and without the _android
                // suffix; for key kazan these are KAZAN_android and KAZAN. Only the suffixed one
                // is saved as appcitytopic.
                FirebaseMessaging.getInstance().subscribeToTopic(cityEn.toUpperCase());
                setDefaults("appcitytopic", cityTopic, getActivity().getApplicationContext());

                /* обновляем локальные данные о городе */
                updateLocalCity();
                // apply() updates the in-memory preferences at once, so updateLocalCity above
                // already read the new key into lCity, which later pull-to-refresh loads use.
                presenter.updateEventsSimple(cityEn, lToken);

                headerCity.setText(App.findOne(cityEn).getRus());

                /* очищаем поле ввода */
                completeCityTextView.setText(null);

                Bundle log = new Bundle();
                log.putString("city_opened", cityEn);
                if (mFirebaseAnalytics != null) {
                    mFirebaseAnalytics.logEvent("change_city", log);
                }

            }
        });

        completeCityTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed, so the view's default
                // long-press handling still runs.
                return false;
            }
        });

        completeCityTextView.clearFocus();
    }


    /**
     * Requests the city list from the API before setting up the autocomplete; does nothing if the
     * autocomplete view was not found.
     */
    private void initAutocompleteCity() {
        if (completeCityTextView != null) {
            App.getApi().getCities().enqueue(new Callback<List<City>>() {
                @Override
                public void onResponse(Call<List<City>> call, Response<List<City>> response) {
                    // A non-2xx answer has no body and, like a failure, keeps the cities App holds.
                    if (response.body() != null)
                        App.setCities(response.body());
                    setupAutocompleteCity();
                }

                @Override
                public void onFailure(Call<List<City>> call, Throwable t) {
                    setupAutocompleteCity();
                }
            });
        }
    }

    private void updateLocalCity() {
        sPref = PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext());
        lCity = sPref.getString("appcity", "null");
    }

    /**
     * Builds the adapter over data, attaches the header and a pull-to-refresh listener, turns off
     * load-more, then starts the city request.
     */
    private void setupRecyclerView() {
        adapter = new EventRecyclerViewAdapter(data, lToken, new FavClickListener() {
            @Override
            public void onFavClick(long id) {
                // A favourite toggle redraws all rows and tells the host activity through
                // mListener, which onAttach sets.
                adapter.notifyDataSetChanged();
                mListener.favClickedEventList();
            }
        });

        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.getDefaultRefreshHeaderView();

        mRecyclerView.addHeaderView(this.header);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the current lCity through the update path;
                // refreshComplete is called right away, not when the response arrives.
                presenter.updateEventsSimple(lCity, lToken);
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }

        });
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.refresh();

        initAutocompleteCity();
    }

    /**
     * Redraws rows after favourites change elsewhere; it loads nothing.
     */
    public void updateFavButtons() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Both view callbacks end here; the list is replaced in place, then header and placeholder
     * visibility follow the new size.
     */
    private void updateRecyclerView(List<EventSimple> list) {
        data.clear();
        data.addAll(list);
        adapter.notifyDataSetChanged();
        checkDataToPlaceholder();
    }

    /**
     * An empty list shows the placeholder and hides both header texts; any items do the reverse.
     */
    private void checkDataToPlaceholder() {
        if(data == null){
            textViewPlaceholder.setVisibility(View.VISIBLE);
            headerCity.setVisibility(View.GONE);
            headerString.setVisibility(View.GONE);
        }
        else if (data.size() == 0){
            textViewPlaceholder.setVisibility(View.VISIBLE);
            headerCity.setVisibility(View.GONE);
            headerString.setVisibility(View.GONE);
        }
        else {
            textViewPlaceholder.setVisibility(View.GONE);
            headerCity.setVisibility(View.VISIBLE);
            headerString.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement EventListInteractionListener, or attaching throws;
        // onDetach clears the reference.
        if (context instanceof EventListInteractionListener) {
            mListener = (EventListInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement EventListInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void setRecyclerViewElements(List<EventSimple> list) {
        updateRecyclerView(list);
    }

    @Override
    public void updateRecyclerViewElements(List<EventSimple> list) {
        updateRecyclerView(list);
    }

    /**
     * Implemented by the host activity; called after each favourite click in the list.
     */
    public interface EventListInteractionListener {
        void favClickedEventList();
    }

    /**
     * Writes one string to default SharedPreferences; apply() updates memory at once and saves to
     * disk in the background.
     */
    public static void setDefaults(String key, String value, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
