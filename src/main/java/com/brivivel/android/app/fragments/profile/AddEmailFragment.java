/*
 * Turns the shared credentials form into an add-email screen with email, password and repeated
 * password, all passed to the presenter's connectEmail. Validation and server errors are put on
 * the field they concern, which also gets the error text and focus. The base class then hides the
 * progress wheel and handles the errors it knows.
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

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AddEmailFragment extends AbstractCredentialsModifyFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base setup runs first. Only the email field is made single-line with the email input
        // type; the two password fields keep the layout's settings.
        super.onViewCreated(view, savedInstanceState);
        firstEditText.setHint(getString(R.string.email));
        makeSingleLine(firstEditText);
        secondEditText.setHint(getString(R.string.password));
        thirdEditText.setHint(getString(R.string.repeat_password));
        // Focus the email field and show the keyboard after a short delay
        addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> Utils.requestFocusAndKeyboard(firstEditText.getEditText())));
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.add_email);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    protected void submit() {
        // Sends all three field texts as typed. The presenter's validation checks that the
        // passwords match and reports PASSWORD_NOT_MATCH if they don't.
        presenter.connectEmail(getFieldText(firstEditText),
                getFieldText(secondEditText),
                getFieldText(thirdEditText));
    }

    @Override
    public void onCredentialsValidationFailed(CredentialsValidator.ValidationResult result) {
        // Email problems mark the first field, empty or short passwords the second, and a mismatch
        // the third; other results mark nothing. super runs last, so progress is hidden in every
        // case.
        switch (result) {
            case EMAIL_EMPTY:
            case EMAIL_INVALID:
                firstEditText.setError(getString(result.getDescriptionId()));
                Utils.requestFocusAndKeyboard(firstEditText.getEditText());
                break;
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
        super.onCredentialsValidationFailed(result);
    }

    @Override
    public void onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError error, Throwable throwable) {
        // Only EMAIL_ALREADY_USED_ERROR is put on a field here. SECURITY_ERROR and UNKNOWN_ERROR
        // are handled by the base call below, and every case ends with the form visible again.
        switch (error) {
            case EMAIL_ALREADY_USED_ERROR:
                firstEditText.setError(getString(R.string.email_is_already_used));
                Utils.requestFocusAndKeyboard(firstEditText.getEditText());
                break;
        }
        super.onCredentialsModificationFailed(error, throwable);
    }
}
