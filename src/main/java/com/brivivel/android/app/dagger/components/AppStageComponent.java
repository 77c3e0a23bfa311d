package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.EventsHomeFragment;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;

/**
 * The object graph of one stage: the app (no event id) or one of its events.
 */
public interface AppStageComponent {

    void inject(MainActivity activity);

    void inject(GuideActivity activity);

    void inject(LogoutActivity activity);

    void inject(GuideDashboardFragment fragment);

    void inject(EventsHomeFragment fragment);

    void inject(EventsListFragment fragment);
}
