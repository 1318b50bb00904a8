/*
 * Holds process-wide state for the app. onCreate builds the Retrofit client and the static Api
 * that getApi returns, and starts the Sugar ORM context that onTerminate shuts down. A static city
 * list is set through setCities and read by getCities, getRusCities and findOne, and each of these
 * falls back to Kazan when no list is set.
 */
package ru.lordevik.partyrun;

import com.orm.SugarApp;
import com.orm.SugarContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import ru.lordevik.partyrun.model.City;
import ru.lordevik.partyrun.rest.Api;

public class App extends SugarApp {

    private Retrofit retrofit;
    private static Api api;
    private static List<City> cities;

    @Override
    public void onCreate() {
        // The base URL comes from the partyrun.api.url system property when it is set, else from
        // API_BASE_URL; responses are parsed with Jackson.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(AppConstant.API_URL_PROPERTY, AppConstant.API_BASE_URL))
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        api = retrofit.create(Api.class);
        SugarContext.init(this);
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }


    public static void setCities(List<City> cities) {
        App.cities = cities;
    }

    /**
     * A null or empty list is replaced by a new one holding only Kazan, and that list stays stored
     * for later calls.
     */
    public static List<City> getCities() {
        if (App.cities != null && App.cities.size() > 0)
            return App.cities;
        else {
            App.cities = new ArrayList<City>();
            App.cities.add(new City("Kazan", "Казань"));
            return App.cities;
        }
    }

    /**
     * Unlike getCities, an empty list gives an empty result here; only a null list falls back to
     * Kazan.
     */
    public static List<String> getRusCities() {
        List<String> rusCities = new ArrayList<>();
        if (cities != null)
            for (City c : cities
                    ) {
                rusCities.add(c.getRus());
            }
        else {
            rusCities.add("Казань");
        }

        return rusCities;
    }

    /**
     * Returns the first city whose English or Russian name equals name ignoring case, so "KAZAN"
     * matches Kazan; with no list or no match it returns a new Kazan instance.
     */
    public static City findOne(String name) {
        City kazan = City.builder().city("Kazan").rus("Казань").build();
        if (cities != null)
            for (City c : cities
                    ) {
                if (c.getCity().equalsIgnoreCase(name) || c.getRus().equalsIgnoreCase(name))
                    return c;
            }
        else return kazan;
        return kazan;

    }

    public static Api getApi() {
        return api;
    }
}
