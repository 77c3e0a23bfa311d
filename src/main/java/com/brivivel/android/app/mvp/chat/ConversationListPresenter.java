/*
 * Declares the contract between a conversation list screen and its presenter. The presenter
 * reloads on request, says whether new conversations may be started, and starts one from an
 * activity. The View gets colours, the conversation list, loading errors, refresh signals and the
 * parameters for starting a conversation.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.Presenter;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilteredListParams;

import java.util.List;

/**
 * The signed-in attendee's conversations, one per opponent.
 */
public interface ConversationListPresenter extends Presenter<ConversationListPresenter.View> {

    void refresh();

    void startNewConversation(BaseAppActivity activity);

    boolean isConversationCreationEnabled();

    interface View {
        void onColorsUpdated(AppearanceSettings.Colors colors);

        void onConversationsReceived(List<Conversation> conversations);

        void onLoadingError(String message);

        void onRefreshCompleted();

        void onRefreshed();

        void onStartNewConversation(AttendeeFilteredListParams params);
    }
}
