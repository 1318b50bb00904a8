/*
 * Plain data holder for a place's city, image URL and name, with Lombok supplying accessors,
 * constructors and a builder, and Jackson skipping any unknown JSON properties.
 */
package ru.lordevik.partyrun.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@FieldDefaults(level = AccessLevel.PRIVATE)
@JsonIgnoreProperties(ignoreUnknown = true)
@ToString
public class PlaceSimple {
    String city;

    String imgUrl;

    String name;

}
