/*
 * Turns the shared credentials form into a change-email screen with the current email (from the
 * loaded profile), a new email and the current password. Only the new email and the password go to
 * the presenter's changeEmail. On success the confirmation screen is shown with the new address
 * before the base class goes back. Errors are put on the new-email or password field.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsValidator;
import com.brivivel.android.app.utils.Utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ChangeEmailFragment extends AbstractCredentialsModifyFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        firstEditText.setHint(getString(R.string.current_email));
        makeSingleLine(firstEditText);
        // With no background, the current-email field is drawn without the usual EditText
        // background, unlike the fields below it.
        firstEditText.getEditText().setBackground(null);
        secondEditText.setHint(getString(R.string.new_email));
        makeSingleLine(secondEditText);
        thirdEditText.setHint(getString(R.string.current_password));
        Utils.requestFocusAndKeyboard(secondEditText.getEditText());

        // Request focus again after a short delay so the keyboard shows up
        addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> Utils.requestFocusAndKeyboard(secondEditText.getEditText())));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart(), which attaches this view, so the presenter already has the
        // view when loadProfile is called.
        presenter.loadProfile();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.change_email);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void setProfile(Profile profile) {
        // The current email comes from the profile's social map under the "brivivel" key. A
        // missing entry leaves the field empty.
        firstEditText.setText(profile.social.get("brivivel"));
        // The field is editable only when no email was found; once filled from the profile it is
        // locked. submit never sends its text either way.
        boolean noEmail = TextUtils.isEmpty(firstEditText.getText());
        firstEditText.setEnabled(noEmail);
    }

    @Override
    protected void submit() {
        presenter.changeEmail(getFieldText(secondEditText),
                getFieldText(thirdEditText));
    }

    @Override
    public void onCredentialsModified() {
        // The new address is read here, before super.onCredentialsModified hides progress and
        // calls onBackPressed.
        getBaseActivity().switchContent(ChangeEmailConfirmationFragment.create(secondEditText.getText().toString()));
        super.onCredentialsModified();
    }

    @Override
    public void onCredentialsValidationFailed(CredentialsValidator.ValidationResult result) {
        // There is no PASSWORD_NOT_MATCH case because this form has no repeated password. Email
        // results mark the new-email field and password results mark the password field; other
        // results only hide progress in super.
        switch (result) {
            case EMAIL_EMPTY:
            case EMAIL_INVALID:
                secondEditText.setError(getString(result.getDescriptionId()));
                Utils.requestFocusAndKeyboard(secondEditText.getEditText());
                break;
            case PASSWORD_EMPTY:
            case PASSWORD_TOO_SHORT:
                thirdEditText.setError(getString(result.getDescriptionId()));
                Utils.requestFocusAndKeyboard(thirdEditText.getEditText());
                break;
        }
        super.onCredentialsValidationFailed(result);
    }

    @Override
    public void onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError error, Throwable throwable) {
        // PERMISSION_ERROR is shown as an invalid password. SECURITY_ERROR, UNKNOWN_ERROR and any
        // other value fall to default, which only refocuses the new-email field, and super then
        // handles them.
        switch (error) {
            case PERMISSION_ERROR:
                thirdEditText.setError(getString(R.string.password_is_invalid));
                Utils.requestFocusAndKeyboard(thirdEditText.getEditText());
                break;
            case EMAIL_ALREADY_USED_ERROR:
                secondEditText.setError(getString(R.string.email_is_already_used));
                Utils.requestFocusAndKeyboard(secondEditText.getEditText());
                break;
            default:
                secondEditText.requestFocus();
                break;
        }
        super.onCredentialsModificationFailed(error, throwable);
    }

}
