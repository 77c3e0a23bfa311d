package com.brivivel.android.app.keen;

/**
 * Reports what the user does to the app's analytics.
 */
public class KeenHelper {
}
