/*
 * Holds one string value; Lombok generates accessors, equality and both constructors.
 */
package ru.lordevik.partyrun.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AppToken {
    private String value;
}
