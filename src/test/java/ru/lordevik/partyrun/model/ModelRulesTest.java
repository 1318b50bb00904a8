/*
 * Runs the model's rules under Robolectric. It checks that an Event survives a Parceler round
 * trip, including null and empty fields, and that dates are formatted with the right padding and
 * month name. It also covers App's city lookups with a null list, an empty list and a real one,
 * and the round trip of a favourite row through EventSimpleDB.
 */
package ru.lordevik.partyrun.model;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import ru.lordevik.partyrun.App;
import ru.lordevik.partyrun.model.time.CustomDateTime;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    /**
     * Every date falls on day 5; only the month spelling and the time change between calls.
     */
    private static CustomDateTime date(String month, int hour, int minute) {
        return CustomDateTime.builder().year(2019).month(month).monthValue(3).dayOfMonth(5)
                .hour(hour).minute(minute).dayOfWeek("TUESDAY").dayOfYear(64).build();
    }

    private static Event throughParcel(Event event) {
        Parcel parcel = Parcel.obtain();
        Parcelable wrapped = Parcels.wrap(event);
        wrapped.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, reading would begin after the written data.
        parcel.setDataPosition(0);
        // Reads the event back through Event$$Parcelable's CREATOR, as Android would on the other
        // side.
        Event read = ((Event$$Parcelable) Event$$Parcelable.CREATOR.createFromParcel(parcel)).getParcel();
        parcel.recycle();
        return read;
    }

    @Test
    public void anEventWithAllItsPartsSurvivesAParcel() {
        Event event = new Event(7, new Advertisement("true"), 18, "бонус", date("march", 9, 7), "описание",
                "poster", "true", "Вечеринка", new String[]{"— 300", "— 500"},
                new Place("адрес", "о месте", "logo", "Клуб"), 500, new EventType("Концерт"), "url");
        // Lombok's equals compares array fields by content, so this checks otherPrice element by
        // element.
        assertEquals(event, throughParcel(event));

        event.setOtherPrice(null);
        event.setType(null);
        // A null array and a null type come back as null rather than as empty values.
        assertNull(throughParcel(event).getOtherPrice());
        assertNull(throughParcel(event).getType());
        event.setOtherPrice(new String[0]);
        // An empty array stays empty and does not turn into null.
        assertArrayEquals(new String[0], throughParcel(event).getOtherPrice());
    }

    @Test
    public void dateStringsPadMinutesAndNameTheMonth() {
        // Minutes are padded to two digits, so 9 and 7 give "9:07", while the hour is not; the
        // month name matches in any case.
        assertEquals("5 Марта - 9:07", date("march", 9, 7).getEventDateTimeString());
        assertEquals("5 Марта - 23:45", date("MARCH", 23, 45).getEventDateTimeString());
        // The date-only string leaves out the time.
        assertEquals("5 Марта", date("March", 0, 0).getEventDateString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aMonthThatIsNoMonthThrows() {
        // A name that is no month makes the conversion throw IllegalArgumentException.
        date("Мартобря", 0, 0).getEventDateString();
    }

    @Test
    public void cityLookupsWithNoListAnEmptyListAndAMatch() {
        // With a null list, App falls back to Kazan alone, and findOne returns Kazan even for a
        // city it does not hold.
        App.setCities(null);
        assertEquals(asList("Казань"), App.getRusCities());
        assertEquals("Kazan", App.findOne("Москва").getCity());
        assertEquals(asList(new City("Kazan", "Казань")), App.getCities());

        // With an empty list, the Russian names are empty yet getCities still returns one city.
        App.setCities(new ArrayList<City>());
        assertEquals(Collections.emptyList(), App.getRusCities());
        assertEquals(1, App.getCities().size());

        City moscow = new City("Moscow", "Москва");
        App.setCities(asList(new City("Kazan", "Казань"), moscow));
        // findOne matches the English or Russian name in any case and returns the same instance
        // from the list.
        assertSame(moscow, App.findOne("moscow"));
        assertSame(moscow, App.findOne("москва"));
        // An unknown name falls back to Kazan.
        assertEquals("Kazan", App.findOne("Самара").getCity());
        assertEquals(asList("Казань", "Москва"), App.getRusCities());
    }

    @Test
    public void aFavouriteRowGivesBackTheEvent() {
        EventSimple simple = EventSimple.builder().id(3L).name("Джаз").imgPoster("poster").price(300)
                .type("Концерт").advertisement(new AdvertisementSimple("false")).date(date("march", 20, 5))
                .place(new PlaceSimple("Kazan", "logo", "Бар")).build();
        // getDB turns the event into a row, and save stores it in the favourites table.
        EventSimpleDB.getDB(simple).save();
        EventSimpleDB row = EventSimpleDB.listAll(EventSimpleDB.class).get(0);
        assertEquals(simple, EventSimpleDB.getSimple(row));
        // The table assigns a positive id on save.
        assertTrue(row.getId() > 0);
    }
}
