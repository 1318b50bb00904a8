/*
 * Feeds the event list presenter a mixed list through a recording view and checks the order it
 * shows. Both the load callback and the update callback should put ads first.
 */
package ru.lordevik.partyrun.activities.main.fragment.eventlist;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ru.lordevik.partyrun.model.AdvertisementSimple;
import ru.lordevik.partyrun.model.EventSimple;

public class EventListPresenterImplTest {

    /**
     * Names of the items in the last list handed to the view.
     */
    private final List<String> shown = new ArrayList<>();

    private final EventListPresenterImpl presenter = new EventListPresenterImpl(new EventListView() {
        @Override
        public void setRecyclerViewElements(List<EventSimple> items) {
            show(items);
        }

        @Override
        public void updateRecyclerViewElements(List<EventSimple> items) {
            show(items);
        }
    });

    private void show(List<EventSimple> items) {
        // Cleared on each call so the list holds only the most recent list shown.
        shown.clear();
        for (EventSimple item : items) {
            shown.add(item.getName());
        }
    }

    private static EventSimple event(String name, String ad) {
        return EventSimple.builder().name(name).advertisement(new AdvertisementSimple(ad)).build();
    }

    @Test
    public void adsComeFirstOnLoadAndOnUpdate() {
        // "TRUE" and "true" both count as ads, while "false" and "no" do not.
        List<EventSimple> list = asList(event("A1", "TRUE"), event("E1", "false"), event("A2", "true"), event("E2", "no"));
        presenter.onSuccessLoadingEvents(list);
        // Traced: from A1, E1, A2, E2 the ads come first as A2 then A1, while the other events
        // keep their order, E1 then E2.
        assertEquals(asList("A2", "A1", "E1", "E2"), shown);
        presenter.onSuccessUpdateEvents(list);
        // The same list passed through the update callback gives the same order.
        assertEquals(asList("A2", "A1", "E1", "E2"), shown);
    }
}
