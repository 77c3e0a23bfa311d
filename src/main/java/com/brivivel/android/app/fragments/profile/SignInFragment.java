/*
 * Adds two ways to sign in to BaseLoginFragment: the email button sends the email and password to
 * socialProvider.login, the code button sends the code to socialProvider.loginWithCode, and either
 * result goes to the base's login. On success the activity is given RESULT_OK and backs out, so
 * whatever started the sign-in sees the result.
 */
package com.brivivel.android.app.fragments.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;

/**
 * The sign-in screen: with the email login's email and password, or with an access code.
 */
public class SignInFragment extends BaseLoginFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sign_in;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are looked up once and captured by the click listeners, which read their text
        // at the time of the tap.
        EditText email = view.findViewById(R.id.email);
        EditText password = view.findViewById(R.id.password);
        EditText accessCode = view.findViewById(R.id.access_code);
        // The email is trimmed but the password is not, so spaces typed into a password are kept.
        view.findViewById(R.id.button_sign_in).setOnClickListener(v -> login(
                socialProvider.login(email.getText().toString().trim(), password.getText().toString())));
        // The access code is trimmed, so stray spaces around a pasted code do not matter.
        view.findViewById(R.id.button_access_code).setOnClickListener(v -> login(
                socialProvider.loginWithCode(accessCode.getText().toString().trim())));
    }

    @Override
    protected void onLoggedIn() {
        // The result is set before backing out, so the caller sees success when the screen closes.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().onBackPressed();
    }

    @Override
    public boolean startInModalMode() {
        // Always modal, as the screen is left through onBackPressed once signed in.
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.sign_in);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
