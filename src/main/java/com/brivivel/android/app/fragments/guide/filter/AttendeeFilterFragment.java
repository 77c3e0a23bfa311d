/*
 * Shows a modal attendee filter screen and returns the chosen filter to the calling activity.
 * onCreate takes the starting AttendeeFilter and the available filter options from the navigation
 * params. onCreateView builds the layout, and onViewCreated fills it: a social checkbox appears
 * only when that network is available, and a toggle chip is built for each badge tag whose id is
 * allowed. Each checkbox or chip change stores the value returned by the matching AttendeeFilter
 * method through filterChanged, and reset stores the cleared filter and rebuilds the UI. The apply
 * button puts the current filter into a result Intent and finishes the activity.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilterParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.BrivivelButton;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

public class AttendeeFilterFragment extends BaseAppFragment implements ParametrizedFragment<AttendeeFilterParams>,
                                                                       AppStageInjectable {

    /**
     * Extra key for the chosen filter in the result Intent; the caller must read it back with this
     * same key.
     */
    public static final String RESULT_FILTER = "filter";

    /**
     * Set by injectMembers and read in loadAndBindData, so injection must happen before the view
     * is bound or that read throws a NullPointerException.
     */
    @Inject
    BadgeTagsReactiveDataset badgeTagsDataset;

    /**
     * Decides which checkboxes, headers and chips are shown; it is set once in onCreate from the
     * params.
     */
    private AttendeeAvailableFilters availableFilters;

    // GUI
    @BindView(R.id.interests_layout)
    FlowLayout mInterestsLayout;
    @BindView(R.id.twitter_checkbox)
    CheckBox mTwitterCheckbox;
    @BindView(R.id.linked_in_checkbox)
    CheckBox mLinkedInCheckbox;
    @BindView(R.id.facebook_checkbox)
    CheckBox mFacebookCheckbox;
    @BindView(R.id.google_checkbox)
    CheckBox mGoogleCheckbox;
    @BindView(R.id.chatter_checkbox)
    CheckBox mChatterCheckbox;
    @BindView(R.id.interests_category_text_view)
    View mInterestsHeader;
    @BindView(R.id.social_category_text_view)
    View mSocialsHeader;
    @BindView(R.id.apply_button)
    BrivivelButton mApplyButton;
    /**
     * Bottom and right margin in pixels for each tag chip, filled by the binding class from
     * resources.
     */
    @BindDimen(R.dimen.margin_small)
    int smallMargin;


    /**
     * The filter being edited. After onCreate it changes only through filterChanged, and
     * showResults returns whatever it holds at that moment.
     */
    private AttendeeFilter mFilterData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AttendeeFilterParams params = getParams(this);
        mFilterData = params.attendeeFilter();
        availableFilters = params.availableFilters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The shared base frame is inflated without attaching; its stub is replaced by the
        // attendee content before binding.
        View root = inflater.inflate(R.layout.fragment_filter_base, container, false);
        ViewStub contentStub = (ViewStub) ButterKnife.findById(root, R.id.content_stub);
        contentStub.setLayoutResource(R.layout.fragment_filter_attendee);
        contentStub.inflate();

        // Binding has to follow the stub inflation, because the checkboxes and the interests
        // layout live inside the stub content and a required view that is not found throws.
        ButterKnife.bind(this, root);

        mApplyButton.setText(getString(R.string.show_results));

        return root;
    }

    @OnClick(R.id.apply_button)
    protected void showResults() {
        Intent data = new Intent();
        data.putExtra(RESULT_FILTER, mFilterData);
        // RESULT_OK together with the Intent is what the calling activity receives once this one
        // finishes.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.filter);
    }

    @OnClick(R.id.reset_button)
    protected void reset() {
        // The cleared filter is stored first, so the rebind below draws every chip and checkbox
        // from the cleared state.
        filterChanged(mFilterData.clear());
        loadAndBindData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAndBindData();
    }

    private void loadAndBindData() {
        // The first list of badge tags is read at once and cast to the list of all badge tags,
        // which is then narrowed by the allowed tag ids in bindData.
        List<BadgeTag> allCategories = badgeTagsDataset.getUpdates().first().toBlocking().first();
        // Passes the list of all tags fetched above, so the chips follow that list's order. This
        // call blocks the calling thread until the dataset emits, and in RxJava
        // toBlocking().first() throws if the stream completes without emitting.
        bindData(availableFilters, allCategories, mFilterData);
    }

    /**
     * Example: if allowed tags are {"a","c"}, allTags is [a, b, c] and filterData.tags() holds
     * "c", then chips a and c are built in that order, only c starts checked, and b is skipped.
     */
    private void bindData(AttendeeAvailableFilters availableFilters,
                          final List<BadgeTag> allTags,
                          final AttendeeFilter filterData) {
        mTwitterCheckbox.setVisibility(availableFilters.twitterAvailable() ? View.VISIBLE : View.GONE);
        mLinkedInCheckbox.setVisibility(availableFilters.linkedinAvailable() ? View.VISIBLE : View.GONE);
        mFacebookCheckbox.setVisibility(availableFilters.facebookAvailable() ? View.VISIBLE : View.GONE);
        mGoogleCheckbox.setVisibility(availableFilters.googleAvailable() ? View.VISIBLE : View.GONE);
        mChatterCheckbox.setVisibility(availableFilters.chatterAvailable()? View.VISIBLE : View.GONE);

        // The header is shown if at least one network is available; with only chatter available,
        // the header and the chatter checkbox are visible.
        boolean socialsVisible =
                availableFilters.twitterAvailable()
                || availableFilters.facebookAvailable()
                || availableFilters.linkedinAvailable()
                || availableFilters.googleAvailable()
                || availableFilters.chatterAvailable();

        mSocialsHeader.setVisibility(socialsVisible ? View.VISIBLE : View.GONE);

        // This checks only the allowed id list, so the header shows even when none of those ids
        // matches a tag in allTags and no chip is built.
        mInterestsHeader.setVisibility(!availableFilters.tags().isEmpty() ? View.VISIBLE : View.GONE);

        // The old chips are removed so that rebinding after reset does not add a second copy of
        // each chip.
        mInterestsLayout.removeAllViews();
        // The set gives constant-time lookups in the loop below and collapses duplicate ids.
        Set<String> allowedTagIds = new HashSet<>(availableFilters.tags());
        for (final BadgeTag t : allTags) {
            if (allowedTagIds.contains(t.id)) {
                final CheckedTextView checkedTextView = (CheckedTextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.widget_profile_interest, mInterestsLayout, false);

                // The cast holds because the chip was inflated against mInterestsLayout, which
                // creates the FlowLayout params even though attachToRoot is false.
                FlowLayout.LayoutParams params = (FlowLayout.LayoutParams) checkedTextView.getLayoutParams();
                params.bottomMargin = smallMargin;
                params.rightMargin = smallMargin;
                checkedTextView.setLayoutParams(params);

                checkedTextView.setText(t.name);
                checkedTextView.setChecked(filterData.tags().contains(t.id));
                checkedTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chip is toggled before isChecked is read, so the branch below sees
                        // the new state.
                        checkedTextView.toggle();
                        if (checkedTextView.isChecked()) {
                            // Each change is built on the current mFilterData, so it keeps the
                            // chip and checkbox changes made since the last bind.
                            filterChanged(mFilterData.withTagId(t.id));
                        } else {
                            filterChanged(mFilterData.withoutTagId(t.id));
                        }
                    }
                });
                mInterestsLayout.addView(checkedTextView);
            }
        }
        // setChecked fires a checkbox's change listener only if its state actually changes, and
        // that listener writes the same flag back into mFilterData.
        mTwitterCheckbox.setChecked(filterData.twitter());
        mLinkedInCheckbox.setChecked(filterData.linkedin());
        mFacebookCheckbox.setChecked(filterData.facebook());
        mGoogleCheckbox.setChecked(filterData.google());
        mChatterCheckbox.setChecked(filterData.chatter());

    }

    /*package*/ final void filterChanged(AttendeeFilter newFilterData) {
        mFilterData = newFilterData;
    }

    /**
     * The binding class calls this handler, and the other checkbox handlers, whenever the box's
     * state changes, whether the user tapped it or bindData set it.
     */
    @OnCheckedChanged(R.id.twitter_checkbox)
    protected void onTwitterChecked(boolean checked) {
        filterChanged(mFilterData.withTwitter(checked));
    }

    @OnCheckedChanged(R.id.linked_in_checkbox)
    protected void onLinkedinhecked(boolean checked) {
        filterChanged(mFilterData.withLinkedin(checked));
    }

    @OnCheckedChanged(R.id.facebook_checkbox)
    protected void onFacebookChecked(boolean checked) {
        filterChanged(mFilterData.withFacebook(checked));
    }

    @OnCheckedChanged(R.id.google_checkbox)
    protected void onGoogleChecked(boolean checked) {
       filterChanged(mFilterData.withGoogle(checked));
    }

    @OnCheckedChanged(R.id.chatter_checkbox)
    protected void onChatterChecked(boolean checked) {
       filterChanged(mFilterData.withChatter(checked));
    }


    @Override
    public void injectMembers(AppStageComponent applicationComponent) {
        // Fills the @Inject fields, here badgeTagsDataset, from the given component.
        applicationComponent.inject(this);
    }

    @Override
    public boolean startInModalMode() {
        // Always true, so the screen asks to be shown in modal mode.
        return true;
    }
}
