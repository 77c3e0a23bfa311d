/*
 * Declares what a settings screen and its presenter say to each other to link an email login,
 * change the email or change the password. The screen calls in through the four request methods,
 * and the presenter answers through View with colours, the profile, a validation failure, a server
 * refusal with its CredentialError, or success.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.Presenter;

/**
 * Adds an email login to the account, changes its email or its password.
 */
public interface CredentialsModificationPresenter extends Presenter<CredentialsModificationPresenter.View> {

    void loadProfile();

    void connectEmail(String email, String password, String passwordConfirmation);

    void changeEmail(String email, String password);

    void changePassword(String oldPassword, String newPassword, String confirmation);

    /**
     * Why the server refused a change.
     */
    enum CredentialError {
        SECURITY_ERROR,
        PERMISSION_ERROR,
        EMAIL_ALREADY_USED_ERROR,
        UNKNOWN_ERROR
    }

    interface View {

        void setAppColors(AppearanceSettings.Colors colors);

        void setProfile(Profile profile);

        /**
         * Gets the first failed check as a ValidationResult, whose description id gives the text
         * to show.
         */
        void onCredentialsValidationFailed(CredentialsValidator.ValidationResult result);

        /**
         * Gets both the refusal reason and the throwable it came from.
         */
        void onCredentialsModificationFailed(CredentialError error, Throwable throwable);

        void onCredentialsModified();
    }
}
