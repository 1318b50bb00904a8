/*
 * Shows the privacy screen, logs one Firebase Analytics event each time the activity is created,
 * and closes itself through its back button. Views are bound right after setContentView, because
 * the button exists only once the layout is set.
 */
package ru.lordevik.partyrun.activities.privacy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import ru.lordevik.partyrun.R;

public class PrivacyActivity extends AppCompatActivity {

    @BindView(R.id.backBtnPrivacy)
    ImageButton backBtn;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putLong(FirebaseAnalytics.Param.ITEM_ID, 666);
        firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PrivacyOpen");
        // If getInstance returned null, the event is not logged.
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent("privacy_open", firebaseBundle);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaves the same as the system back key.
                onBackPressed();
            }
        });
    }
}
