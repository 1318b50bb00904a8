/*
 * Contract for fetching a token asynchronously, with the result delivered through a listener.
 */
package ru.lordevik.partyrun.activities.loading;

public interface LoadingInteractor {
    interface OnGetTokenFinishedListener{
        void onSuccess(String token);
        void onError();
    }

    void getToken(OnGetTokenFinishedListener listener);

}
