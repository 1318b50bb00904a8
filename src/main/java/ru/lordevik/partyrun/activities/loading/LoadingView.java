package ru.lordevik.partyrun.activities.loading;

/**
 * Implemented by LoadingActivity. The presenter calls it from the Retrofit callback.
 */
public interface LoadingView {

    void error(); //если не удалось получить токен

    void navigateToMain(String token); //если все ок
}
