/*
 * Handles Firebase instance-ID token refreshes by requesting the current token, whose return value
 * is discarded.
 */
package ru.lordevik.partyrun.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class InstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        FirebaseInstanceId.getInstance().getToken();
    }
}
