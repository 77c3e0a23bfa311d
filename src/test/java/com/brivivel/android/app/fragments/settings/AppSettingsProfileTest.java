package com.brivivel.android.app.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.widget.SwitchCompatFix;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings shown for a profile: the stored "disable" setting inverted on the switch, "add
 * email" without an email login, "change email" with one, hidden for a precreated profile.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsProfileTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The fragment is never attached. The switch and the two texts that showProfile writes are set
     * by hand.
     */
    private AppSettingsFragment show(String profileJson) {
        AppSettingsFragment fragment = new AppSettingsFragment();
        fragment.privateMessagesSwitch = new SwitchCompatFix(context, null);
        fragment.changeEmail = new TextView(context);
        fragment.changePassword = new TextView(context);
        AppSettingsFragment.showProfile(fragment, new Gson().fromJson(profileJson, Profile.class));
        return fragment;
    }

    @Test
    public void withoutEmailLoginOffersToAddOne() {
        // Gson parses leniently, so unquoted names and single-quoted strings are read. A stored
        // "disable" of 'true' shows as the switch off.
        AppSettingsFragment fragment = show("{settings: {disable_messaging: 'true'}, social: {}}");

        assertFalse(fragment.privateMessagesSwitch.isChecked());
        assertEquals(context.getString(R.string.add_email), fragment.changeEmail.getText().toString());
        // Without an email login there is no password to change.
        assertEquals(View.GONE, fragment.changePassword.getVisibility());
    }

    @Test
    public void withEmailLoginOffersToChangeItUnlessPrecreated() {
        AppSettingsFragment fragment = show("{settings: {}, social: {brivivel: 'a@example.com'}}");
        assertEquals(context.getString(R.string.change_email), fragment.changeEmail.getText().toString());
        assertEquals(View.VISIBLE, fragment.changeEmail.getVisibility());
        assertEquals(View.VISIBLE, fragment.changePassword.getVisibility());

        // A precreated profile hides the email change but still offers the password change.
        fragment = show("{settings: {}, social: {brivivel: 'a@example.com'}, precreated: true}");
        assertEquals(View.GONE, fragment.changeEmail.getVisibility());
        assertEquals(View.VISIBLE, fragment.changePassword.getVisibility());
    }
}
