/*
 * Checks an email and password in a fixed order and reports only the first problem, as a
 * ValidationResult that carries a string resource naming it. The order is: empty email, invalid
 * email, empty password, short password, then a confirmation that differs. The three-argument
 * validate runs the two-argument one first and checks the confirmation only after it passes.
 * validatePassword with a confirmation skips the email checks.
 */
package com.brivivel.android.app.mvp.settings;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Patterns;

import com.brivivel.android.app.R;

/**
 * Checks credentials before they go to the server.
 */
public class CredentialsValidator {

    /**
     * A 5-character password gives PASSWORD_TOO_SHORT, and a 6-character one passes.
     */
    static final int MIN_PASSWORD_LENGTH = 6;

    /**
     * The outcome of a check, with the text that tells the user what is wrong.
     */
    public enum ValidationResult {
        /**
         * SUCCESS has no message, so its id 0 names no string resource; read the description id
         * only for failures.
         */
        SUCCESS(0),
        EMAIL_EMPTY(R.string.email_is_empty),
        EMAIL_INVALID(R.string.email_is_invalid),
        PASSWORD_EMPTY(R.string.password_is_empty),
        PASSWORD_TOO_SHORT(R.string.password_is_too_short),
        PASSWORD_NOT_MATCH(R.string.passwords_do_not_match);

        private final int mDescriptionId;

        ValidationResult(@StringRes int descriptionId) {
            mDescriptionId = descriptionId;
        }

        @StringRes
        public int getDescriptionId() {
            return mDescriptionId;
        }
    }

    public ValidationResult validate(String email, String password, String passwordConfirmation) {
        ValidationResult result = validate(email, password);
        return result != ValidationResult.SUCCESS ? result : validatePassword(password, passwordConfirmation);
    }

    public ValidationResult validate(String email, String password) {
        if (TextUtils.isEmpty(email)) {
            return ValidationResult.EMAIL_EMPTY;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return ValidationResult.EMAIL_INVALID;
        }
        return validatePassword(password);
    }

    public ValidationResult validatePassword(String password, String passwordConfirmation) {
        ValidationResult result = validatePassword(password);
        // password is not null here, since TextUtils.isEmpty returned false for it; with "secret1"
        // and "secret2" the result is PASSWORD_NOT_MATCH.
        return result != ValidationResult.SUCCESS || password.equals(passwordConfirmation)
                ? result : ValidationResult.PASSWORD_NOT_MATCH;
    }

    private ValidationResult validatePassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return ValidationResult.PASSWORD_EMPTY;
        }
        return password.length() < MIN_PASSWORD_LENGTH ? ValidationResult.PASSWORD_TOO_SHORT : ValidationResult.SUCCESS;
    }
}
