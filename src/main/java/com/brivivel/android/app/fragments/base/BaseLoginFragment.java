package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.R;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import java.util.Collections;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Base of the sign-in screens: a sign-in call's session is kept, then the user's profile and
 * events are loaded before the screen reports the sign-in.
 */
public abstract class BaseLoginFragment extends BaseAppFragment implements AppStageInjectable {

    public SocialProvider socialProvider;
    public ProfileReactiveDataset profileDataset;
    public EventsReactiveDataset eventsDataset;

    /**
     * Signs in with the session that loginObs emits. A refusal is shown to the user; events that
     * fail to load after a sign-in only get logged.
     */
    protected final void login(Observable<String> loginObs) {
        // Messages are delivered on the main thread, so onLoggedIn may touch views. The value the
        // chain emits is ignored; only its arrival counts as a sign-in.
        addSubscription(loginObs
                .flatMap(LoginResultMapper.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> onLoggedIn(), LoginErrorHandler.create(this)));
    }

    /**
     * Called on the main thread once the user is signed in.
     */
    protected abstract void onLoggedIn();

    /**
     * A JsonRpcException carries the backend's own text and is shown as it is. Any other error
     * shows the generic could_not_sign_in text.
     */
    static void showLoginError(BaseLoginFragment fragment, Throwable error) {
        // The backend's refusal (a wrong password or code) is its own message.
        Utils.userError(fragment.getActivity(), error, error instanceof JsonRpcException
                ? error.getMessage() : fragment.getString(R.string.could_not_sign_in), "login error");
    }

    static void logEventsError(Throwable error) {
        timber.log.Timber.e(error, "user's events not loaded after login");
    }

    /**
     * The error is dropped, whatever it is. An empty list stands in for the events.
     */
    static Object noEvents(Throwable error) {
        return Collections.emptyList();
    }

    /**
     * Keeps the session, then loads the profile and the user's events.
     */
    static Observable<?> onSession(BaseLoginFragment fragment, Object session) {
        // The session must be a String, or this cast throws. It is saved before the profile is
        // requested. A profile error ends the chain with that error. An events error is swallowed
        // by onErrorReturn, so the sign-in still completes.
        fragment.socialProvider.saveSession((String) session);
        return fragment.profileDataset.update()
                .flatMap(profile -> fragment.eventsDataset.getEventUpdates()
                        .doOnError(LoginErrorLogger.getInstance())
                        .onErrorReturn(EmptyListOnErrorFunc.getInstance()));
    }
}
