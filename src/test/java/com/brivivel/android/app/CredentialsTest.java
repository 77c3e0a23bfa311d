/*
 * Drives the change-email, change-password and device screens, each a ModalActivity opened from a
 * signed-in settings screen, against the Backend rule's server. submit fills the second and third
 * FloatLabelEditText fields and taps submit. errorIs compares a field's error with a string
 * resource, so a check passes only when that exact message lands on that field. Local validation
 * is asserted at once, and server refusals through Backend.waitFor. Direct RpcApi calls set up and
 * verify server state outside the UI.
 */
package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.profile.ChangeEmailConfirmationFragment;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The credential screens against the backend stand-in: local validation first, then each refusal
 * of the server on its field (or, for an ended session, the sign-in again); and logging out
 * another device.
 */
@RunWith(RobolectricTestRunner.class)
public class CredentialsTest {

    @ClassRule
    public static final Backend BACKEND = new Backend();

    private static ModalActivity open(ModalActivity settings, int item) {
        // Idles first so the click on the settings item is not dropped.
        Backend.idle();
        settings.findViewById(item).performClick();
        // Robolectric records the started intent instead of launching it, so the screen is built
        // here from that intent.
        return Robolectric.buildActivity(ModalActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    private static FloatLabelEditText field(ModalActivity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * The first field is left as it is; callers set it themselves where it matters.
     */
    private static void submit(ModalActivity screen, String second, String third) {
        field(screen, R.id.second_field).setText(second);
        field(screen, R.id.third_field).setText(third);
        // Idling before the click lets an earlier submit's handling finish, so repeated submits on
        // one screen are all taken.
        Backend.idle();
        screen.findViewById(R.id.button_submit).performClick();
    }

    private static boolean errorIs(ModalActivity screen, int id, int text) {
        CharSequence error = field(screen, id).getError();
        // A null error never matches, so a field with no error fails the check.
        return error != null && error.toString().equals(screen.getString(text));
    }

    private static RpcApi rpc() {
        return new RpcApi(System.getProperty(BaseBrivivelApplication.SERVER_URL_PROPERTY), new Gson());
    }

    @Test
    public void changeEmailValidatesThenMapsRefusalsThenConfirms() throws InterruptedException {
        ModalActivity changeEmail = open(SettingsTest.startSettings("anna@example.com", "anna-pass"),
                R.id.profile_email_edit_settings);
        // The first field shows the current email once it has loaded from the server.
        Backend.waitFor(() -> field(changeEmail, R.id.first_field).getText().toString().equals("anna@example.com"));

        // A malformed address is refused locally, so the error is already set without waiting.
        submit(changeEmail, "not an email", "anna-pass");
        assertTrue(errorIs(changeEmail, R.id.second_field, R.string.email_is_invalid));

        // An address used by another account is refused by the server on the new-email field.
        submit(changeEmail, "carla@example.com", "anna-pass");
        Backend.waitFor(() -> errorIs(changeEmail, R.id.second_field, R.string.email_is_already_used));

        // A wrong password is refused by the server on the password field.
        submit(changeEmail, "anna.lind@example.com", "wrong-pass");
        Backend.waitFor(() -> errorIs(changeEmail, R.id.third_field, R.string.password_is_invalid));

        submit(changeEmail, "anna.lind@example.com", "anna-pass");
        Backend.waitFor(changeEmail::isFinishing);
        // On success the screen finishes and starts the confirmation screen.
        Intent next = shadowOf(changeEmail).getNextStartedActivity();
        ModalActivity confirmation = Robolectric.buildActivity(ModalActivity.class, next).setup().get();
        assertTrue(SettingsTest.content(confirmation) instanceof ChangeEmailConfirmationFragment);
        assertTrue(((TextView) confirmation.findViewById(R.id.message)).getText().toString().contains("anna.lind@example.com"));
    }

    @Test
    public void wrongOldPasswordIsRefusedAndAnEndedSessionSignsInAgain() throws InterruptedException {
        ModalActivity settings = SettingsTest.startSettings("carla@example.com", "carla-pass");
        ModalActivity changePassword = open(settings, R.id.profile_password_edit_settings);

        // Here the first field is the old password, and the second and third fields take the new
        // password and its repeat.
        field(changePassword, R.id.first_field).setText("wrong-pass");
        submit(changePassword, "new-pass", "other-pass");
        // A repeat that differs is caught locally on the third field before anything is sent.
        assertTrue(errorIs(changePassword, R.id.third_field, R.string.passwords_do_not_match));

        submit(changePassword, "new-pass", "new-pass");
        Backend.waitFor(() -> errorIs(changePassword, R.id.first_field, R.string.password_is_invalid));
        // Once the repeat matches, the earlier mismatch error is gone.
        assertEquals(null, field(changePassword, R.id.third_field).getError());

        // Ends the app's session on the server without the app knowing, so the next submit meets
        // an ended session.
        rpc().call("account.logout", RpcApi.params("session", SettingsTest.session()), Object.class).toBlocking().first();
        field(changePassword, R.id.first_field).setText("carla-pass");
        Backend.idle();
        changePassword.findViewById(R.id.button_submit).performClick();
        Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda; the condition is polled until a screen
        // is started.
        Backend.waitFor(() -> (next[0] = shadowOf(changePassword).getNextStartedActivity()) != null);
        // An ended session sends the user to AccessCodeActivity to sign in again.
        assertEquals(AccessCodeActivity.class.getName(), next[0].getComponent().getClassName());
    }

    private static View tabletItem(ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals("Anna's tablet")) {
                return list.getChildAt(i);
            }
        }
        // Null while no row reads "Anna's tablet".
        return null;
    }

    @Test
    public void anotherDeviceIsLoggedOut() throws InterruptedException {
        // Signs Anna in as a second device directly; the string returned is that device's session.
        String tablet = rpc().<String>call("account.login", RpcApi.params("email", "anna@example.com",
                "password", "anna-pass", "deviceId", "tablet-1", "deviceName", "Anna's tablet"), String.class)
                .toBlocking().first();
        ModalActivity devices = open(SettingsTest.startSettings("anna@example.com", "anna-pass"), R.id.device_manage);
        ViewGroup list = devices.findViewById(R.id.devices);
        Backend.waitFor(() -> tabletItem(list) != null);

        tabletItem(list).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Backend.waitFor(() -> tabletItem(list) == null);
        // onErrorReturn turns the refused call into null, so the ended tablet session gives null
        // instead of throwing.
        List<?> tabletDevices = rpc().<List<?>>call("account.devices", RpcApi.params("session", tablet), List.class)
                .onErrorReturn(error -> null).toBlocking().first();
        assertEquals(null, tabletDevices);
    }
}
