/*
 * Fills two text fields with the current profile's badge name and position. On Save it sends both
 * texts, reloads the profile dataset and leaves the screen. socialProvider and profileDataset must
 * be injected before the view is created.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Edits what the user's badge shows: name and position.
 */
public class ProfileSettingsFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject SocialProvider socialProvider;
    @Inject ProfileReactiveDataset profileDataset;

    public static ProfileSettingsFragment newInstanceEditProfile() {
        return new ProfileSettingsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText name = view.findViewById(R.id.profile_name);
        EditText title = view.findViewById(R.id.profile_title);
        // first() takes only the current profile, so later dataset updates don't overwrite text
        // the user is typing.
        addSubscription(profileDataset.getUpdates()
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    // The profile, its badge and the badge's attrs must all be present here.
                    name.setText(profile.badge.attrs.name);
                    title.setText(profile.badge.attrs.position);
                }));
        // Each tap starts a new save, and the dataset reload is requested only after the update
        // request emits. On success the activity's back press closes the screen; on failure
        // Utils.userError gets the error, the could_not_proceed message and a log text, and the
        // screen stays open.
        view.findViewById(R.id.button_save).setOnClickListener(v -> addSubscription(
                socialProvider.profileUpdate(name.getText().toString(), title.getText().toString())
                        .flatMap(saved -> profileDataset.update())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(profile -> getActivity().onBackPressed(), error -> Utils.userError(getActivity(),
                                error, getString(R.string.could_not_proceed_at_the_moment_error), "profile not saved"))));
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.edit_profile);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
