/*
 * Pairs two strings, city and rus, for JSON binding that skips unknown properties; Lombok supplies
 * accessors, a builder and both constructors.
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
public class City {
    private String city;
    private String rus;
}
