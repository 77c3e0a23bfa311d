/*
 * Shows one event feature, speakers, sponsors or exhibitors, as a list in a bottom sheet dialog.
 * showFeature passes the feature in the fragment arguments and reuses a sheet already showing
 * under TAG. onCreateDialog builds the content and binds the toolbar and list. onStart hands the
 * feature to the injected EventFeaturePresenter and attaches this view. The presenter answers with
 * app colors and one of the onShow callbacks, which fill the title and the adapter.
 */
package com.brivivel.android.app.fragments.event;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.events.card.features.EventFeaturesAdapter;
import com.brivivel.android.app.adapters.events.card.features.FeatureItem;
import com.brivivel.android.app.adapters.events.card.features.FeatureSection;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.mvp.events.EventFeaturePresenter;
import com.brivivel.android.app.utils.Utils;

public class EventFeatureBottomSheet extends BottomSheetDialogFragment
        implements EventFeaturePresenter.View {

    private static final String TAG = "EventFeatureBottomSheet";
    private static final String ARG_FEATURE = "event_feature";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    EventFeaturePresenter presenter;

    private EventFeaturesAdapter adapter;

    /**
     * This is the public entry point. The cast routes to the private overload, so the feature must
     * be Parcelable at runtime to be stored in the arguments.
     */
    public static EventFeatureBottomSheet showFeature(FragmentManager fragmentManager, Feature feature) {
        return showFeature(fragmentManager, (Parcelable) feature);
    }

    /**
     * One transaction is opened first. It is either committed empty when a sheet is already
     * showing, or used to drop a stale sheet and show a new one.
     */
    private static EventFeatureBottomSheet showFeature(FragmentManager fragmentManager, Parcelable feature) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        EventFeatureBottomSheet bottomSheet =
                (EventFeatureBottomSheet) fragmentManager.findFragmentByTag(TAG);

        // a sheet that is already on screen is reused instead of opening another one
        if (bottomSheet != null) {
            if (bottomSheet.isShowing()) {
                // The transaction is committed even though it holds no operations.
                ft.commit();
                return bottomSheet;
            } else {
                // A sheet left under TAG without a visible dialog is removed in the same
                // transaction that adds its replacement.
                ft.remove(bottomSheet);
            }
        }

        bottomSheet = new EventFeatureBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable(ARG_FEATURE, feature);
        bottomSheet.setArguments(args);
        // show adds the sheet under TAG and commits the transaction; the back-stack entry lets the
        // back action pop it.
        bottomSheet.show(ft.addToBackStack(null), TAG);

        return bottomSheet;
    }

    private boolean isShowing() {
        // A sheet with no dialog yet, or with a hidden one, counts as not showing.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseAppActivity) getActivity()).getAppStageComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setContentView(R.layout.fragment_event_features_sheet);

        // Binding runs after setContentView, so the toolbar and recycler view are found in the
        // dialog's content.
        ButterKnife.bind(this, dialog);

        adapter = new EventFeaturesAdapter();
        recyclerView.setAdapter(adapter);

        toolbar.setNavigationOnClickListener( (v) -> dismiss());

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The feature is read from the arguments and given to the presenter on every start, before
        // the view is attached.
        presenter.init((Feature) getArguments().getParcelable(ARG_FEATURE));
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors appColors) {
        // The close icon is tinted with the foreground color, and the toolbar's text and
        // background follow the app colors.
        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(),
                R.drawable.ic_close, appColors.foreground()));
        toolbar.setTitleTextColor(appColors.text());
        toolbar.setBackgroundColor(appColors.background());
    }

    @Override
    public void onShowSpeakers(SpeakersFeature speakersFeature) {
        // Each onShow callback titles the toolbar with the feature name and gives the adapter one
        // section headed by that name, followed by the feature's items. The three callbacks differ
        // only in item type and item list.
        toolbar.setTitle(speakersFeature.name());
        adapter.updateItems(
                FeatureSection.createFeatureSection(0,
                        speakersFeature.name(),
                        FeatureItem.Type.SPEAKER),
                speakersFeature.speakers()
        );
    }

    @Override
    public void onShowSponsors(SponsorsFeature sponsorsFeature) {
        toolbar.setTitle(sponsorsFeature.name());
        adapter.updateItems(
                FeatureSection.createFeatureSection(0,
                        sponsorsFeature.name(),
                        FeatureItem.Type.SPONSOR),
                sponsorsFeature.sponsors()
        );
    }

    @Override
    public void onShowExhibitors(ExhibitorsFeature exhibitorsFeature) {
        toolbar.setTitle(exhibitorsFeature.name());
        adapter.updateItems(
                FeatureSection.createFeatureSection(0,
                        exhibitorsFeature.name(),
                        FeatureItem.Type.EXHIBITOR),
                exhibitorsFeature.exhibitors()
        );
    }
}
