/*
 * Checks the city chooser when requests fail. The launched loading screen must still open a city
 * dialog with four entries and save the picked city and its messaging topic. It must then show the
 * loading error toast once the later request fails.
 */
package ru.lordevik.partyrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * No server answers here, so the city list request fails.
 */
public class CityListFailureTest extends AppHarness {

    /**
     * JUnit runs the superclass's BeforeClass first, so this address replaces the one the harness
     * set.
     */
    @BeforeClass
    public static void pointAtNoServer() {
        System.setProperty(AppConstant.API_URL_PROPERTY, "http://127.0.0.1:1/");
    }

    @Test
    public void theDialogOffersTheCitiesAndAPickSavesTheCityThenTellsTheTokenFailed() throws Exception {
        launch();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Выберите город", dialog.getTitle().toString());
        assertEquals(4, dialog.getItems().length);
        // Item 1 is the second entry, expected to save Moscow and subscribe to its Android topic.
        dialog.clickOnItem(1);
        assertEquals("Moscow", prefs().getString(AppConstant.SP_KEY_CITY, null));
        assertTrue(topics().contains("MOSCOW_android"));
        // The toast comes only after the failed call answers on the main looper, so the test loops
        // until it appears.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_loading),
                ShadowToast.getTextOfLatestToast());
    }
}
