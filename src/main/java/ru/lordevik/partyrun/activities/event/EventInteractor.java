/*
 * Contract for loading one event by id, city and token, reporting the result through
 * OnGetEventListener.
 */
package ru.lordevik.partyrun.activities.event;

import ru.lordevik.partyrun.model.Event;

public interface EventInteractor {
    interface OnGetEventListener {
        void onSuccess(Event event);
        void onError();
    }

    void getEvent(OnGetEventListener listener, Long id, String city, String token);
}
