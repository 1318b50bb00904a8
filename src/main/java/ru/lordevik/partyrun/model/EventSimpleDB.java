/*
 * Stores an event as one flat Sugar ORM row by spreading the nested advertisement, date and place
 * values of EventSimple across separate columns. The two static methods copy data between the
 * forms: getDB flattens an EventSimple for saving, and getSimple rebuilds the nested objects from
 * a loaded row. Only the columns listed here survive a round trip, so a field added to a nested
 * class is dropped unless both methods and a matching column are added.
 */
package ru.lordevik.partyrun.model;

import com.orm.SugarRecord;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.lordevik.partyrun.model.time.CustomDateTime;

/**
 * Запись базы данных для хранения информации о событиях
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EventSimpleDB extends SugarRecord {
    /**
     * Holds the event's own id, kept apart from the row id that SugarRecord manages.
     */
    private Long eventid;
    private String imgPoster;
    private String eventName;
    private Integer price;
    private String eventType;
    /**
     * Only the advertisement's type is stored; getSimple restores nothing else of it.
     */
    private String advertisementType;
    /**
     * Each date part gets its own column, from year through dayOfYear, and getSimple reassembles
     * them in the same order.
     */
    private int year;
    private String month;
    private int monthValue;
    private int dayOfMonth;
    private int hour;
    private int minute;
    private int second;
    private int nano;
    private String dayOfWeek;
    private int dayOfYear;
    /**
     * The place is reduced to its city, image URL and name.
     */
    private String city;
    private String placeImgUrl;
    private String placeName;

    /**
     * Builds new advertisement, date and place objects on every call, so the result never has null
     * nested objects, even when their columns are null.
     */
    public static EventSimple getSimple (EventSimpleDB db){
        AdvertisementSimple advertisementSimple = AdvertisementSimple.builder()
                .type(db.getAdvertisementType())
                .build();
        CustomDateTime customDateTime = CustomDateTime.builder()
                .year(db.getYear())
                .month(db.getMonth())
                .monthValue(db.getMonthValue())
                .dayOfMonth(db.getDayOfMonth())
                .hour(db.getHour())
                .minute(db.getMinute())
                .second(db.getSecond())
                .nano(db.getNano())
                .dayOfWeek(db.getDayOfWeek())
                .dayOfYear(db.getDayOfYear())
                .build();
        PlaceSimple placeSimple = PlaceSimple.builder()
                .city(db.getCity())
                .imgUrl(db.getPlaceImgUrl())
                .name(db.getPlaceName())
                .build();
        return EventSimple.builder()
                .advertisement(advertisementSimple)
                .date(customDateTime)
                .place(placeSimple)
                .id(db.getEventid())
                .imgPoster(db.getImgPoster())
                .name(db.getEventName())
                .price(db.getPrice())
                .type(db.getEventType())
                .build();
    }

    /**
     * The advertisement, date and place must all be non-null, because their getters are called
     * directly. A null one throws NullPointerException.
     */
    public static EventSimpleDB getDB (EventSimple eventSimple){
        return EventSimpleDB.builder()
                .eventid(eventSimple.getId())
                .imgPoster(eventSimple.getImgPoster())
                .eventName(eventSimple.getName())
                .price(eventSimple.getPrice())
                .eventType(eventSimple.getType())
                .advertisementType(eventSimple.getAdvertisement().getType())
                .year(eventSimple.getDate().getYear())
                .month(eventSimple.getDate().getMonth())
                .monthValue(eventSimple.getDate().getMonthValue())
                .dayOfMonth(eventSimple.getDate().getDayOfMonth())
                .hour(eventSimple.getDate().getHour())
                .minute(eventSimple.getDate().getMinute())
                .second(eventSimple.getDate().getSecond())
                .nano(eventSimple.getDate().getNano())
                .dayOfWeek(eventSimple.getDate().getDayOfWeek())
                .dayOfYear(eventSimple.getDate().getDayOfYear())
                .city(eventSimple.getPlace().getCity())
                .placeImgUrl(eventSimple.getPlace().getImgUrl())
                .placeName(eventSimple.getPlace().getName())
                .build();
    }
}
