/*
 * Checks the device session that the app sets up at start. Each startUp builds a new AppServices
 * over the same application and runs the start-up continuation to an AuthResult, so every call
 * reads what earlier calls stored in nexus_prefs. Tests steer the outcome through the server's
 * switches (stop, block, expire, activate) and by editing stored keys such as the token. They then
 * check the result type, the SessionState it carries and the stored preferences. One test instead
 * runs AuthViewModel.start with the server down and reads the error it posts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.time.Duration;
import java.time.Instant;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The device session at start (TaskContinuation modes 5 and 13 over DeviceSessionManager) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceSessionTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        server = StandInServer.start(18080);
        // The expected id AND-9774-D56D contains the first eight characters of this android_id,
        // upper-cased and split into two groups of four.
        Settings.Secure.putString(application.getContentResolver(), "android_id", "9774d56d682e549c");
        prefs = application.getSharedPreferences("nexus_prefs", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The start-up session code as mode 13 runs it in the background: mode 5 with the container's session manager. */
    private AuthResult startUp() throws InterruptedException {
        AppServices services = new AppServices(application);
        // runBlocking returns the continuation's result as Object, hence the cast. A result of
        // another type fails here with ClassCastException.
        return (AuthResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new TaskContinuation(services.sessionManager, null, 5));
    }

    private SessionState session(AuthResult result) {
        // Fails with the result's text as the message when it is not Authenticated, before the
        // cast can throw.
        assertTrue(String.valueOf(result), result instanceof Authenticated);
        return ((Authenticated) result).getSession();
    }

    @Test
    public void firstStartAuthenticatesAndStoresTrialSession() throws Exception {
        AuthResult result = startUp();

        // Offline false means the server answered rather than a cached session being used.
        assertFalse(((Authenticated) result).getOffline());
        SessionState session = session(result);
        // The id is stored both as the generated id and as the active device id, and the session
        // carries the same value.
        assertEquals("AND-9774-D56D", prefs.getString("nexus_generated_device_id", null));
        assertEquals("AND-9774-D56D", prefs.getString("nexus_device_id", null));
        assertEquals("AND-9774-D56D", session.deviceId);
        assertNotNull(prefs.getString("nexus_jwt_token", null));
        // The session's password is the one kept in preferences.
        assertEquals(prefs.getString("nexus_device_password", null), session.password);
        assertEquals(SessionStatus.Trial, session.status);
        Duration trialLeft = Duration.between(Instant.now(), Instant.parse(session.trialEndsAt));
        // The trial end must lie more than 144 and at most 168 hours after now, that is, within
        // six to seven days.
        assertTrue(trialLeft.toString(), trialLeft.toHours() > 6 * 24 && trialLeft.toHours() <= 7 * 24);
        // A new AppServices reads back a session equal to the one just stored.
        assertEquals(session, new AppServices(application).sessionManager.currentSession());
    }

    @Test
    public void laterStartRefreshesWithTheStoredToken() throws Exception {
        startUp();
        String token = prefs.getString("nexus_jwt_token", null);

        // The second start finds the token stored by the first.
        AuthResult result = startUp();

        assertFalse(((Authenticated) result).getOffline());
        assertEquals(SessionStatus.Trial, session(result).status);
        assertEquals("a refresh keeps the token", token, prefs.getString("nexus_jwt_token", null));
    }

    @Test
    public void unknownTokenMakesTheDeviceAuthenticateAgain() throws Exception {
        startUp();
        String trialEndsAt = prefs.getString("nexus_session_trial_ends_at", null);
        // commit writes synchronously, so the next startUp already reads the unknown token.
        prefs.edit().putString("nexus_jwt_token", "forgotten-by-the-server").commit();

        // The unknown token leads to a fresh authentication and a new stored token, while the
        // trial end stays the same.
        AuthResult result = startUp();

        assertFalse(((Authenticated) result).getOffline());
        String token = prefs.getString("nexus_jwt_token", null);
        assertNotNull(token);
        assertNotEquals("forgotten-by-the-server", token);
        assertEquals("the same device keeps its trial", trialEndsAt, session(result).trialEndsAt);
    }

    @Test
    public void serverDownGivesTheCachedSessionMarkedOffline() throws Exception {
        SessionState cached = session(startUp());
        // A first start has stored a session, so with the server stopped that cached session comes
        // back with offline set.
        server.stop();

        AuthResult result = startUp();

        assertTrue(((Authenticated) result).getOffline());
        assertEquals(cached, session(result));
    }

    @Test
    public void blockedDeviceRequiresAuthWithTheServersMessage() throws Exception {
        startUp();
        // The block comes after a first start, so the RequiresAuth result still carries the stored
        // device id along with the server's message.
        server.setBlocked("AND-9774-D56D", "This device is blocked");

        AuthResult result = startUp();

        assertTrue(String.valueOf(result), result instanceof RequiresAuth);
        assertEquals("This device is blocked", ((RequiresAuth) result).getMessage());
        assertEquals("AND-9774-D56D", ((RequiresAuth) result).getSession().deviceId);
    }

    @Test
    public void deviceSetExpiredReadsExpiredAndActivatingAgainGivesNoNewTrial() throws Exception {
        startUp();
        server.setExpired("AND-9774-D56D");

        assertEquals(SessionStatus.Expired, session(startUp()).status);

        // Removing the token forces a fresh authentication, yet the device still reads Expired
        // rather than getting a new trial.
        prefs.edit().remove("nexus_jwt_token").commit();
        assertEquals(SessionStatus.Expired, session(startUp()).status);
    }

    @Test
    public void deviceSetActiveReadsActiveUntilItsDate() throws Exception {
        startUp();
        Instant until = Instant.parse("2031-01-01T00:00:00Z");
        // activatedUntil is later compared with the ISO text of this instant.
        server.setActive("AND-9774-D56D", until);

        SessionState session = session(startUp());

        assertEquals(SessionStatus.Active, session.status);
        assertEquals(until.toString(), session.activatedUntil);
    }

    @Test
    public void legacyKeysMoveOverAndTheirDeviceIdIsKept() throws Exception {
        // The old key sits in the app's default preferences file, named after the package plus
        // _preferences. startUp copies it into nexus_prefs, and the session uses it instead of an
        // id built from the android_id.
        application.getSharedPreferences(application.getPackageName() + "_preferences", 0).edit()
                .putString("nexus_generated_device_id", "AND-OLD1-OLD2").commit();

        AuthResult result = startUp();

        assertEquals("AND-OLD1-OLD2", prefs.getString("nexus_generated_device_id", null));
        assertEquals("AND-OLD1-OLD2", session(result).deviceId);
    }

    @Test
    public void withoutAndroidIdTheDeviceIdComesFromTheFallbackAndStays() throws Exception {
        // With no android_id, the id still takes the AND-XXXX-XXXX shape. Removing the token then
        // shows the stored id is reused, not made again.
        Settings.Secure.putString(application.getContentResolver(), "android_id", null);

        String deviceId = session(startUp()).deviceId;
        assertTrue(deviceId, deviceId.matches("AND-[A-Z0-9]{4}-[A-Z0-9]{4}"));
        prefs.edit().remove("nexus_jwt_token").commit();
        assertEquals(deviceId, session(startUp()).deviceId);
    }

    @Test
    public void withoutAndroidIdOrFallbackTheDeviceStillGetsAnId() throws Exception {
        Settings.Secure.putString(application.getContentResolver(), "android_id", null);
        // The build fingerprint is cleared as well, and an id of the same shape is still produced.
        ShadowBuild.setFingerprint(null);

        String deviceId = session(startUp()).deviceId;
        assertTrue(deviceId, deviceId.matches("AND-[A-Z0-9]{4}-[A-Z0-9]{4}"));
    }

    @Test
    public void startFailurePostsAnErrorForTheUi() throws Exception {
        server.stop();
        // The server is down before the view model starts, so its job should end with a Network
        // error posted.
        AuthViewModel viewModel = new AppServices(application).authViewModel;

        Job job = viewModel.start();
        // Polls for up to ten seconds, idling the main looper every 10 ms so work posted there can
        // run, and stops as soon as the job completes.
        long deadline = System.currentTimeMillis() + 10000;
        while (!job.isCompleted() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        assertEquals(new ErrorEvent(ErrorKind.Network, null), viewModel.getErrors().getValue());
        // The generated id is stored even though the server never answered.
        assertEquals("the id is saved before any call", "AND-9774-D56D", prefs.getString("nexus_generated_device_id", null));
    }
}
