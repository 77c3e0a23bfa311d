/*
 * Joins the stage's event with a code the user types. A click disables the button and subscribes
 * to EventsReactiveDataset.join with the trimmed code, observing the outcome on the main thread.
 * Success finishes the activity; failure re-enables the button and reports the error.
 */
package com.brivivel.android.app.fragments.event;

import android.app.Activity;
import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Asks for the code of the stage's event and joins the event with it; once joined, the screen
 * closes with RESULT_OK. A code the backend refuses is told and the screen stays.
 */
public class EventCodeFragment extends BaseAppFragment implements AppStageInjectable {

    @BindView(R.id.event_code_text) FloatLabelEditText eventCodeText;
    @BindView(R.id.event_action) BrivivelButton eventCodeActionButton;

    /**
     * Event id of the current stage, bound through the EventId qualifier.
     */
    @Inject @EventId String eventId;
    @Inject EventsReactiveDataset eventsDataset;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_event_code;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.join_event);
    }

    @OnClick(R.id.event_action)
    public void onEventActionClick() {
        // Disabled so a second tap can't start another join while one is pending.
        eventCodeActionButton.setEnabled(false);
        // Trimmed, so spaces typed or pasted around the code are not sent as part of it.
        addSubscription(eventsDataset.join(eventId, eventCodeText.getText().toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> {
                    // The groups emitted by join are not used; only success matters.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }, error -> {
                    // Re-enabled so the user can correct the code and try again.
                    eventCodeActionButton.setEnabled(true);
                    // A JsonRpcException carries the backend's own message, which is shown as is;
                    // any other error gets the generic join-failed text.
                    Utils.userError(getActivity(), error, error instanceof JsonRpcException
                            ? error.getMessage() : getString(R.string.join_failed_due_to_error), "event code not taken");
                }));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
