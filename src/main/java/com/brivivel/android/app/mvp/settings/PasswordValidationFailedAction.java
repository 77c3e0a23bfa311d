/*
 * Holds the non-SUCCESS result of validating the new password against its confirmation; applied to
 * the View, it forwards that result to onCredentialsValidationFailed, and no provider call is
 * made.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class PasswordValidationFailedAction implements Action1 {

    private final CredentialsValidator.ValidationResult result;

    private PasswordValidationFailedAction(CredentialsValidator.ValidationResult result) {
        this.result = result;
    }

    public static Action1 create(CredentialsValidator.ValidationResult result) {
        return new PasswordValidationFailedAction(result);
    }

    @Override
    public void call(Object x) {
        ((CredentialsModificationPresenter.View) x).onCredentialsValidationFailed(result);
    }
}
