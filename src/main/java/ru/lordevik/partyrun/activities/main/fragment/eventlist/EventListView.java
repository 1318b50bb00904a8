/*
 * Receives the presenter's ordered event list, after a first load or a refresh.
 */
package ru.lordevik.partyrun.activities.main.fragment.eventlist;

import java.util.List;

import ru.lordevik.partyrun.model.EventSimple;

public interface EventListView {
    void setRecyclerViewElements(List<EventSimple> items);
    void updateRecyclerViewElements(List<EventSimple> items);
}
