/*
 * Shows the message that follows a requested email change. The new address, passed in through
 * create(), is put into the instruction text and made bold. The toolbar is styled from the current
 * appearance colors. The toolbar arrow and the back-to-settings button both just go back.
 */
package com.brivivel.android.app.fragments.profile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;

public class ChangeEmailConfirmationFragment extends BaseAppFragment implements AppStageInjectable {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.message) TextView messageTextView;

    @Inject Cursor<AppearanceSettings.Colors> appColorsCursor;

    /**
     * Argument key, prefixed with the package name to keep it apart from other bundle keys.
     */
    private static final String ARG_NEW_EMAIL = "com.brivivel.android.app.fragments.profile.new_email";

    /**
     * Use this instead of the constructor, so the email is kept in the fragment's arguments, which
     * survive when the system recreates the fragment.
     */
    public static ChangeEmailConfirmationFragment create(String newEmail) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_NEW_EMAIL, newEmail);
        ChangeEmailConfirmationFragment fragment = new ChangeEmailConfirmationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_confirm_email_change;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        messageTextView.setText(getString(R.string.change_email_instructions,
                getArguments().getString(ARG_NEW_EMAIL)));
        // Utils.textSpan gets the same address that was formatted into the message, so the bold
        // span targets that address.
        Utils.textSpan(messageTextView, getArguments().getString(ARG_NEW_EMAIL), new StyleSpan(Typeface.BOLD));

        // Colors are read once from the cursor's current state. Nothing here updates the toolbar
        // if they change while this screen is shown.
        AppearanceSettings.Colors colors = appColorsCursor.getState();
        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(), R.drawable.ic_arrow_back, colors.foreground()));
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        toolbar.setTitleTextColor(colors.text());
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitle(R.string.change_email);
    }

    @OnClick
    public void onBackToSettings() {
        getActivity().onBackPressed();
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
