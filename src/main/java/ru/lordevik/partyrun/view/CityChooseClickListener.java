/*
 * Callback that passes the selected city's ID string to its handler.
 */
package ru.lordevik.partyrun.view;

public interface CityChooseClickListener {

    void onChooseListener(String cityId);
}
