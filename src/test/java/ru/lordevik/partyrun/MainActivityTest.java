/*
 * Drives the whole app under Robolectric through the AppHarness helpers: each test saves a city,
 * opens the main screen or an activity directly, and loops the main looper until the server's
 * answers have reached the views. It then checks what the views show, which requests reached the
 * server, and what the preferences, favourites table, topic subscriptions and analytics log hold.
 * The server is a static field in AppHarness, started once and kept for every later test class, so
 * its call counts keep growing across tests. For that reason the tests take a count before an
 * action and compare against it, rather than expecting absolute numbers.
 */
package ru.lordevik.partyrun;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.like.LikeButton;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ru.lordevik.partyrun.activities.event.EventActivity;
import ru.lordevik.partyrun.activities.main.MainActivity;
import ru.lordevik.partyrun.activities.privacy.PrivacyActivity;
import ru.lordevik.partyrun.model.EventSimpleDB;

public class MainActivityTest extends AppHarness {

    /**
     * Name of the first card in the "kazan" list; the details screen and the favourites card show
     * the same name.
     */
    private static final String AD_NAME = "Ночь электронной музыки";

    /**
     * Events arrive asynchronously, so this waits until at least one event card is laid out; every
     * test that reads cards must get its list through here first.
     */
    private static RecyclerView loadedList(Activity main) throws Exception {
        final RecyclerView list = main.findViewById(R.id.recyclerview);
        idleUntil(() -> !cards(list).isEmpty());
        return list;
    }

    /** Waits until the server has had the call count times, then runs what its answers post. */
    private static void settle(final String path, final int count) throws Exception {
        // Uses >= because earlier tests may already have pushed the count past the target.
        idleUntil(() -> Collections.frequency(server.calls(), path) >= count);
        // The count rises when the server records a request, which can be before the app's
        // callback for the answer has been posted; the pause gives that callback time to be queued
        // before the looper runs it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds MainActivity directly, skipping the loading screen, and returns the controller so the
     * test can recreate or destroy the activity itself.
     */
    private static ActivityController<MainActivity> mainIn(String city) {
        saveCity(city);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * In "kazan" the top card is the ad with id 1, since ads come first; favCount(1) and the
     * eventid "1" queries below refer to this event.
     */
    private static LikeButton firstLike(RecyclerView list) {
        return cards(list).get(0).findViewById(R.id.favBtn);
    }

    @Test
    public void mainScreenShowsThreeTabsAndBackClosesTheApp() throws Exception {
        // openMain goes through the launcher activity and follows it to the main screen.
        Activity main = openMain("kazan");
        assertEquals(asList("Вечеринки", "Избранное", "О нас"), texts(main.findViewById(R.id.viewpagertab)));
        // Back on the main screen finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eventListShowsTheCitysEventsAdsFirst() throws Exception {
        Activity main = openMain("kazan");
        RecyclerView list = loadedList(main);
        // The adapter holds one ad and three ordinary events; it counts every item, while cards()
        // only sees views that are laid out.
        assertEquals(1 + 3, list.getAdapter().getItemCount());
        // The preferences store the id "kazan"; the header shows the city's Russian name.
        assertEquals("Казань", text(main, R.id.header_text_city));
        View ad = cards(list).get(0);
        // texts() walks the card in layout order: date, name, price.
        assertEquals(asList("15 Марта", AD_NAME, "— 500руб."), texts(ad));
        // Ad cards use the purple background.
        assertEquals(ContextCompat.getColor(main, R.color.purple), ((CardView) ad).getCardBackgroundColor().getDefaultColor());
        // No favourite has been stored yet in this test.
        assertFalse(firstLike(list).isLiked());
    }

    @Test
    public void aCityWithoutEventsShowsThePlaceholder() throws Exception {
        final Activity main = openMain("samara");
        // The view is checked for null first because the placeholder may not be inflated when the
        // loop starts.
        idleUntil(() -> main.findViewById(R.id.text_empty_list) != null
                && main.findViewById(R.id.text_empty_list).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_empty_list).getVisibility());
        // With no events the city header is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.header_text_city).getVisibility());
    }

    @Test
    public void aCityTheServerRefusesLeavesTheListEmpty() throws Exception {
        final Activity main = openMain("atlantis");
        // Waits for a second request on the refused path; idleUntil stops at its time limit
        // without failing, so the check runs either way.
        settle("/api/atlantis/events/simple", 2);
        assertTrue(cards((RecyclerView) main.findViewById(R.id.recyclerview)).isEmpty());
    }

    @Test
    public void pullingDownReloadsTheEvents() throws Exception {
        RecyclerView list = loadedList(openMain("kazan"));
        final String path = "/api/kazan/events/simple";
        // Counted before the gesture because the shared server already holds calls from earlier
        // tests.
        final int before = Collections.frequency(server.calls(), path);
        long t = SystemClock.uptimeMillis();
        // A drag from y 10 to y 300 within 100 ms makes a pull-down gesture at the top of the
        // list.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 300, 0));
        idleUntil(() -> Collections.frequency(server.calls(), path) > before);
        // Exactly one more request: the gesture reloads once.
        assertEquals(before + 1, Collections.frequency(server.calls(), path));
    }

    @Test
    public void changingTheCityInTheHeaderReloadsAndMovesTheTopics() throws Exception {
        final Activity main = openMain("kazan");
        final RecyclerView list = loadedList(main);
        final AutoCompleteTextView input = main.findViewById(R.id.header_autocomplete_city);
        // The suggestions adapter is set only after the city list has arrived.
        idleUntil(() -> input.getAdapter() != null);
        // Typing "Мос" narrows the suggestions to the single Moscow entry, which is then picked.
        pickSuggestion(input, "Мос");
        // findViewById returns the first nameText in the hierarchy, so this waits until the top
        // card belongs to the Moscow list.
        idleUntil(() -> text(main, R.id.nameText).equals("Техно до утра"));
        assertEquals("Москва", text(main, R.id.header_text_city));
        // Moscow's list is one ad and two events.
        assertEquals(1 + 2, list.getAdapter().getItemCount());
        // The English city id is saved, and the topic saved with it is the upper-case id plus
        // "_android".
        assertEquals("Moscow", prefs().getString(AppConstant.SP_KEY_CITY, null));
        assertEquals("MOSCOW_android", prefs().getString(AppConstant.SP_KEY_CITY_TOPIC, null));
        // Both Moscow topics are subscribed and both Kazan topics dropped, so a change moves the
        // subscriptions rather than adding to them.
        assertTrue(topics().containsAll(asList("MOSCOW_android", "MOSCOW")));
        assertFalse(topics().contains("KAZAN_android") || topics().contains("KAZAN"));
        assertEquals("change_city", lastLogged().getKey());
        assertEquals("Moscow", lastLogged().getValue().getString("city_opened"));
    }

    @Test
    public void leavingBeforeTheCityListArrivesIsNoCrash() throws Exception {
        ActivityController<MainActivity> controller = mainIn("kazan");
        ViewPager pager = controller.get().findViewById(R.id.viewpager);
        final int before = Collections.frequency(server.calls(), "/api/app/cities");
        // Back on its tab the list is made anew and asks for the cities; the user leaves at once.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        // The activity is destroyed while the cities request is still open.
        controller.pause().stop().destroy();
        // The answer is then run against the destroyed activity; the test passes if that throws
        // nothing.
        settle("/api/app/cities", before + 1);
    }

    @Test
    public void likeAndUnlikeInTheListStoreTheFavouriteAndTellTheServer() throws Exception {
        final Activity main = openMain("kazan");
        final RecyclerView list = loadedList(main);
        final RecyclerView favourites = main.findViewById(R.id.recyclerviewFav);
        // Taken before the click so only this like is counted.
        final int favCalls = server.favCount(1);
        firstLike(list).performClick();
        // Waits for both effects: the server call and the card in the favourites tab.
        idleUntil(() -> server.favCount(1) > favCalls && !cards(favourites).isEmpty());
        assertEquals(favCalls + 1, server.favCount(1));
        // One row is stored for event id 1.
        assertEquals(1, EventSimpleDB.find(EventSimpleDB.class, "eventid = ?", "1").size());
        assertEquals(asList("15 Марта", AD_NAME, "— 500руб."), texts(cards(favourites).get(0)));
        assertEquals(View.GONE, main.findViewById(R.id.text_empty_favoritelist).getVisibility());
        // The list's own button stays liked after the favourites tab updates.
        assertTrue(firstLike(list).isLiked());

        // A second click on the same button removes the favourite.
        firstLike(list).performClick();
        idleUntil(() -> cards(favourites).isEmpty());
        assertEquals(0, EventSimpleDB.count(EventSimpleDB.class));
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_empty_favoritelist).getVisibility());
    }

    @Test
    public void unlikingInTheFavouritesTabRemovesItAndUpdatesTheList() throws Exception {
        final Activity main = openMain("kazan");
        final RecyclerView list = loadedList(main);
        firstLike(list).performClick();
        final RecyclerView favourites = main.findViewById(R.id.recyclerviewFav);
        idleUntil(() -> !cards(favourites).isEmpty());
        // Taken after the like, so the comparison below counts only the unlike.
        final int favCalls = server.favCount(1);
        ((LikeButton) cards(favourites).get(0).findViewById(R.id.favBtn)).performClick();
        idleUntil(() -> cards(favourites).isEmpty() && server.favCount(1) > favCalls);
        assertEquals(0, EventSimpleDB.count(EventSimpleDB.class));
        assertEquals(favCalls + 1, server.favCount(1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_empty_favoritelist).getVisibility());
        // Unliking in the favourites tab also clears the button in the event list.
        assertFalse(firstLike(list).isLiked());
    }

    @Test
    public void favouritesStillFollowEachOtherAfterRecreation() throws Exception {
        ActivityController<MainActivity> controller = mainIn("kazan");
        // After recreation the new fragments must still be linked, so a like in the list reaches
        // the favourites tab and an unlike there reaches the list.
        controller.recreate();
        final Activity main = controller.get();
        final RecyclerView list = loadedList(main);
        firstLike(list).performClick();
        final RecyclerView favourites = main.findViewById(R.id.recyclerviewFav);
        idleUntil(() -> !cards(favourites).isEmpty());
        assertEquals(asList("15 Марта", AD_NAME, "— 500руб."), texts(cards(favourites).get(0)));
        ((LikeButton) cards(favourites).get(0).findViewById(R.id.favBtn)).performClick();
        idleUntil(() -> cards(favourites).isEmpty());
        assertFalse(firstLike(list).isLiked());
    }

    @Test
    public void aTapOnACardOpensTheEventDetails() throws Exception {
        Activity main = openMain("kazan");
        cards(loadedList(main)).get(0).performClick();
        // Starts the EventActivity that the card's click asked for.
        final Activity event = next(main);
        assertEquals(EventActivity.class, event.getClass());
        // The details load asynchronously; the header name is filled once the presenter hands the
        // event to the view.
        idleUntil(() -> text(event, R.id.eventNameTVHeader).length() > 0);
        assertEquals(AD_NAME, text(event, R.id.eventNameTVHeader));
        assertEquals(AD_NAME, text(event, R.id.eventNameTVImage));
        assertEquals("18+", text(event, R.id.eventAge));
        assertEquals("15 Марта - 23:00", text(event, R.id.eventDate));
        assertEquals(asList("Описание", "Стоимость", "Место"), texts(event.findViewById(R.id.viewpagertabEvent)));
        assertEquals("Лучшие диджеи города и световое шоу до самого утра.", text(event, R.id.descriptionTV));
        // Each extra price line is shown followed by a newline, the last one included.
        assertEquals("— Вход до 23:00 — 300 руб.\n— VIP — 1500 руб.\n", text(event, R.id.eventPrice));
        assertEquals("Клуб «Огни»", text(event, R.id.socialText));
        assertEquals("event_open", lastLogged().getKey());
        // The opened event's id is logged as a long under item_id.
        assertEquals(1L, lastLogged().getValue().getLong("item_id"));

        ((ViewPager) event.findViewById(R.id.viewpagerEvent)).setCurrentItem(2);
        idleUntil(() -> event.findViewById(R.id.eventPlaceAddress) != null);
        assertEquals("ул. Баумана, 10", text(event, R.id.eventPlaceAddress));
        assertEquals("Танцпол на 500 человек.", text(event, R.id.eventPlaceDescription));
        assertEquals("Клуб «Огни»", text(event, R.id.eventPlaceText));

        event.findViewById(R.id.backBtn).performClick();
        assertTrue(event.isFinishing());
    }

    @Test
    public void anEventTheServerNoLongerHasShowsTheError() throws Exception {
        saveCity("kazan");
        // The city and token come from the saved preferences; id 99 is not on the server, so the
        // presenter's onError reaches the view.
        Activity event = Robolectric.buildActivity(EventActivity.class,
                new Intent().putExtra(AppConstant.EXTRA_KEY_EVENT_ID, 99L)).setup().get();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The view reports the error as the error_loading toast.
        assertEquals(event.getString(R.string.error_loading), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAboutTabOpensThePrivacyScreen() throws Exception {
        final Activity main = openMain("kazan");
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        idleUntil(() -> main.findViewById(R.id.privacyBtn) != null);
        main.findViewById(R.id.privacyBtn).performClick();
        Activity privacy = next(main);
        assertEquals(PrivacyActivity.class, privacy.getClass());
        assertEquals("privacy_open", lastLogged().getKey());
        privacy.findViewById(R.id.backBtnPrivacy).performClick();
        assertTrue(privacy.isFinishing());
    }
}
