/*
 * Requests a token through the app's Retrofit API and reports the result on the given listener.
 * onSuccess receives the token's value when the reply has a body. onError is called when the body
 * is null or the request fails.
 */
package ru.lordevik.partyrun.activities.loading;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.lordevik.partyrun.App;
import ru.lordevik.partyrun.model.AppToken;

class LoadingInteractorImpl implements LoadingInteractor {
    @Override
    public void getToken(final OnGetTokenFinishedListener listener) {

        App.getApi().getToken().enqueue(new Callback<AppToken>() {
            @Override
            public void onResponse(Call<AppToken> call, Response<AppToken> response) {
                if (response != null) {

                    AppToken token = response.body();

                    // For non-2xx replies Retrofit gives a null body, so those also end in
                    // onError.
                    if (token != null) {
                        listener.onSuccess(token.getValue()); //если пришел - переходим, если нет не переходим (и все равно не пойдет дальше()
                    } else {
                        listener.onError();
                    }
                }
            }

            @Override
            public void onFailure(Call<AppToken> call, Throwable t) {
                listener.onError();

            }
        });
    }

}
