package com.brivivel.android.app;

import timber.log.Timber;

/**
 * The Application that the manifest names.
 */
public class BrivivelApplication extends BaseBrivivelApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Planted after the base setup, so its Timber calls are not logged.
        Timber.plant(new Timber.DebugTree());
    }
}
