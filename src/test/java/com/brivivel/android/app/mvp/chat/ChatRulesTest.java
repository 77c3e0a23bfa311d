package com.brivivel.android.app.mvp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivel.android.app.Backend;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rules chat rests on: each refusal of the backend gives its own reason, a failed message is
 * sent again, a cleared conversation stays hidden until a newer message.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    @ClassRule
    public static final Backend BACKEND = new Backend();

    /**
     * Talks to the backend directly at the URL the system property names, outside the app.
     */
    private static RpcApi rpc() {
        return new RpcApi(System.getProperty(BaseBrivivelApplication.SERVER_URL_PROPERTY), new Gson());
    }

    private static Badge badge(String id) {
        Badge badge = new Badge();
        badge.id = id;
        return badge;
    }

    /**
     * Sends from Anna to the badge; the states it went through, the last one's fail reason after.
     */
    private static List<Object> send(MessagePresenterImpl presenter) throws InterruptedException {
        List<Object> seen = new ArrayList<>();
        // Replaces any earlier listener, so each call records only its own send.
        presenter.setOnSendAction((state, reason, message) -> {
            seen.add(state);
            if (state == MessagePresenterImpl.MessageState.FAILED) {
                seen.add(reason);
            }
        });
        if (presenter.state == MessagePresenterImpl.MessageState.CREATED) {
            presenter.attachView(new MessagePresenter.View() {
                public void onCreateView(Message msg) { }

                public void onMessageStateChanged(MessagePresenterImpl.MessageState state) { }
            });
        } else {
            presenter.send();
        }
        // The wait ends on either outcome; a send that never ends leaves the wait to run out.
        Backend.waitFor(() -> seen.contains(MessagePresenterImpl.MessageState.SENT)
                || seen.contains(MessagePresenterImpl.MessageState.FAILED));
        return seen;
    }

    @Test
    public void eachRefusalGivesItsReasonAndAFailedMessageIsSentAgain() throws Exception {
        MessagePresenterImpl toDora = new MessagePresenterImpl(
                new Message("", "hi", badge("anna@conf2026"), badge("dora@conf2026")), rpc());
        assertEquals(List.of(MessagePresenterImpl.MessageState.CREATED, MessagePresenterImpl.MessageState.SENDING,
                MessagePresenterImpl.MessageState.FAILED, MessagePresenterImpl.MessageFailReason.CHAT_BLOCKED),
                send(toDora));

        // Signs Ben in by access code. The returned session lets the test change his settings.
        String ben = rpc().<String>call("account.accessCode",
                RpcApi.params("code", "BEN-2026", "deviceId", "d", "deviceName", "n"), String.class).toBlocking().first();
        rpc().call("profile.settings", RpcApi.params("session", ben, "key", "disable_messaging", "value", true),
                Object.class).toBlocking().first();
        MessagePresenterImpl toBen = new MessagePresenterImpl(
                new Message("", "hi", badge("anna@conf2026"), badge("ben@conf2026")), rpc());
        // Index 3 is the reason that follows CREATED, SENDING and FAILED.
        assertEquals(MessagePresenterImpl.MessageFailReason.MESSAGING_DISABLED, send(toBen).get(3));

        // Ben's messaging is turned back on before the failed message is sent again.
        rpc().call("profile.settings", RpcApi.params("session", ben, "key", "disable_messaging", "value", false),
                Object.class).toBlocking().first();
        // The failed message is no longer CREATED, so send() is used and the states start at
        // SENDING.
        assertEquals(List.of(MessagePresenterImpl.MessageState.SENDING, MessagePresenterImpl.MessageState.SENT),
                send(toBen));
        // The message was created with an empty id; the id starting with "m" comes from the
        // backend's answer.
        assertTrue(toBen.message.id.startsWith("m"));
    }

    @Test
    public void aSendDroppedByItsRowsUnbindGoesOutWhenTheRowBindsAgain() throws InterruptedException {
        MessagePresenterImpl toBen = new MessagePresenterImpl(
                new Message("", "still there?", badge("anna@conf2026"), badge("ben@conf2026")), rpc());
        List<Object> seen = new ArrayList<>();
        toBen.setOnSendAction((state, reason, message) -> seen.add(state));
        MessagePresenter.View row = new MessagePresenter.View() {
            public void onCreateView(Message msg) { }

            public void onMessageStateChanged(MessagePresenterImpl.MessageState state) { }
        };

        // Detaching right after attach drops the send in flight. Only the second attach can bring
        // SENT.
        toBen.attachView(row);
        toBen.detachView();
        toBen.attachView(row);
        Backend.waitFor(() -> seen.contains(MessagePresenterImpl.MessageState.SENT));
    }

    @Test
    public void aClearedConversationIsHiddenUntilANewerMessage() {
        // isCleared reads only myBadge, so the other collaborators are left null.
        ConversationListPresenterImpl presenter = new ConversationListPresenterImpl(
                null, null, null, null, null, null, null, null);
        presenter.myBadge = badge("anna@conf2026");
        Message cleared = new Message("m000002", "bye", badge("ben@conf2026"), presenter.myBadge);
        Message newer = new Message("m000003", "back", presenter.myBadge, badge("ben@conf2026"));

        // The map gives, per other party's badge id, the last message cleared with them. A message
        // up to that id is cleared, a newer one is not, and an entry for another party does not
        // apply.
        assertTrue(presenter.isCleared(cleared, Collections.singletonMap("ben@conf2026", "m000002")));
        assertFalse(presenter.isCleared(newer, Collections.singletonMap("ben@conf2026", "m000002")));
        assertFalse(presenter.isCleared(cleared, Collections.singletonMap("eve@conf2026", "m000002")));
    }
}
