package com.brivivel.android.app.fragments;

import com.brivivel.android.app.Backend;
import com.brivivel.android.app.ChatTest;
import com.brivivel.android.app.activities.GuideActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The unread indicator as the app's graph hands it to the home: Ben's unread message to Anna
 * turns it on once she is signed in, and reading the conversation turns it off.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreadMessagesTest {

    @ClassRule
    public static final Backend BACKEND = new Backend();

    @Test
    public void anUnreadConversationShowsUntilItIsRead() throws InterruptedException {
        GuideActivity guide = ChatTest.signedInGuide();
        // The fragment is never attached. Injecting it from the guide's component gives it the
        // same presenter the home would use.
        EventsHomeFragment home = new EventsHomeFragment();
        guide.getAppStageComponent().inject(home);
        List<Boolean> shown = new ArrayList<>();
        // Keeps every value the presenter hands the view, so the history shows the indicator
        // turning on and then off.
        home.notificationsPresenter.attachView(shown::add);
        Backend.waitFor(() -> shown.contains(true));

        ChatTest.openChat(guide, "ben@conf2026");
        // The list is not empty here, since the earlier wait already saw true; only the latest
        // value counts.
        Backend.waitFor(() -> !shown.get(shown.size() - 1));
    }
}
