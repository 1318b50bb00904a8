/*
 * Loads a city's events, either for first display or for a refresh.
 */
package ru.lordevik.partyrun.activities.main.fragment.eventlist;

public interface EventListPresenter {

    void getEventsSimple(String city, String token);

    void updateEventsSimple(String city, String token);
}
