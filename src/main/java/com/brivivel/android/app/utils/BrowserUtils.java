/*
 * Opens the privacy policy or the terms of service in whatever app handles a view intent for the
 * URL, which is read from string resources.
 */
package com.brivivel.android.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brivivel.android.app.R;

/**
 * Opens the service's documents in the browser.
 */
public final class BrowserUtils {

    private BrowserUtils() {
    }

    public static void showPrivacyPolicy(Activity activity) {
        open(activity, activity.getString(R.string.privacy_policy_url));
    }

    public static void showTermsOfService(Activity activity) {
        open(activity, activity.getString(R.string.terms_of_service_url));
    }

    private static void open(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
