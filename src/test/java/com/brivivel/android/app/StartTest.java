package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: the launcher loads the served config of a guide-style app and its event's
 * guide shows the home built from the event's config.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @ClassRule
    public static final Backend BACKEND = new Backend();

    /**
     * Starts the launcher and the guide it opens; returns the guide at its home.
     */
    static GuideActivity startGuide() throws InterruptedException {
        // The launcher loads the served config, starts the guide and finishes itself; the guide is
        // built from the intent it recorded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(main::isFinishing);
        Intent guideIntent = shadowOf(main).getNextStartedActivity();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        // The home counts as shown only once the features list exists and has at least one item.
        Backend.waitFor(() -> {
            RecyclerView features = guide.findViewById(R.id.features);
            return features != null && features.getAdapter().getItemCount() > 0;
        });
        return guide;
    }

    @Test
    public void launcherShowsTheGuideHomeFromTheServedConfig() throws InterruptedException {
        GuideActivity guide = startGuide();

        assertEquals("Brivivel Demo", guide.getToolbar().getTitle().toString());
        RecyclerView features = guide.findViewById(R.id.features);
        // getChildAt needs laid-out children; measuring and laying out in a 1080×1920 frame
        // creates them.
        features.measure(0, 0);
        features.layout(0, 0, 1080, 1920);
        // The served config has six features, with the schedule first.
        assertEquals(6, features.getAdapter().getItemCount());
        assertEquals("Schedule", ((TextView) features.getChildAt(0).findViewById(R.id.feature_name)).getText().toString());
    }
}
