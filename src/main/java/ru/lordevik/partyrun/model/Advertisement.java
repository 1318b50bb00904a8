package ru.lordevik.partyrun.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.parceler.Parcel;

/**
 * The full event's advertisement; as in AdvertisementSimple, type "true" marks an ad.
 */
@Data
@Parcel
@AllArgsConstructor
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Advertisement {
    private String type;
}
