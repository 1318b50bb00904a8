package ru.lordevik.partyrun;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

/**
 * The start: launches the app under Robolectric against the stand-in API server and prints the
 * first screen. Not part of the suite; run it by name (see README).
 */
public class StartApp extends AppHarness {

    @Test
    public void start() throws Exception {
        final Activity activity = launch();
        idleUntil(() -> activity.findViewById(R.id.layout_chooser).getVisibility() == View.VISIBLE);
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
