package com.brivivel.android.app.activities;

import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * An activity that shows no home and no content of its own: it does its work in onCreate and
 * hands on to another activity.
 */
public abstract class BaseMainWtfActivity extends BaseAppActivity {
}
