/*
 * Builds the favourites list from the local Sugar ORM table. Every stored EventSimpleDB row from
 * listAll is converted to an EventSimple and added to a new ArrayList, which is created fresh on
 * each call.
 */
package ru.lordevik.partyrun.activities.main.fragment.favorites;

import java.util.ArrayList;
import java.util.List;

import ru.lordevik.partyrun.model.EventSimple;
import ru.lordevik.partyrun.model.EventSimpleDB;

public class ListService {

    public List<EventSimple> getFavorites(String city) {



        List<EventSimple> eventlist = new ArrayList<>();
        for (EventSimpleDB simpleDB : EventSimpleDB.listAll(EventSimpleDB.class)) {
            eventlist.add(EventSimpleDB.getSimple(simpleDB));
        }
        return eventlist;
    }

    public static void checkFavorites() {

    }
}
