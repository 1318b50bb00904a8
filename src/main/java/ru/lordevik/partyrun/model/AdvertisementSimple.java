/*
 * Plain value holder with a single type string, filled from JSON with unknown properties ignored;
 * Lombok generates accessors, a builder and both constructors.
 */
package ru.lordevik.partyrun.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdvertisementSimple {
    private String type;
}
