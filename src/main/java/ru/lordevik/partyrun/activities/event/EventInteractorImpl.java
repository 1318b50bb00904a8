package ru.lordevik.partyrun.activities.event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.lordevik.partyrun.App;
import ru.lordevik.partyrun.model.Event;

/**
 * Fetches the event by id and token. The city argument is not sent.
 */
class EventInteractorImpl implements EventInteractor {
    @Override
    public void getEvent(final OnGetEventListener listener, Long id, String city, String token) {
        App.getApi()
                .getEvent(id, token)
                .enqueue(new Callback<Event>() {
                    @Override
                    public void onResponse(Call<Event> call, Response<Event> response) {
                        Event lEvent = response.body();
                        // A parsed body reaches onSuccess, a missing one onError. Retrofit delivers
                        // this callback on the main thread, so the listener may touch views.
                        if (lEvent != null) {
                            listener.onSuccess(lEvent);
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onFailure(Call<Event> call, Throwable t) {
                        listener.onError();
                    }
                });
    }
}
