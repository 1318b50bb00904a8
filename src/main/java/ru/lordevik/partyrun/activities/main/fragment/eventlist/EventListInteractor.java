/*
 * Contract for loading a city's events, where the caseInt passed in picks which success callback
 * of OnGetEventsSimpleListener receives the list.
 */
package ru.lordevik.partyrun.activities.main.fragment.eventlist;

import java.util.List;

import ru.lordevik.partyrun.model.EventSimple;

public interface EventListInteractor {
    void getEventsSimple(OnGetEventsSimpleListener listener, String city, String token, int caseInt);

    interface OnGetEventsSimpleListener {
        void onSuccessLoadingEvents(List<EventSimple> list);
        void onSuccessUpdateEvents(List<EventSimple> list);
        void onError();
    }
}
