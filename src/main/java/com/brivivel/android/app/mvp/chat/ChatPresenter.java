/*
 * Contract between a chat screen and its presenter. The screen passes the opponent's badge to init
 * and then drives fetching, sending, clearing and blocking. The presenter reports back only
 * through the View callbacks.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

/**
 * The conversation of the signed-in attendee with one opponent.
 */
public interface ChatPresenter extends Presenter<ChatPresenter.View> {

    /**
     * What the chat allows: anything, or nothing for the reason given.
     */
    enum BlockType {NONE, MESSAGING_DISABLED, BLOCKED_BY_ME, BLOCKED_BY_OPPONENT}

    void init(Badge opponentBadge);

    void updateMessages(rx.functions.Action0 complete);

    void sendMessage(String text);

    void clearMessages();

    void blockOpponent();

    void unblockOpponent();

    void showOpponentProfile();

    /**
     * Synchronous query, unlike the block and unblock calls, which return nothing.
     */
    boolean isOpponentBlocked();

    interface View {
        void onColorsUpdated(AppearanceSettings.Colors colors);

        void onOpponentReceived(HubSettings hubSettings, Attendee opponent);

        /**
         * NONE means the chat allows everything; each other value gives the reason messaging is
         * off.
         */
        void onChatBlockUpdated(String opponentName, BlockType blockType);

        void onMessagesReceived(List<ChatItem> items);

        void onMessagingDisabledBy(String opponentName);

        /**
         * Takes only an attendee id, while onViewBadge receives a whole Badge.
         */
        void onViewProfile(String attendeeId);

        void onViewBadge(Badge badge);
    }
}
