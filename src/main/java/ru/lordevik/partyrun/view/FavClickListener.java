/*
 * Callback that reports the long ID of the item whose favourite control was clicked.
 */
package ru.lordevik.partyrun.view;

public interface FavClickListener {

    void onFavClick(long id);
}
