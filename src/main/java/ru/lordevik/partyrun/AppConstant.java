package ru.lordevik.partyrun;

/**
 * Keys for shared preferences, extras and parcels, plus the API base URL.
 */
public interface AppConstant {
    String API_BASE_URL = "https://nightlife.example/";
    /**
     * System property that points the Api at another server, e.g. the stand-in on this machine.
     */
    String API_URL_PROPERTY = "partyrun.api.url";
    String SP_KEY_CITY = "appcity";
    String SP_KEY_CITY_TOPIC = "appcitytopic";
    String SP_KEY_TOKEN = "apptoken";
    /**
     * Preference default is the literal string "null", not a null reference.
     */
    String SP_NULL = "null";
    String TOPIC_SUFFIX = "_android";
    int TOKEN_LENGTH =  128;
    String PARCEL_KEY_EVENT = "eventparcel";
    String EXTRA_KEY_EVENT_ID = "eventid";
}
