/*
 * Settings screen that shows profile-dependent controls and lets the user toggle private messages,
 * log out, and open screens for profile, email, password, devices, notifications and legal pages.
 * Profile updates from profileDataset are filtered, moved to the main thread and handed to
 * UpdatesSubscriber, while showProfile holds the logic that maps a profile onto the switch and the
 * email and password rows. Turning the switch saves the opposite value under DISABLE_MESSAGING
 * through socialProvider and then reloads the profile. The helpers are static and take the
 * fragment as a parameter, so they can be called without an instance method.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.BrowserUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.SwitchCompatFix;

import rx.android.schedulers.AndroidSchedulers;

public class AppSettingsFragment extends BaseLogoutFragment {

    public static AppSettingsFragment newInstance() {
        return new AppSettingsFragment();
    }

    /**
     * Settings key whose stored string is parsed as a boolean; "true" means messages are off, so
     * the switch shows the opposite.
     */
    public static final String DISABLE_MESSAGING = "disable_messaging";
    public static final String SETTINGS_SOUND_ENABLED = "SETTINGS_SOUND_ENABLED";

    @BindView(R.id.logout) TextView logout;
    @BindView(R.id.private_messages_switch) SwitchCompatFix privateMessagesSwitch;
    @BindView(R.id.profile_password_edit_settings) TextView changePassword;
    @BindView(R.id.profile_email_edit_settings) TextView changeEmail;
    @BindColor(R.color.settings_logout_color) int logoutColor;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_app_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered with addSubscription rather than kept locally; observeOn moves delivery to
        // the main thread, whatever UpdatesSubscriber then does.
        addSubscription(profileDataset.getUpdates()
                .filter(ProfileUpdatesMapper.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdatesSubscriber.create(this)));

        privateMessagesSwitch.setOnCheckedChangeListener(MessagesSwitchListener.create(this));

        // getCompoundDrawables returns left, top, right and bottom; only the left one is kept,
        // tinted with logoutColor, and the other three are cleared to null.
        logout.setCompoundDrawables(Utils.tintedDrawable(logout.getCompoundDrawables()[0], logoutColor),
                null,
                null,
                null);
    }

    // skips updates without a loaded profile
    static Boolean hasProfile(Profile profile) {
        return profile != null;
    }

    static void showProfile(AppSettingsFragment fragment, Profile profile) {
        // parseBoolean treats null and anything except a case-insensitive "true" as false: a
        // stored "true" unchecks the switch, while a missing or "false" value checks it.
        fragment.privateMessagesSwitch.setChecked(!Boolean.parseBoolean(profile.settings.get(DISABLE_MESSAGING)),
                false);
        // TextUtils.isEmpty covers both null and "", and either one selects Add email and hides
        // the password row.
        if (TextUtils.isEmpty(profile.social.get("brivivel"))) {
            fragment.changeEmail.setText(R.string.add_email);
            fragment.changeEmail.setVisibility(View.VISIBLE);
            fragment.changePassword.setVisibility(View.GONE);
        } else {
            fragment.changeEmail.setText(R.string.change_email);
            // With a value present the password row always shows, but the change-email row is
            // hidden for a precreated profile.
            fragment.changeEmail.setVisibility(profile.isPrecreated() ? View.GONE : View.VISIBLE);
            fragment.changePassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The button argument is not read; only checked matters. Example: turning the switch on saves
     * false, and if that save fails the switch is set back to off. Because doOnError sits before
     * flatMap, only save errors reset the switch; an error in the reload skips it and goes
     * straight to the subscriber's error callback.
     */
    static void onPrivateMessagesChecked(AppSettingsFragment fragment, CompoundButton button, boolean checked) {
        // Stores the inverse of the switch, then reloads the profile so the views show the
        // server's state. A failed save puts the switch back.
        fragment.addSubscription(fragment.socialProvider.profileSettings(DISABLE_MESSAGING, !checked)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> fragment.privateMessagesSwitch.setChecked(!checked, false))
                .flatMap(ProfileReloadFunc.create(fragment))
                .subscribe(ProfileUpdatedAction.getInstance(), MessagingErrorAction.getInstance()));
    }

    /**
     * The save result is ignored, so the chain continues with profileDataset.update() rather than
     * the save response.
     */
    static rx.Observable reloadProfile(AppSettingsFragment fragment, String result) {
        return fragment.profileDataset.update();
    }

    static void onProfileReloaded(Profile profile) {
        // nothing to do on success
    }

    static void logMessagingError(Throwable e) {
        // Failures are logged; a failed save has put the switch back already.
        timber.log.Timber.e(e, "disable messages error");
    }

    @OnClick(R.id.logout)
    protected void onLogoutClick() {
        showLogoutDialog(socialProvider.logout(), true);
    }

    @OnClick(R.id.privacy_policy)
    protected void openPrivacyPolicy() {
        BrowserUtils.showPrivacyPolicy(getActivity());
    }

    @OnClick(R.id.terms_of_services)
    protected void openTermsOfServices() {
        BrowserUtils.showTermsOfService(getActivity());
    }

    @OnClick(R.id.profile_edit_settings)
    protected void onEditProfile() {
        ProfileSettingsFragment profileSettingsFragment = ProfileSettingsFragment.newInstanceEditProfile();
        getBaseActivity().switchContent(profileSettingsFragment);
    }

    @OnClick(R.id.device_manage)
    protected void manageDevices() {
        getBaseActivity().switchContent(new DevicesManageFragment());
    }


    @OnClick(R.id.profile_email_edit_settings)
    protected void changeEmail(TextView textView) {
        // Chooses the screen by comparing the button's current text, so it relies on showProfile
        // having set one of the two strings.
        if (textView.getText().equals(getString(R.string.add_email))) {
            getBaseActivity().switchContent(new AddEmailFragment());
        } else {
            getBaseActivity().switchContent(new ChangeEmailFragment());
        }
    }

    @OnClick(R.id.profile_password_edit_settings)
    protected void changePassword() {
        getBaseActivity().switchContent(new ChangePasswordFragment());
    }

    @OnClick(R.id.notifications_settings)
    protected void onEditNotifications() {
        getBaseActivity().switchContent(new NotificationSettingsFragment());
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.settings);
    }

    @Override
    public void injectMembers(AppStageComponent daggerAppStageComponent) {
        // onViewCreated and the click handlers read profileDataset and socialProvider, so whatever
        // sets them must have run before those are used.
        daggerAppStageComponent.inject(this);
    }
}
