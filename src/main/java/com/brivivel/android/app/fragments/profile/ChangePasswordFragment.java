/*
 * Turns the three fields of AbstractCredentialsModifyFragment into a password change: it labels
 * them current, new and repeat, and submit passes all three, in that order, to the presenter.
 * Validation results about the new password mark the second field and about the repeat the third,
 * moving focus and keyboard there. A refusal with PERMISSION_ERROR marks the first field. In each
 * case the base's handler runs afterwards.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsValidator;
import com.brivivel.android.app.utils.Utils;

/**
 * Changes the account's password: the current one, the new one and the new one again.
 */
public class ChangePasswordFragment extends AbstractCredentialsModifyFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hints are the only place where the three generic fields get their meaning, so they
        // must match the order used in submit.
        firstEditText.setHint(getString(R.string.current_password));
        secondEditText.setHint(getString(R.string.new_password));
        thirdEditText.setHint(getString(R.string.repeat_password));
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.change_password);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    protected void submit() {
        // Order matters: current password, new password, repetition.
        presenter.changePassword(getFieldText(firstEditText),
                getFieldText(secondEditText),
                getFieldText(thirdEditText));
    }

    @Override
    public void onCredentialsValidationFailed(CredentialsValidator.ValidationResult result) {
        // Results not listed here mark no field and only reach the base's handler.
        switch (result) {
            // Empty and too short are both about the new password, so they share the second field.
            case PASSWORD_EMPTY:
            case PASSWORD_TOO_SHORT:
                secondEditText.setError(getString(result.getDescriptionId()));
                Utils.requestFocusAndKeyboard(secondEditText.getEditText());
                break;
            case PASSWORD_NOT_MATCH:
                thirdEditText.setError(getString(result.getDescriptionId()));
                Utils.requestFocusAndKeyboard(thirdEditText.getEditText());
                break;
        }
        // Called for every result, after any field has been marked.
        super.onCredentialsValidationFailed(result);
    }

    @Override
    public void onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError error, Throwable throwable) {
        // The server refuses a wrong current password.
        if (error == CredentialsModificationPresenter.CredentialError.PERMISSION_ERROR) {
            // Other credential errors leave the fields unmarked and go straight to the base.
            firstEditText.setError(getString(R.string.password_is_invalid));
            Utils.requestFocusAndKeyboard(firstEditText.getEditText());
        }
        super.onCredentialsModificationFailed(error, throwable);
    }
}
