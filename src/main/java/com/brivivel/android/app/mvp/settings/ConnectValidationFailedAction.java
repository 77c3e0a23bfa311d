/*
 * Captures the failed ValidationResult from connectEmail and, when called with the View, reports
 * it through onCredentialsValidationFailed; the presenter only creates it when validation did not
 * return SUCCESS.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class ConnectValidationFailedAction implements Action1 {

    private final CredentialsValidator.ValidationResult result;

    private ConnectValidationFailedAction(CredentialsValidator.ValidationResult result) {
        this.result = result;
    }

    public static Action1 create(CredentialsValidator.ValidationResult result) {
        return new ConnectValidationFailedAction(result);
    }

    @Override
    public void call(Object x) {
        ((CredentialsModificationPresenter.View) x).onCredentialsValidationFailed(result);
    }
}
