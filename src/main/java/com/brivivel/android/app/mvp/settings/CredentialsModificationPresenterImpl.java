/*
 * Presents the credentials settings screen: connecting an email login, changing the email,
 * changing the password, plus the app colors and profile shown there. Each request is first
 * checked by CredentialsValidator; a non-SUCCESS result goes straight to the View, otherwise a
 * SocialProvider call runs, email flows then switch to a profile dataset update, and results are
 * observed on the Android main thread. Outcomes reach the View as small Action1 objects passed to
 * withView, and every request failure goes through handleError. bindView must run before any
 * request, because it creates the inner subscription those requests join.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.rpc.JsonRpcException;

import rx.subscriptions.CompositeSubscription;

public class CredentialsModificationPresenterImpl extends BasePresenter<CredentialsModificationPresenter.View>
        implements CredentialsModificationPresenter {

    private final com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor;
    /**
     * Package-visible so ChangeEmailUpdateFunc and ConnectEmailUpdateFunc can call update() on it
     * from their switchMap step.
     */
    final ProfileReactiveDataset profileReactiveDataset;
    private final SocialProvider socialProvider;
    private final CredentialsValidator validator;
    /**
     * Null until the first bindView; loadProfile, connectEmail, changeEmail and changePassword all
     * add to it, so calling them earlier throws a NullPointerException.
     */
    private CompositeSubscription innerSubscription;

    CredentialsModificationPresenterImpl(
            com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor,
            ProfileReactiveDataset profileReactiveDataset,
            SocialProvider socialProvider) {
        this.appColorsCursor = appColorsCursor;
        this.profileReactiveDataset = profileReactiveDataset;
        this.socialProvider = socialProvider;
        this.validator = new CredentialsValidator();
    }

    @Override
    protected void bindView(CredentialsModificationPresenter.View view, CompositeSubscription viewSubscription) {
        // A fresh composite per binding, nested in viewSubscription, so requests started now are
        // unsubscribed together with this view's subscription.
        innerSubscription = new CompositeSubscription();
        viewSubscription.add(innerSubscription);

        // Colors are pushed to this view on the main thread each time the cursor emits; this
        // subscription sits directly in viewSubscription, not in innerSubscription.
        viewSubscription.add(com.yheriatovych.reductor.rx.RxStore.asObservable(appColorsCursor).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SetAppColorsAction.create(view)));
    }

    @Override
    public void loadProfile() {
        // Each profile emission becomes a SetProfileAction for the View; load errors are only
        // logged, so the View gets no failure callback here.
        innerSubscription.add(profileReactiveDataset.getUpdates()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ProfileUpdateAction.create(this), ProfileLoadErrorLogAction.getInstance()));
    }

    @Override
    public void connectEmail(String email, String password, String passwordConfirmation) {
        final CredentialsValidator.ValidationResult validationResult = validator.validate(email, password, passwordConfirmation);
        if (validationResult != CredentialsValidator.ValidationResult.SUCCESS) {
            withView(ConnectValidationFailedAction.create(validationResult));
        } else {
            // switchMap swaps the connect result for the dataset update stream; an error from
            // either step reaches ConnectEmailErrorAction and then handleError.
            innerSubscription.add(socialProvider.profileConnect(email, password)
                    .switchMap(ConnectEmailUpdateFunc.create(this))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(ConnectEmailProfileAction.create(this), ConnectEmailErrorAction.create(this)));
        }
    }

    /**
     * Maps a failure to a CredentialError: SecurityApiException gives SECURITY_ERROR, a
     * JsonRpcException whose RPC message is exactly "Permission denied" or "Email is already used"
     * gives PERMISSION_ERROR or EMAIL_ALREADY_USED_ERROR, and anything else gives UNKNOWN_ERROR.
     */
    final void handleError(Throwable error) {
        if (error instanceof SecurityApiException) {
            withView(SecurityErrorAction.create(error));
            return;
        } else if (error instanceof JsonRpcException) {
            String errorMsg = ((JsonRpcException) error).mRpcError.message;

            // Matching is exact and case-sensitive; a null message equals neither string and falls
            // through to the unknown case, as does, for example, a message of "Timeout".
            if ("Permission denied".equals(errorMsg)) {
                withView(PermissionErrorAction.create(error));
                return;
            } else if ("Email is already used".equals(errorMsg)) {
                withView(EmailAlreadyUsedAction.create(error));
                return;
            }
        }

        withView(UnknownErrorAction.create(error));
    }

    @Override
    public void changeEmail(String email, String password) {
        final CredentialsValidator.ValidationResult validationResult = validator.validate(email, password);
        if (validationResult != CredentialsValidator.ValidationResult.SUCCESS) {
            withView(EmailChangeValidationFailedAction.create(validationResult));
        } else {
            // Same shape as connectEmail: the credential change is followed by a profile dataset
            // update, and only then is success reported.
            innerSubscription.add(socialProvider.accountChangeCredentials(email, password)
                    .switchMap(ChangeEmailUpdateFunc.create(this))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(EmailChangedProfileAction.create(this), ChangeEmailErrorAction.create(this)));
        }
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String confirmation) {
        // Only the new password and its confirmation are validated; oldPassword is passed to the
        // provider as given.
        final CredentialsValidator.ValidationResult validationResult = validator.validatePassword(newPassword, confirmation);
        if (validationResult != CredentialsValidator.ValidationResult.SUCCESS) {
            withView(PasswordValidationFailedAction.create(validationResult));
        } else {
            // No profile update follows here; the provider's result goes straight to
            // PasswordChangeResultAction on the main thread.
            innerSubscription.add(socialProvider.accountChangePassword(oldPassword, newPassword)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(PasswordChangeResultAction.create(this), ChangePasswordErrorAction.create(this)));
        }
    }
}
