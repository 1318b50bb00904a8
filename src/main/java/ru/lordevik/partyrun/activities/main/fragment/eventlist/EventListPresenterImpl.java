/*
 * Passes event requests to EventListInteractorImpl, tagging first loads with 1 and refreshes with
 * 2. On success it moves advertisement events to the front before handing the list to the view.
 */
package ru.lordevik.partyrun.activities.main.fragment.eventlist;

import java.util.LinkedList;
import java.util.List;

import ru.lordevik.partyrun.model.EventSimple;

class EventListPresenterImpl implements EventListPresenter,  EventListInteractor.OnGetEventsSimpleListener {

    private EventListView eventListView;
    private EventListInteractor eventListInteractor;

    public EventListPresenterImpl(EventListView eventListView) {
        this.eventListView = eventListView;
        eventListInteractor =  new EventListInteractorImpl();
    }

    @Override
    public void getEventsSimple(String city, String token) {
        eventListInteractor.getEventsSimple(this, city, token, 1);
    }

    @Override
    public void updateEventsSimple(String city, String token) {
        eventListInteractor.getEventsSimple(this, city, token, 2);
    }

    @Override
    public void onSuccessLoadingEvents(List<EventSimple> list) {
        // Items whose advertisement type equals "true", ignoring case, are pushed to the front, so
        // they end up in reverse order ahead of the rest: [A, ad1, B, ad2] becomes [ad2, ad1, A,
        // B].
        LinkedList<EventSimple> res = new LinkedList<>();
        for (EventSimple eventSimple : list) {
            if (eventSimple.getAdvertisement().getType().equalsIgnoreCase("true")) {
                res.offerFirst(eventSimple);
            } else {
                res.add(eventSimple);
            }
        }
        eventListView.setRecyclerViewElements(res);
    }

    @Override
    public void onSuccessUpdateEvents(List<EventSimple> list) {
        // Same ordering as onSuccessLoadingEvents; only the view callback differs.
        LinkedList<EventSimple> res = new LinkedList<>();
        for (EventSimple eventSimple : list) {
            if (eventSimple.getAdvertisement().getType().equalsIgnoreCase("true")) {
                res.offerFirst(eventSimple);
            } else {
                res.add(eventSimple);
            }
        }
        eventListView.updateRecyclerViewElements(res);
    }

    /**
     * Failures are ignored here, so the view keeps its current list.
     */
    @Override
    public void onError() {

    }

}
