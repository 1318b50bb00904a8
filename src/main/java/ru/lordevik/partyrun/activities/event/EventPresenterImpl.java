package ru.lordevik.partyrun.activities.event;

import ru.lordevik.partyrun.model.Event;

/**
 * Asks the interactor for the event and hands a loaded one, or the error, to the view.
 */
class EventPresenterImpl implements EventPresenter, EventInteractor.OnGetEventListener {

    private EventView eventView;
    private EventInteractor eventInteractor;

    public EventPresenterImpl(EventView eventView) {
        this.eventView = eventView;
        this.eventInteractor = new EventInteractorImpl();
    }

    @Override
    public void getEvent(Long id, String city, String token) {
        eventInteractor.getEvent(this, id, city, token);
    }

    @Override
    public void onSuccess(Event event) {
        eventView.setEvent(event);
    }

    @Override
    public void onError() {
        eventView.error();
    }
}
