/*
 * Holds a shortened event: an id, a name, a type, a price, a poster link and nested advertisement,
 * date and place objects. Lombok generates the accessors, a builder and both constructors, and
 * Jackson skips unknown JSON properties when reading it.
 */
package ru.lordevik.partyrun.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.lordevik.partyrun.model.time.CustomDateTime;

/**
 * Сокращенный класс событий с ограниченным набором параметров
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventSimple {
    private AdvertisementSimple advertisement;
    private CustomDateTime date;
    private Long id;
    private String imgPoster;//ссылка на изображение события
    private String name;
    private PlaceSimple place;
    /**
     * A wrapper type, so a missing price stays null.
     */
    private Integer price;
    private String type;
}
