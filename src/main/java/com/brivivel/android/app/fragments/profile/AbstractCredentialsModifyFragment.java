/*
 * Base form for credential changes, filled in by subclasses: it shows three labelled fields, a
 * toolbar and a submit button, and hands the typed values to an injected
 * CredentialsModificationPresenter. A submit, from the button or the Done key on the third field,
 * clears old errors, swaps the form for a progress wheel and calls the subclass's submit(). The
 * presenter answers through one of three result callbacks, and each of them brings the form back.
 * Subclasses override these callbacks to mark fields and call super so the progress wheel is
 * hidden. The presenter holds this view only between onStart and onStop.
 */
package com.brivivel.android.app.fragments.profile;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsValidator;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FormActionStateHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import javax.inject.Inject;

public abstract class AbstractCredentialsModifyFragment
        extends BaseAppFragment
        implements CredentialsModificationPresenter.View, AppStageInjectable {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.credentials_form) View formView;
    @BindView(R.id.progress_wheel) MaterialProgressView progressView;

    @BindView(R.id.first_field) FloatLabelEditText firstEditText;
    @BindView(R.id.second_field) FloatLabelEditText secondEditText;
    @BindView(R.id.third_field) FloatLabelEditText thirdEditText;

    @BindView(R.id.button_submit) BrivivelButton submitButton;

    @Inject CredentialsModificationPresenter presenter;

    /**
     * Created in watchFormState on every onViewCreated and cleared in onDestroyView, so it only
     * refers to the fields of the current view.
     */
    private FormActionStateHelper actionStateHelper;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_credentials_modification;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        toolbar.setTitle(getTitle(getContext()));
        submitButton.setText(getTitle(getContext()));
        // Submit the form from the keyboard's Done action
        thirdEditText.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmitClick();
                return true;
            }
            return false;
        });
        watchFormState();
    }

    private void watchFormState() {
        // The button starts disabled. From here on its state is left to the helper, which gets the
        // button and the inner EditText of all three fields.
        submitButton.setEnabled(false);
        actionStateHelper = new FormActionStateHelper(submitButton);
        actionStateHelper.addField(firstEditText.getEditText());
        actionStateHelper.addField(secondEditText.getEditText());
        actionStateHelper.addField(thirdEditText.getEditText());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop ties presenter callbacks to the started state.
        // Subclasses that call the presenter in onStart must do so after super.onStart().
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper was created in onViewCreated, so it is not null here. Its fields belong to
        // the view being torn down.
        actionStateHelper.clear();
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(), R.drawable.ic_close, colors.foreground()));
        toolbar.setTitleTextColor(colors.text());
        toolbar.setBackgroundColor(colors.background());
    }

    @Override
    public void setProfile(Profile profile) {

    }

    @Override
    public void onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError error, Throwable throwable) {
        hideProgress();
        // Only SECURITY_ERROR, which opens AccessCodeActivity, and UNKNOWN_ERROR, which shows a
        // generic message, are handled here. Any other error just brings the form back, so field
        // errors are left to subclass overrides that call this afterwards.
        switch (error) {
            case SECURITY_ERROR:
                startActivity(AccessCodeActivity.intent(getBaseActivity(), false));
                break;
            case UNKNOWN_ERROR:
                // The error label is the screen title plus " error"; for example, a title of
                // "Change email" gives "Change email error".
                Utils.userError(getActivity(), throwable, getString(R.string.could_not_proceed_at_the_moment_error),
                        getTitle(getContext())
                                + " error");
                break;
        }
    }

    private void hideProgress() {
        formView.setVisibility(View.VISIBLE);
        progressView.hide();
    }

    @Override
    public void onCredentialsValidationFailed(CredentialsValidator.ValidationResult result) {
        hideProgress();
    }

    @Override
    public void onCredentialsModified() {
        hideProgress();
        getActivity().onBackPressed();
    }

    /**
     * Called by the submit button through the view binding and by the Done key on the third field.
     * It is final, so subclasses change only submit().
     */
    @OnClick
    public final void onSubmitClick() {
        // Errors of the last submit are cleared; the validation sets the ones that still hold.
        firstEditText.setError(null);
        secondEditText.setError(null);
        thirdEditText.setError(null);
        showProgress();
        submit();
    }

    private void showProgress() {
        // INVISIBLE keeps the form's layout space, so nothing shifts when hideProgress makes it
        // visible again.
        formView.setVisibility(View.INVISIBLE);
        progressView.show();
    }

    protected String getFieldText(FloatLabelEditText fieldView) {
        return fieldView.getText().toString();
    }

    /**
     * Called with errors cleared and progress showing; implementations read the fields and call
     * the presenter. Only the result callbacks call hideProgress, so the wheel stays up until one
     * of them runs.
     */
    protected abstract void submit();

    protected void makeSingleLine(FloatLabelEditText fieldView) {
        EditText field = fieldView.getEditText();
        field.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        // Also sets the email-address input type, which fits the email fields this is used on.
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }
}
