/*
 * Exercises the chat screens inside GuideActivity after a real sign-in as Anna against the Backend
 * rule's server. The helpers read state back from views. rows lays out the list and joins each
 * row's text1 and text2 as "first|second\n". shown returns a view's text only while the view is
 * visible. send types into the message box and taps send. Because the server answers off the main
 * thread, every check goes through Backend.waitFor. One test reaches private fields by reflection
 * to force a profile reload while a chat is open.
 */
package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.chat.ChatFragment;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * Chat through the app's start, signed in as Anna: the Messages item lists her conversation with
 * Ben, where a message sent is SENT, stored and listed; the reasons a chat allows no message.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @ClassRule
    public static final Backend BACKEND = new Backend();

    public static GuideActivity signedInGuide() throws InterruptedException {
        GuideActivity guide = StartTest.startGuide();
        // The sign-in form is reached through the settings item; it is filled in and submitted
        // below.
        ModalActivity signIn = SettingsTest.openSettingsItem(guide);
        ((EditText) signIn.findViewById(R.id.email)).setText("anna@example.com");
        ((EditText) signIn.findViewById(R.id.password)).setText("anna-pass");
        signIn.findViewById(R.id.button_sign_in).performClick();
        // The form finishes only once the server accepts the credentials; waitFor keeps the main
        // looper running until then.
        Backend.waitFor(signIn::isFinishing);
        return guide;
    }

    /**
     * Lays the list out, so its rows are bound; the text of each row's first line, second line.
     */
    static String rows(GuideActivity guide) {
        RecyclerView list = guide.findViewById(R.id.recycler_view);
        if (list == null) {
            // Empty while no list is in the layout yet, so a waitFor condition keeps polling
            // instead of throwing.
            return "";
        }
        // A RecyclerView creates child views only on a layout pass, so rows are bound here before
        // they are read.
        GuideFeaturesTest.layout(list);
        StringBuilder rows = new StringBuilder();
        // Reads only the rows that were laid out, not the whole adapter count.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText()).append('|')
                    .append(((TextView) list.getChildAt(i).findViewById(android.R.id.text2)).getText()).append('\n');
        }
        return rows.toString();
    }

    static String shown(GuideActivity guide, int id) {
        View view = guide.findViewById(id);
        // Empty for a missing or hidden view, so a waited-for text only matches once the view is
        // both shown and holding it.
        return view != null && view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    static void send(GuideActivity guide, String text) {
        ((EditText) guide.findViewById(R.id.message_edit)).setText(text);
        guide.findViewById(R.id.send_button).performClick();
    }

    public static void openChat(GuideActivity guide, String badgeId) {
        Badge badge = new Badge();
        badge.id = badgeId;
        // Only the id is set; the name the toolbar shows, such as "Eve Novak", comes from the
        // fragment's own loading.
        guide.switchContent(ChatFragment.newInstance(badge));
    }

    @Test
    public void messageSentInAConversationIsSentAndListed() throws InterruptedException {
        GuideActivity guide = signedInGuide();
        shadowOf(guide).clickMenuItem(R.id.menu_conversations);
        // Exactly one conversation row, Ben's, whose second line is his last message.
        Backend.waitFor(() -> rows(guide).equals("Ben Okafor|Hi Anna, see you at the keynote?\n"));

        ((RecyclerView) guide.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Opening the conversation lists that message as the first line of a row.
        Backend.waitFor(() -> rows(guide).contains("Hi Anna, see you at the keynote?|"));
        send(guide, "Yes, front row!");

        // The new message must be the first row with status "Sent" while the earlier message is
        // still listed.
        Backend.waitFor(() -> rows(guide).startsWith("Yes, front row!|Sent\n") && rows(guide).contains("Hi Anna"));
        // Reads Anna's stored messages straight from the server with her session; the first entry
        // must be the one just sent.
        Map<?, ?> stored = (Map<?, ?>) new RpcApi(System.getProperty(BaseBrivivelApplication.SERVER_URL_PROPERTY),
                new Gson()).<List<?>>call("chat.messages", RpcApi.params("session", SettingsTest.session()), List.class)
                .toBlocking().first().get(0);
        assertEquals("Yes, front row!", ((Map<?, ?>) stored.get("entry")).get("text"));
    }

    @Test
    public void aProfileUpdatedWhileTheChatIsOpenLeavesOneListUpdateAMessage() throws Exception {
        GuideActivity guide = signedInGuide();
        openChat(guide, "eve@conf2026");
        Backend.waitFor(() -> guide.findViewById(R.id.toolbar) != null && "Eve Novak".equals(String.valueOf(
                ((android.support.v7.widget.Toolbar) guide.findViewById(R.id.toolbar)).getTitle())));
        // A one-element array, so the anonymous observer can change a count that the lambdas below
        // also read.
        int[] updates = {0};
        ((RecyclerView) guide.findViewById(R.id.recycler_view)).getAdapter().registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        // Counts only whole-list onChanged calls; item-range notifications do not
                        // reach this method.
                        updates[0]++;
                    }
                });

        // The profile loaded again gives the chat a new profile, then a new attendee of the user.
        Object presenter = field(guide.getSupportFragmentManager().findFragmentById(R.id.content_frame), "presenter");
        ((ProfileReactiveDataset) field(presenter, "profileReactiveDataset")).update().toBlocking().first();
        // Its new attendee comes with a fetch of its own: the list settles before the message.
        long settled = System.currentTimeMillis() + 1000;
        // Waits for at least one update and a full second, so later work from the reload has
        // passed before counting.
        Backend.waitFor(() -> updates[0] >= 1 && System.currentTimeMillis() > settled);

        // Starts the count again, so only changes caused by the send are counted.
        updates[0] = 0;
        send(guide, "Hello Eve");
        Backend.idle();
        // Sending must cause exactly one whole-list change, not one extra per reload.
        assertEquals(1, updates[0]);
    }

    /**
     * getDeclaredField looks only in the object's own class; a field declared in a superclass
     * raises NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void myBlockWinsOverTheOpponentsAndARecipientWithMessagingOffRefuses() throws InterruptedException {
        GuideActivity guide = signedInGuide();
        openChat(guide, "dora@conf2026");
        // Dora's block on Anna is already on the server and shows before any action.
        Backend.waitFor(() -> shown(guide, R.id.blocked_text).equals("You were blocked by Dora Weiss."));

        ((android.support.v7.widget.Toolbar) guide.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.menu_block, 0);
        // Anna's own block takes over the message while both blocks exist.
        Backend.waitFor(() -> shown(guide, R.id.blocked_text).equals("You blocked Dora Weiss."));
        ((android.support.v7.widget.Toolbar) guide.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.menu_unblock, 0);
        // After unblocking, Dora's block shows again.
        Backend.waitFor(() -> shown(guide, R.id.blocked_text).equals("You were blocked by Dora Weiss."));

        openChat(guide, "eve@conf2026");
        // A visible send button means the chat accepts a message; the refusal only comes after
        // sending.
        Backend.waitFor(() -> guide.findViewById(R.id.send_button).getVisibility() == View.VISIBLE);
        send(guide, "Hello Eve");
        // The message stays listed with status "Not sent" and the reason appears in the blocked
        // text.
        Backend.waitFor(() -> rows(guide).contains("Hello Eve|Not sent")
                && shown(guide, R.id.blocked_text).equals("Eve Novak disabled private messages."));
    }
}
