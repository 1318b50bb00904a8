/*
 * Drives the loading screen against the local API server. The first start should show the server's
 * four cities. A pick from the list or from the suggestions should save the city and a token of
 * the app's length, and a later start with a saved city should go straight to main. The tests
 * assert on shared preferences, subscribed messaging topics, analytics events and the request
 * paths the server recorded.
 */
package ru.lordevik.partyrun;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;

import ru.lordevik.partyrun.activities.main.MainActivity;

public class LoadingActivityTest extends AppHarness {

    private static Activity launchToChooser() throws Exception {
        final Activity activity = launch();
        // Waits for the chooser layout to be visible before any test touches the list or the
        // suggestion field.
        idleUntil(() -> activity.findViewById(R.id.layout_chooser).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void startSubscribesLogsAndShowsTheServersCities() throws Exception {
        Activity activity = launchToChooser();
        assertTrue(activity.getApplication() instanceof App);
        assertTrue(topics().containsAll(asList("all", "android")));
        RecyclerView list = activity.findViewById(R.id.city_recyclerview);
        assertEquals(4, list.getAdapter().getItemCount());
        // texts collects the visible, non-empty text views in layout order, so this also checks
        // the row order and that each row shows only its name.
        assertEquals(asList("Казань", "Москва", "Санкт-Петербург", "Самара"), texts(list));
        assertTrue(FirebaseAnalytics.getInstance(activity).getLoggedEvents().stream()
                .anyMatch(e -> e.getKey().equals(FirebaseAnalytics.Event.APP_OPEN)));
    }

    @Test
    public void pickFromTheListSavesCityAndTokenThenOpensMain() throws Exception {
        Activity activity = launchToChooser();
        RecyclerView list = activity.findViewById(R.id.city_recyclerview);
        // Child 1 is the second row, Москва in the order checked in the test above.
        list.getChildAt(1).findViewById(R.id.dropdownback).performClick();
        idleUntil(started(activity));
        // The list pick is expected to save this lowercase key, while the suggestion pick below
        // expects the capitalised name.
        assertEquals("moscow", prefs().getString(AppConstant.SP_KEY_CITY, null));
        assertEquals("MOSCOW_android", prefs().getString(AppConstant.SP_KEY_CITY_TOPIC, null));
        assertTrue(topics().containsAll(asList("MOSCOW_android", "MOSCOW")));
        final String token = prefs().getString(AppConstant.SP_KEY_TOKEN, "");
        assertEquals(AppConstant.TOKEN_LENGTH, token.length());
        // The opened call may arrive after MainActivity is requested, so the test waits for the
        // server to record the path built from the saved city and token.
        idleUntil(() -> server.calls().contains("/api/app/opened/moscow/" + token));
        assertTrue(server.calls().contains("/api/app/opened/moscow/" + token));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickBySuggestionSavesThePickedCity() throws Exception {
        Activity activity = launchToChooser();
        // Typing Мо must narrow the suggestions to exactly one, which pickSuggestion waits for
        // before clicking it.
        pickSuggestion((AutoCompleteTextView) activity.findViewById(R.id.autocompleteLoading), "Мо");
        idleUntil(started(activity));
        assertEquals("Moscow", prefs().getString(AppConstant.SP_KEY_CITY, null));
        assertEquals(AppConstant.TOKEN_LENGTH, prefs().getString(AppConstant.SP_KEY_TOKEN, "").length());
    }

    @Test
    public void laterStartWithCityAndTokenSkipsTheChooser() throws Exception {
        saveCity("kazan");
        Activity activity = launch();
        idleUntil(started(activity));
        // The chooser is expected to stay hidden (INVISIBLE) when a city and a token of the right
        // length are already saved.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_chooser).getVisibility());
        // The token that saveCity stored is expected unchanged here, unlike the next test where a
        // token of another length gets replaced.
        assertEquals(TOKEN, prefs().getString(AppConstant.SP_KEY_TOKEN, null));
        assertTrue(topics().containsAll(asList("KAZAN_android", "KAZAN")));
        idleUntil(() -> server.calls().contains("/api/app/opened/kazan/" + TOKEN));
        assertTrue(server.calls().contains("/api/app/opened/kazan/" + TOKEN));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedCityWithATokenOfAnotherLengthFetchesOne() throws Exception {
        // The test relies on TOKEN_LENGTH differing from this value's five characters, so the app
        // has to fetch a new token.
        prefs().edit().putString(AppConstant.SP_KEY_CITY, "kazan").putString(AppConstant.SP_KEY_TOKEN, "short").apply();
        Activity activity = launch();
        idleUntil(started(activity));
        assertEquals(AppConstant.TOKEN_LENGTH, prefs().getString(AppConstant.SP_KEY_TOKEN, "").length());
    }
}
