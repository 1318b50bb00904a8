package ru.lordevik.partyrun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.lordevik.partyrun.stub.ApiServer;

/**
 * Runs the app as Android would under Robolectric, against the stand-in API server on this
 * machine, which App reaches through the API address setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    /** A token of the length the app accepts. */
    protected static final String TOKEN = new String(new char[AppConstant.TOKEN_LENGTH]).replace('\0', 't');

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ApiServer(0);
            server.start();
        }
        System.setProperty(AppConstant.API_URL_PROPERTY, server.getUrl());
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER intent names. */
    protected static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Saves a city and a token of the length the app accepts, as an earlier start would. */
    protected static void saveCity(String city) {
        prefs().edit().putString(AppConstant.SP_KEY_CITY, city).putString(AppConstant.SP_KEY_TOKEN, TOKEN).apply();
    }

    /** Starts the app with a saved city and token and follows it to the main screen. */
    protected static Activity openMain(String city) throws Exception {
        saveCity(city);
        Activity loading = launch();
        idleUntil(started(loading));
        return next(loading);
    }

    protected static Callable<Boolean> started(final Activity activity) {
        return () -> shadowOf(activity).peekNextStartedActivity() != null;
    }

    /** Starts the activity that the given one asked for, or returns null if none. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Loops the main looper, where Retrofit and Picasso answer, until done holds or 10 s pass. */
    protected static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Filters the suggestions as typing does and picks the only one from the popup's list. */
    protected static void pickSuggestion(AutoCompleteTextView input, String typed) throws Exception {
        final ArrayAdapter<?> adapter = (ArrayAdapter<?>) input.getAdapter();
        adapter.getFilter().filter(typed);
        idleUntil(() -> adapter.getCount() == 1);
        ListView popup = new ListView(input.getContext());
        popup.setAdapter(adapter);
        input.getOnItemClickListener().onItemClick(popup, null, 0, 0);
    }

    /** The event cards that a list shows, from the top. */
    protected static List<View> cards(RecyclerView list) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getId() == R.id.eventCard) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    protected static Set<String> topics() {
        return FirebaseMessaging.getInstance().getSubscribedTopics();
    }

    protected static Map.Entry<String, android.os.Bundle> lastLogged() {
        List<Map.Entry<String, android.os.Bundle>> events =
                FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents();
        return events.get(events.size() - 1);
    }

    /** The texts of the shown text views under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
