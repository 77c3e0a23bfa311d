package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Settings through the app's start: the guide's settings item signs in first, then opens the
 * settings, whose private-messages switch is stored on the backend; logout on this device.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @ClassRule
    public static final Backend BACKEND = new Backend();

    /**
     * Opens the settings item of the guide: the screen it shows, in its modal activity.
     */
    static ModalActivity openSettingsItem(GuideActivity guide) {
        // Under Robolectric the click only records the intent it would start, so the screen is
        // built by hand from that intent.
        shadowOf(guide).clickMenuItem(R.id.menu_settings);
        Intent intent = shadowOf(guide).getNextStartedActivity();
        return Robolectric.buildActivity(ModalActivity.class, intent).setup().get();
    }

    /**
     * Casts to ModalActivity, so any other kind of activity throws ClassCastException.
     */
    static Fragment content(Activity activity) {
        return ((ModalActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Starts the app, signs in through the guide's settings item, and opens the settings.
     */
    static ModalActivity startSettings(String email, String password) throws InterruptedException {
        // The same settings item opens the sign-in screen while signed out and the settings once
        // signed in.
        GuideActivity guide = StartTest.startGuide();
        ModalActivity signIn = openSettingsItem(guide);
        ((EditText) signIn.findViewById(R.id.email)).setText(email);
        ((EditText) signIn.findViewById(R.id.password)).setText(password);
        signIn.findViewById(R.id.button_sign_in).performClick();
        // The second click must wait until sign-in has finished, or it would open the sign-in
        // screen again.
        Backend.waitFor(signIn::isFinishing);
        ModalActivity settings = openSettingsItem(guide);
        // Tests click the switch right after this returns, so the switch must be enabled, the
        // email shown and the profile loaded.
        Backend.waitFor(() -> settings.findViewById(R.id.private_messages_switch).isEnabled()
                && ((TextView) settings.findViewById(R.id.profile_email_edit_settings)).getText().length() > 0
                && profileLoaded(settings));
        return settings;
    }

    /**
     * Blocks the calling thread until the dataset emits; a null first value counts as not loaded
     * yet.
     */
    private static boolean profileLoaded(ModalActivity settings) {
        return ((com.brivivel.android.app.fragments.settings.AppSettingsFragment) content(settings))
                .profileDataset.getUpdates().toBlocking().first() != null;
    }

    static String session() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString(StorageKeys.SESSION, null);
    }

    /**
     * Reads the profile from the backend itself, with the session the app saved, so the check
     * doesn't rest on the app's own copy.
     */
    static Profile storedProfile() {
        return new RpcApi(System.getProperty(BaseBrivivelApplication.SERVER_URL_PROPERTY), new Gson())
                .<Profile>call("profile.get", RpcApi.params("session", session()), Profile.class).toBlocking().first();
    }

    @Test
    public void turningPrivateMessagesOffIsStored() throws InterruptedException {
        ModalActivity settings = startSettings("anna@example.com", "anna-pass");

        // The switch shows the stored "disable" setting inverted, so this click turns messaging
        // off and stores "true".
        settings.findViewById(R.id.private_messages_switch).performClick();

        Backend.waitFor(() -> "true".equals(storedProfile().settings.get("disable_messaging")));
    }

    @Test
    public void logoutOnThisDeviceKeepsOnlyTheDeviceId() throws InterruptedException {
        ModalActivity settings = startSettings("anna@example.com", "anna-pass");

        settings.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array, because the lambda can only capture effectively final locals. Each
        // poll takes the recorded intent off the queue.
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(LogoutActivity.class.getName(), next[0].getComponent().getClassName());
        // The logout screen is handed the events the user was in, here the served event's single
        // id.
        assertEquals(Collections.singletonList("conf2026"), next[0].getStringArrayListExtra("eventsList"));

        Robolectric.buildActivity(LogoutActivity.class, next[0]).setup();
        // After logout the default preferences hold the device id key and nothing else: session
        // and profile data are gone.
        assertEquals(Collections.singleton(StorageKeys.DEVICE_ID),
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getAll().keySet());
    }
}
