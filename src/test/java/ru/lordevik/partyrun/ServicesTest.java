/*
 * Starts the app's two Firebase services under Robolectric with the intents Firebase would send,
 * then checks their effects. A push message should post a notification whose tap opens the loading
 * screen. A token refresh should read the instance token.
 */
package ru.lordevik.partyrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.lordevik.partyrun.activities.loading.LoadingActivity;
import ru.lordevik.partyrun.service.InstanceIdService;
import ru.lordevik.partyrun.service.MessagingService;

public class ServicesTest extends AppHarness {

    @Test
    public void aPushMessagePostsTheNotificationThatOpensTheApp() {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        // startCommand hands the push intent to the service, as a delivered message would.
        Robolectric.buildService(MessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification the service posted under id 127; getNotification returns null if
        // nothing was posted under that id.
        Notification notification = shadowOf(manager).getNotification(127);
        assertEquals("PartyRun!", notification.extras.getString(Notification.EXTRA_TITLE));
        // The tap target is the content intent's saved intent, which must name LoadingActivity.
        assertEquals(LoadingActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aTokenRefreshAsksForTheToken() throws Exception {
        // The instance token sits in a private field, and getToken creates a new value only when
        // it is null.
        Field token = FirebaseInstanceId.class.getDeclaredField("token");
        token.setAccessible(true);
        // Clearing it means a non-null value afterwards can only come from a getToken call made
        // during the refresh.
        token.set(FirebaseInstanceId.getInstance(), null);
        // The base service's onStartCommand calls onTokenRefresh only for this action.
        Robolectric.buildService(InstanceIdService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        assertNotNull(token.get(FirebaseInstanceId.getInstance()));
    }
}
