/*
 * Carries the non-SUCCESS ValidationResult from changeEmail, which checks the email and password;
 * applied to the View, it passes that result to onCredentialsValidationFailed and no provider call
 * is made.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class EmailChangeValidationFailedAction implements Action1 {

    private final CredentialsValidator.ValidationResult result;

    private EmailChangeValidationFailedAction(CredentialsValidator.ValidationResult result) {
        this.result = result;
    }

    public static Action1 create(CredentialsValidator.ValidationResult result) {
        return new EmailChangeValidationFailedAction(result);
    }

    @Override
    public void call(Object x) {
        ((CredentialsModificationPresenter.View) x).onCredentialsValidationFailed(result);
    }
}
