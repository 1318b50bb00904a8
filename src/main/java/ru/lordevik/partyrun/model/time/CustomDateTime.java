/*
 * Holds the parts of a date and time as plain fields filled by Jackson or by the Parcel wrapper,
 * and formats a Russian display date. month must be the English name of a Month constant in any
 * case; otherwise Month.valueOf throws IllegalArgumentException, and a null month throws
 * NullPointerException.
 */
package ru.lordevik.partyrun.model.time;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.parceler.Parcel;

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
@Parcel
@ToString
public class CustomDateTime {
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

    public String getEventDateString() {
        // Example: dayOfMonth 5 and month "march" give "5 Марта".
        return dayOfMonth+" "+Month.valueOf(month.toUpperCase()).ru();
    }

    public String getEventDateTimeString() {
        StringBuilder sb = new StringBuilder();
        sb.append(dayOfMonth);
        sb.append(" ");
        sb.append(Month.valueOf(month.toUpperCase()).ru());
        sb.append(" - ");
        sb.append(hour);
        sb.append(":");
        // Only minutes are zero-padded, so hour 9 and minute 5 on that date give "5 Марта - 9:05",
        // and hour is never padded.
        if(minute < 10) {
            sb.append(0);
            sb.append(minute);
        } else {
            sb.append(minute);
        }
        return sb.toString();
    }
}
