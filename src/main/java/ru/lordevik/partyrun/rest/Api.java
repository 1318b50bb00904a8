/*
 * Declares the HTTP endpoints, as a Retrofit interface, for fetching cities, a token, a city's
 * events, a single event, reporting an app opening and marking an event favourite. Each method
 * returns an unexecuted Call that the caller runs synchronously or asynchronously.
 */
package ru.lordevik.partyrun.rest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.lordevik.partyrun.model.AppToken;
import ru.lordevik.partyrun.model.City;
import ru.lordevik.partyrun.model.Event;
import ru.lordevik.partyrun.model.EventSimple;

public interface Api {
    @GET("/api/app/cities")
    Call<List<City>> getCities();

    @GET("api/token-generator")
    Call<AppToken> getToken();

    @GET("api/{city}/events/simple")
    Call<List<EventSimple>> getEventsSimple(@Path("city") String cityId,
                                            @Query("token") String token);
    @GET("api/events/{id}")
    Call<Event> getEvent(@Path("id") long id,
                         @Query("token") String token);
    /**
     * Unlike the query-parameter calls, the token here is a path segment, which Retrofit
     * percent-encodes; with a Void body, only the response status matters.
     */
    @GET("api/app/opened/{city}/{token}")
    Call<Void> appOpened(@Path("city") String cityId,
                         @Path("token") String token);
    @GET("api/events/{id}/fav")
    Call<Void> appFav(@Path("id") long id,
                      @Query("token") String token);
}
