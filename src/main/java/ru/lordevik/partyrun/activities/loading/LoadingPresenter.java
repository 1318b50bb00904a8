package ru.lordevik.partyrun.activities.loading;

public interface LoadingPresenter {

    /**
     * Starts the token request. Success ends in the view's navigateToMain, an error in error().
     */
    void getToken();
}
