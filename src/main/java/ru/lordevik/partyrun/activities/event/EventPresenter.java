/*
 * Contract for asking for one event by id, city and token.
 */
package ru.lordevik.partyrun.activities.event;

public interface EventPresenter {
    void getEvent(Long id, String city, String token);
}
