package ru.lordevik.partyrun.activities.event;

import ru.lordevik.partyrun.model.Event;

/**
 * Receives the loaded event to display.
 */
public interface EventView {
    void setEvent(Event event);
}
