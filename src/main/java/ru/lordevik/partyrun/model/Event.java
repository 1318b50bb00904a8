/*
 * Event data bound from JSON with unknown properties ignored, and marked for Parceler so
 * Event$$Parcelable can copy it through a Parcel; Lombok adds accessors and both constructors.
 */
package ru.lordevik.partyrun.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.parceler.Parcel;

import ru.lordevik.partyrun.model.time.CustomDateTime;

@Data
@Parcel
@AllArgsConstructor
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Event {
    /**
     * Event$$Parcelable reads and writes these fields by their names as strings, so renaming one
     * requires updating both its write and its read.
     */
    private long id;
    private Advertisement advertisement;
    private int age;
    private String bonus;
    private CustomDateTime datetime;
    private String description;
    private String imgPoster;
    private String isActual;
    private String name;
    /**
     * A null array and an empty array stay distinct after parceling.
     */
    private String[] otherPrice;
    private Place place;
    private int price;
    private EventType type;
    private String url;
}
