/*
 * Shows an event's card: a collapsing header, a list of the event's content, and buttons to join
 * the event or buy tickets. An EventCardPresenter drives it and reports data and outcomes back
 * through the View callbacks. The presenter gets its params in onCreate, is attached in onStart
 * and detached in onStop, so its callbacks come while the fragment is started. List taps and the
 * two buttons ask the presenter to act, and it answers with callbacks that open a password modal,
 * a sign-up screen, a browser, a map app, a dialog or the event itself. The app bar's scroll
 * offset swaps the toolbar title and runs a color animation each time the header crosses between
 * expanded and collapsed.
 */
package com.brivivel.android.app.fragments.event;

import android.animation.Animator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.events.card.delegates.EventContentAdapter;
import com.brivivel.android.app.adapters.events.card.listeners.JoinClick;
import com.brivivel.android.app.adapters.events.card.listeners.LocationClick;
import com.brivivel.android.app.adapters.events.card.listeners.SeeAllFeatureClick;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.mvp.events.EventCardPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.ScrimInsetsFrameLayout;
import com.brivivel.android.app.widget.header.EventCardHeaderContentImpl;
import com.brivivel.android.app.widget.header.HeaderView;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The fragment is also its own app bar offset listener and list layout listener; both are added in
 * onResume and removed in onPause, so they fire only while the fragment is resumed.
 */
public class EventCardFragment extends BaseAppFragment
        implements AppBarLayout.OnOffsetChangedListener, View.OnLayoutChangeListener,
        EventCardPresenter.View, ParametrizedFragment<EventCardParams>,
        AppStageInjectable, ScrimInsetsFrameLayout.OnInsetsCallback {

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_frame)
    FrameLayout toolbarFrame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.header)
    HeaderView headerView;
    @BindView(R.id.button_check_in)
    BrivivelButton buttonCheckIn;
    @BindView(R.id.button_buy_tickets)
    BrivivelButton buttonBuyTickets;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.progress_wheel)
    MaterialProgressView progressView;

    @Inject
    @AppId
    String appId;

    @Inject
    @EventId
    String eventId;

    @Inject
    EventCardPresenter presenter;

    @Inject
    KeenHelper keenHelper;

    private EventContentAdapter adapter;

    /**
     * These request codes let onActivityResult tell the password modal's result from the sign-up
     * screen's, so they must stay distinct from each other.
     */
    private static final int REQUEST_CODE_EVENT_PASSWORD = 31;
    private static final int REQUEST_CODE_SIGN_UP = 32;

    /**
     * True while the app bar header is expanded. It starts false, so the first offset callback
     * that shows an expanded header counts as a change. setAppColors, the animators and
     * onLayoutChange read it.
     */
    private final AtomicBoolean headerExpanded = new AtomicBoolean();

    private AppearanceSettings.Colors appColors;
    /**
     * The card name is kept from onEventReceived so the collapsed toolbar can show it as its
     * title.
     */
    private String eventName;

    /**
     * These click holders are created once with the fragment and registered with each new adapter
     * in onViewCreated; only their listener lambdas are swapped in onResume and cleared in
     * onPause.
     */
    private final SeeAllFeatureClick seeAllFeatureClick = new SeeAllFeatureClick();
    private final JoinClick joinClick = new JoinClick();
    private final LocationClick locationClick = new LocationClick();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter receives its params here, before onStart attaches this view.
        presenter.init(getParams(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ScrimInsetsFrameLayout) view).setOnInsetsCallback(this);
        setupToolbar();

        adapter = new EventContentAdapter();
        registerClickListeners();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The spinner stays up until onEventReceived hides it.
        progressView.show();
    }

    private void setupToolbar() {
        // The toolbar's navigation icon acts as the system back action.
        toolbar.setNavigationOnClickListener( (v) ->
                getActivity().onBackPressed());
        toolbar.setTitle(getString(R.string.about_event));
    }

    private void registerClickListeners() {
        adapter.registerClickListener(seeAllFeatureClick);
        adapter.registerClickListener(joinClick);
        adapter.registerClickListener(locationClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
        attachClickActions();
        recyclerView.addOnLayoutChangeListener(this);
    }

    private void attachClickActions() {
        // The lambdas, which hold this fragment, are attached here and cleared in onPause. A
        // see-all tap casts the item to Feature and opens it in the bottom sheet. A join tap calls
        // checkIn(true), the same as the join button.
        seeAllFeatureClick.setListener( (holder, item) -> EventFeatureBottomSheet.showFeature(getFragmentManager(), (Feature) item));
        joinClick.setListener( (holder, item) -> presenter.checkIn(true));
        locationClick.setListener( (holder, item) -> presenter.openLocation());
    }

    @Override
    public void onPause() {
        super.onPause();
        detachClickActions();
        appBarLayout.removeOnOffsetChangedListener(this);
        recyclerView.removeOnLayoutChangeListener(this);
    }

    private void detachClickActions() {
        seeAllFeatureClick.setListener(null);
        joinClick.setListener(null);
        locationClick.setListener(null);
    }

    @Override
    public void onStop() {
        // The view is detached before the superclass stop runs.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_event_card;
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors appColors) {
        this.appColors = appColors;
        // The back arrow is white over an expanded header and uses the app foreground color when
        // collapsed, matching the end colors of the toolbar animation.
        toolbar.setNavigationIcon(Utils.tintedDrawable(getBaseActivity(), R.drawable.ic_arrow_back,
                headerExpanded.get() ? Color.WHITE : appColors.foreground()));
        toolbar.setTitleTextColor(appColors.text());
        toolbarLayout.setContentScrimColor(appColors.background());
    }

    @Override
    public void onEventReceived(Event event) {
        progressView.hide();

        EventCard card = event.card();

        // An attendee who is already checked in sees the go-to-event label; a null attendee, or
        // one not checked in, sees join.
        if (event.attendee() != null && event.attendee().checkedIn) {
            buttonCheckIn.setText(getString(R.string.goto_event));
        } else {
            buttonCheckIn.setText(getString(R.string.join));
        }

        // The buy-tickets button appears only for cards with custom ticketing, though its label is
        // set from the card either way.
        buttonBuyTickets.setVisibility(card.hasCustomTicketing() ? View.VISIBLE : View.GONE);
        buttonBuyTickets.setText(card.buttonTitle());

        eventName = card.name();
        // The header is built with the appColors stored by the last setAppColors call.
        headerView.setContent(new EventCardHeaderContentImpl(getContext(), card, appColors));

        adapter.setEventCard(card);
    }

    @Override
    public void onCompleteProfileRequired(FlowUtils.LoginAction action) {

        // For the Signup action, sign-up opens for a result, and a RESULT_OK from it leads to
        // checkIn(false) in onActivityResult. Any other action opens the screen FlowUtils resolves
        // for it without a result, so check-in is not resumed from here.
        if (action == FlowUtils.LoginAction.Signup) {
            Toast.makeText(getContext(), R.string.create_profile_to_join, Toast.LENGTH_SHORT)
                    .show();

            contentSwitcher()
                    .switchContentForResult(ContentTypes.SIGN_UP,
                            SignUpParams.create(),
                            REQUEST_CODE_SIGN_UP);
        } else {
            Toast.makeText(getContext(), R.string.complete_profile_to_join, Toast.LENGTH_SHORT)
                    .show();

            contentSwitcher()
                    .switchContent(ContentTypes.FRAGMENT,
                            BaseFragmentParams.create(FlowUtils.resolveLoginAction(action), true));
        }
    }

    @Override
    public void onEventCodeRequested(String protection) {
        // The password modal is opened for a result, and a RESULT_OK from it tells the presenter
        // the code was verified.
        EventPasswordFragment passwordFragment = EventPasswordFragment.newInstance(protection);

        Intent intent = ModalActivity.intent(getActivity(),
                appId, eventId, passwordFragment);

        startActivityForResult(intent, REQUEST_CODE_EVENT_PASSWORD);
    }

    @Override
    public void onOpenEvent(String eventId, boolean justCheckedIn) {
        // The eventId parameter shadows the injected field, so both the report and the new
        // MainActivity use the event passed in.
        keenHelper.reportCheckin(eventId, justCheckedIn);

        // close card and enter event
        getBaseActivity().onBackPressed();
        getBaseActivity().onBackPressed();

        Intent intent = new Intent(getActivity(), MainActivity.class);
        BaseAppActivity.putArgs(intent, appId, eventId);
        startActivity(intent);
    }

    @Override
    public void onCheckInFailed(Throwable error) {
        Utils.userError(getActivity(), error, getString(R.string.join_failed_due_to_error), "error while checkin");
    }

    @Override
    public void onBuyTickets(String url) {
        IntentUtils.openBrowser(getBaseActivity(), url);
    }

    @Override
    public void onOpenLocation(Intent intent) {
        try {
            // A copy of the given intent is started. When no app can handle it, the
            // ActivityNotFoundException is caught and a snackbar is shown instead.
            startActivity(new Intent(intent));
        } catch (ActivityNotFoundException e) {
            Snackbar.make(getView(), R.string.cant_find_app_to_locate, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRegistrationClosed(String contactEmail) {
        // The positive button hands the contact address to IntentUtils.sendEmail, the negative one
        // hands it to IntentUtils.copyEmailToSupport, and the neutral one cancels the dialog.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.private_event)
                .content(R.string.registration_closed_message, contactEmail)
                .positiveText(R.string.contact)
                .negativeText(R.string.copy_email_address)
                .neutralText(android.R.string.cancel)
                .onPositive((dialog, which) -> IntentUtils.sendEmail(getActivity(), contactEmail))
                .onNegative((dialog, which) -> IntentUtils.copyEmailToSupport(getActivity(), contactEmail))
                .onNeutral((dialog, which) -> dialog.cancel())
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and request codes other than these two, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EVENT_PASSWORD:
                    presenter.onCodeVerified();
                    break;
                case REQUEST_CODE_SIGN_UP:
                    timber.log.Timber.d("Sign up complete successfully");
                    // After sign-up succeeds, check-in resumes here with false, where the buttons
                    // pass true.
                    presenter.checkIn(false);
                    break;
            }
        }
    }

    @OnClick(R.id.button_check_in)
    public void onJoinClick() {
        presenter.checkIn(true);
    }

    @OnClick(R.id.button_buy_tickets)
    public void onBuyTicketsClick() {
        presenter.buyTickets();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Expanded means the bar has not scrolled its full range. With a range of 400, an offset
        // of -120 gives 120 < 400, so it is expanded; an offset of -400 gives 400 < 400, which is
        // false, so it is collapsed.
        boolean expanded = -verticalOffset < appBarLayout.getTotalScrollRange();

        // compareAndSet succeeds only when the stored state is the opposite of the new one, so the
        // title swap and animation run once per crossing instead of on every offset tick. An
        // expanded header gets an empty title.
        if (headerExpanded.compareAndSet(!expanded, expanded)) {
            toolbar.setTitle(expanded ? "" : eventName);
            animateToolbar();
        }
    }

    private void animateToolbar() {
        // The frame background fades between the app background color and the same color with
        // alpha 0, and the back icon tint fades between foreground and white. createColorAnimator
        // picks the direction from headerExpanded, which is already updated.
        int bg = appColors.background();
        Animator animator = AnimationUtils.together(
                createColorAnimator(toolbarFrame, "backgroundColor", bg,
                        android.support.v4.graphics.ColorUtils.setAlphaComponent(bg, 0)),
                createColorAnimator(toolbar.getNavigationIcon(), "tint",
                        appColors.foreground(), Color.WHITE)
        );

        // When the header has just expanded, the frame's flat color is replaced by the header-top
        // drawable once the animation ends.
        if (headerExpanded.get()) {
            animator.addListener(new AnimationUtils.CommonAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    toolbarFrame.setBackground(android.support.v4.content.ContextCompat.getDrawable(getContext(), R.drawable.fg_event_card_header_top));
                }
            });
        }
        animator.start();
    }

    /**
     * The direction comes from the new state. When expanded it goes from collapsedColor to
     * expandedColor, otherwise from expandedColor to collapsedColor, over 300 ms.
     */
    private Animator createColorAnimator(Object target, String property, int collapsedColor, int expandedColor) {
        return AnimationUtils.changeColor(target, property,
                headerExpanded.get() ? collapsedColor : expandedColor,
                !headerExpanded.get() ? collapsedColor : expandedColor)
                .setDuration(300);
    }

    @Override
    public void onInsetsChanged(Rect insets) {
        // Only the top inset is applied, as top padding on the toolbar frame; the other sides get
        // zero padding.
        toolbarFrame.setPadding(0, insets.top, 0, 0);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Any relayout of the list while the header is expanded scrolls it back to the first item.
        if (headerExpanded.get()) {
            recyclerView.scrollToPosition(0);
        }
    }
}
