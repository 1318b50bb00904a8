/*
 * Fetches a city's events asynchronously through App's API with Retrofit and reports the outcome
 * to the given listener.
 */
package ru.lordevik.partyrun.activities.main.fragment.eventlist;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.lordevik.partyrun.App;
import ru.lordevik.partyrun.model.EventSimple;

class EventListInteractorImpl implements EventListInteractor {
    @Override
    public void getEventsSimple(final OnGetEventsSimpleListener listener, final String city, String token,
                                final int caseInt) {

        // On Android, Retrofit runs these callbacks on the main thread, so listeners may touch
        // views.
        App.getApi().getEventsSimple(city,token).enqueue(new Callback<List<EventSimple>>() {
            @Override
            public void onResponse(Call<List<EventSimple>> call, Response<List<EventSimple>> response) {

                // Retrofit calls onResponse for non-2xx codes too; the body is null then and is
                // reported as an error.
                if (response.body() == null) {
                    listener.onError();
                    return;
                }
                // caseInt 1 reports through onSuccessLoadingEvents and 2 through
                // onSuccessUpdateEvents; any other value drops a successful body without calling
                // the listener.
                switch (caseInt){
                    case 1:
                        listener.onSuccessLoadingEvents(response.body());
                        break;
                    case 2:
                        listener.onSuccessUpdateEvents(response.body());
                        break;
                    default: break;
                }

            }

            @Override
            public void onFailure(Call<List<EventSimple>> call, Throwable t) {
                // A network or conversion failure goes to onError, the same callback used for an
                // empty body.
                listener.onError();
            }



        });

    }
}
