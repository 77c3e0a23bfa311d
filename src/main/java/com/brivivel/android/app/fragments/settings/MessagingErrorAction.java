package com.brivivel.android.app.fragments.settings;

/**
 * Stateless single instance that hands a failed messaging setting to the settings fragment.
 */
final class MessagingErrorAction implements rx.functions.Action1 {
    private MessagingErrorAction() {
    }

    private final static MessagingErrorAction INSTANCE = new MessagingErrorAction();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        // The cast is unchecked, so use this only where the value is always a Throwable, such as
        // an Rx error callback.
        AppSettingsFragment.logMessagingError((Throwable) object);
    }
}
