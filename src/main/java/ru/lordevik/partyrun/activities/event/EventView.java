package ru.lordevik.partyrun.activities.event;

import ru.lordevik.partyrun.model.Event;

/**
 * Receives the loaded event to display, or the error when it could not be loaded.
 */
public interface EventView {
    void setEvent(Event event);

    void error();
}
