/*
 * Decides the app's first screen from the saved city and token, then opens MainActivity. onCreate
 * subscribes to the general messaging topics, logs an app-open event and fetches the city list. If
 * the fetch succeeds, appInit either shows the city chooser or goes straight on; if it fails, a
 * dialog of bundled city names is shown instead. A picked city from any source goes to
 * onCityPicked. onCityPicked and appInit's saved-city branch both subscribe to the city topics,
 * then use the stored token or ask the presenter for a new one, which comes back through
 * navigateToMain or error. The l* fields and the default SharedPreferences are the state these
 * steps share.
 */
package ru.lordevik.partyrun.activities.loading;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.lordevik.partyrun.App;
import ru.lordevik.partyrun.AppConstant;
import ru.lordevik.partyrun.R;
import ru.lordevik.partyrun.activities.loading.fragment.CityPickerFragment;
import ru.lordevik.partyrun.activities.main.MainActivity;
import ru.lordevik.partyrun.adapter.CityRecyclerViewAdapter;
import ru.lordevik.partyrun.model.City;
import ru.lordevik.partyrun.view.CityChooseClickListener;

public class LoadingActivity extends AppCompatActivity implements LoadingView,
        CityPickerFragment.CityPickListener {

    /**
     * Keys in the default SharedPreferences. Every value is a string, and the literal "null" is
     * read back as the default when a key is absent.
     */
    final static String PREF_CITY = "appcity";
    final static String PREF_TOKEN = "apptoken";
    final static String PREF_TOPIC = "appcitytopic";



    private CityRecyclerViewAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private SharedPreferences sPref;
    /**
     * Cached copies of the preferences above. appInit, onFailure and appOpenedPostRequest each
     * reload them, so they hold whatever was last read.
     */
    private String lCity;
    private String lToken;
    private String lTopic;

    @BindView(R.id.city_recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.autocompleteLoading) AutoCompleteTextView autoCompleteTextView;
    @BindView(R.id.layout_chooser) ConstraintLayout layout;

    private LoadingPresenter presenter;

    //FIREBASE ANALYTICS
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);
        // Created before the city request is sent, so appInit and onCityPicked can call
        // presenter.getToken from the response callback.
        presenter = new LoadingPresenterImpl(this);

        // Stays hidden unless appInit finds no saved city.
        layout.setVisibility(View.INVISIBLE);

        // Каждый пользователь приложения подписывается на топик all
        FirebaseMessaging.getInstance().subscribeToTopic("all");

        // Каждый пользователь приложения (только android) подписывается на топик android
        FirebaseMessaging.getInstance().subscribeToTopic("android");


        //FIREBASE ANALYTICS
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Must come after mFirebaseAnalytics is assigned, since initFirebase does nothing while it
        // is null.
        initFirebase();



        Call<List<City>> call = App.getApi().getCities();
        call.enqueue(new Callback<List<City>>() {
            @Override
            public void onResponse(Call<List<City>> call, Response<List<City>> response) {
                // Retrofit calls onResponse for any HTTP reply, so appInit runs whatever the
                // status code is.
                App.setCities(response.body());
                appInit();
            }

            @Override
            public void onFailure(Call<List<City>> call, Throwable t) {
                // Without the city list the chooser can't be built, so the dialog offers
                // R.array.cities; onCityPicked reads the token and topic that appInit would have.
                sPref = PreferenceManager.getDefaultSharedPreferences(LoadingActivity.this);
                lToken = sPref.getString(PREF_TOKEN, "null");
                lTopic = sPref.getString(PREF_TOPIC, "null");
                new CityPickerFragment().show(getFragmentManager(), "city_picker");
            }
        });
    }

    private void appInit() {
        //загрузка данных, вспомогательно
        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The string "null" marks a missing value, so the equals calls below always have a real
        // string to work on.
        lCity = sPref.getString(PREF_CITY, "null");
        lToken = sPref.getString(PREF_TOKEN, "null");
        lTopic = sPref.getString(PREF_TOPIC, "null");

        Intent intent = new Intent(this, MainActivity.class);

        // This branch starts nothing; the flow resumes only when the user picks a city, through
        // onCityPicked.
        if(lCity.equals("null")){ //если город не выбран
            setupRecyclerView();
            setupAutocomplete();
            layout.setVisibility(View.VISIBLE);
        } else {
            String cityTopic;
            // Compared ignoring case. With lCity "moscow" and lTopic "MOSCOW_android" the saved
            // topic is reused. With lTopic "null" it becomes "MOSCOW_android".
            if (!lTopic.equalsIgnoreCase(lCity+"_android")){
                cityTopic = lCity.toUpperCase()+"_android";
            } else {
                cityTopic = lTopic;
            }
            FirebaseMessaging.getInstance().subscribeToTopic(cityTopic);
            // Also subscribes to the bare upper-cased city name, for example "MOSCOW".
            FirebaseMessaging.getInstance().subscribeToTopic(lCity.toUpperCase());
            // Storing the topic lets the next launch match it in the check above.
            setDefaults(PREF_TOPIC, cityTopic, this);

            // A token is used only if it is present and exactly AppConstant.TOKEN_LENGTH long.
            // Otherwise navigation waits for navigateToMain, which the presenter calls when the
            // token arrives.
            if(lToken.equals("null") || lToken.length()!=AppConstant.TOKEN_LENGTH){ //если токен не сохранен или некорретен
                presenter.getToken();
            } else{
                // The request is only enqueued, so MainActivity starts without waiting for the
                // server.
                appOpenedPostRequest(); //отсылаем POST-запрос на сервер
                startActivity(intent);
            }
        }
    }

    private void setupRecyclerView(){
        // A tap on a row hands the English city name straight to onCityPicked.
        adapter = new CityRecyclerViewAdapter(new CityChooseClickListener() {
            @Override
            public void onChooseListener(String cityEn) {
                onCityPicked(cityEn);
            }
        });
        mLayoutManager = new LinearLayoutManager(getApplicationContext()); // pass context to Layout Manager
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    private void setupAutocomplete(){
        // Suggestions come from the Russian city names; a threshold of 1 shows them after the
        // first typed character.
        List<String> listRu = App.getRusCities();
        ArrayAdapter<String> autocompleteAdapter = new ArrayAdapter<>(getApplicationContext(),
                android.R.layout.simple_dropdown_item_1line, listRu);
        autoCompleteTextView.setAdapter(autocompleteAdapter);
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, android.view.View view, int i, long l){
                // i indexes the filtered suggestions, so the picked text finds the city.
                String city = App.findOne(adapterView.getItemAtPosition(i).toString()).getCity();
                onCityPicked(city);
            }
        });
    }

    /**
     * Called by the chooser, its autocomplete and CityPickerFragment. The city is saved first
     * because appOpenedPostRequest reads it back from preferences, not from the field.
     */
    @Override
    public void onCityPicked(String cityEn){ //вызывается при выборе города
        lCity = cityEn;
        setDefaults(PREF_CITY, lCity, LoadingActivity.this);

        String cityTopic;
        // lTopic was read in appInit, or in onFailure before the dialog, so it is set by the time
        // a city is picked.
        if (!lTopic.equalsIgnoreCase(lCity+"_android")){
            // Same topic derivation as appInit, for example "kazan" gives "KAZAN_android".
            cityTopic = lCity.toUpperCase()+"_android";
        } else {
            cityTopic = lTopic;
        }
        FirebaseMessaging.getInstance().subscribeToTopic(cityTopic);
        FirebaseMessaging.getInstance().subscribeToTopic(lCity.toUpperCase());
        setDefaults(PREF_TOPIC, cityTopic, LoadingActivity.this);


        Intent intent = new Intent(LoadingActivity.this, MainActivity.class);

        // Same token rule as appInit: a missing or wrong-length token triggers a fetch, and
        // navigation then happens in navigateToMain.
        if(lToken.equals("null") || lToken.length()!=AppConstant.TOKEN_LENGTH){ //если токен не сохранен или некорретен
            presenter.getToken();
        } else {
            appOpenedPostRequest(); //отсылаем POST-запрос на сервер
            startActivity(intent);
        }
    }

    @Override
    public void error() {
        // Only a toast is shown; the activity stays open and this class does not retry.
        Toast.makeText(this, R.string.error_loading, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToMain(String token) {
        // Saved first because appOpenedPostRequest reads the token back from preferences.
        setDefaults(PREF_TOKEN, token, this);
        appOpenedPostRequest(); //отсылаем POST-запрос на сервер
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    //удобный сетттер для сохраненок
    public static void setDefaults(String key, String value, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk later, so a getString
        // straight after this call already sees the new value.
        editor.apply();
    }


    //POST запрос при запуске приложения
    private void appOpenedPostRequest() {
        // Reloads city and token from preferences and overwrites the cached fields with them.
        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        lCity = sPref.getString(PREF_CITY, "null");
        lToken = sPref.getString(PREF_TOKEN, "null");

        // Both callbacks are empty, so the outcome of this request changes nothing on screen.
        Call<Void> call = App.getApi().appOpened(lCity, lToken);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }


    private void initFirebase(){
        if (mFirebaseAnalytics != null) {
            int versionCode = 8;
            String versionName = "1.1.5";

            Bundle appOpen = new Bundle();
            appOpen.putString("versionName", versionName);
            appOpen.putInt("versionCode", versionCode);

            // The event carries the version name and code set above. Session thresholds are in
            // milliseconds: a 2 s minimum and a 40 s timeout.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, appOpen);
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            mFirebaseAnalytics.setMinimumSessionDuration(2000);
            mFirebaseAnalytics.setSessionTimeoutDuration(40000);
        }
    }

}
