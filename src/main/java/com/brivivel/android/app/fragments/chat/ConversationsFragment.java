/*
 * Shows the conversations that ConversationListPresenter pushes to it and lets the user open one
 * or start a new one. onViewCreated wires the toolbar, pull-to-refresh, adapter and empty view,
 * then attaches itself as the presenter's View; onDestroyView detaches it before the view goes
 * away. Conversations arrive through onConversationsReceived into mConversations, which the inner
 * adapter reads directly. Starting a conversation goes from the presenter to
 * onStartNewConversation, then to a modal attendee picker launched for a result, then through
 * onActivityResult to openChat with a Badge built from the returned id.
 */
package com.brivivel.android.app.fragments.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.AttendeeFilteredListFragment;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.mvp.chat.Conversation;
import com.brivivel.android.app.mvp.chat.ConversationListPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilteredListParams;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The signed-in attendee's conversations, one per opponent with the newest message, unread ones
 * in bold; a tap opens the chat, the button starts one with an attendee chosen from the list.
 */
public class ConversationsFragment extends BaseAppFragment
        implements AppStageInjectable, ConversationListPresenter.View {

    /**
     * Request code that onActivityResult matches to recognise the attendee picker's result.
     */
    static final int REQUEST_ATTENDEE = 1;

    @Inject ConversationListPresenter conversationListPresenter;

    Toolbar toolbar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    View newConversation;
    View emptyView;

    /**
     * Backing list shared with ConversationsAdapter; it is refilled in place, never reassigned, so
     * the adapter reads the current contents.
     */
    private final List<Conversation> mConversations = new ArrayList<>();

    public static ConversationsFragment newInstance() {
        return new ConversationsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_conversations;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(R.string.conversations);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The navigation arrow acts like the system back button.
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        emptyView.setOnClickListener(ConversationsClickListener.create(this));
        // A pull asks the presenter to reload; onRefreshed, onRefreshCompleted or onLoadingError
        // turns the spinner off again.
        swipeRefreshLayout.setOnRefreshListener(conversationListPresenter::refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ConversationsAdapter(ConversationsItemAction.create(this)));
        // Attached last, so if the presenter delivers conversations during attachView, the list
        // and its adapter are already in place.
        conversationListPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detached before the view is torn down, so the presenter stops calling into views that
        // are about to be released.
        conversationListPresenter.detachView();
        super.onDestroyView();
    }

    void createConversation() {
        // When creation is disabled the tap does nothing; otherwise the presenter chooses the
        // picker's parameters and answers through onStartNewConversation.
        if (conversationListPresenter.isConversationCreationEnabled()) {
            conversationListPresenter.startNewConversation(getBaseActivity());
        }
    }

    @Override
    public void onColorsUpdated(AppearanceSettings.Colors colors) {
        // Repaints the toolbar from the appearance colours; the arrow is re-tinted because the
        // icon set in onViewCreated is untinted.
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitleTextColor(colors.text());
        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(), R.drawable.ic_arrow_back, colors.foreground()));
    }

    @Override
    public void onConversationsReceived(List<Conversation> conversations) {
        // The entries are copied into the fragment's own list, so later changes to the caller's
        // list don't reach the adapter unannounced; notifyDataSetChanged then redraws every row.
        mConversations.clear();
        mConversations.addAll(conversations);
        recyclerView.getAdapter().notifyDataSetChanged();
        // Visible only for an empty result: 0 conversations gives VISIBLE, 3 gives GONE.
        emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadingError(String message) {
        // Stops the spinner so a failed pull doesn't stay in the refreshing state, then shows the
        // message briefly.
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefreshCompleted() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshed() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onStartNewConversation(AttendeeFilteredListParams params) {
        // The picker opens in a ModalActivity for the same app and event; its result comes back to
        // onActivityResult under REQUEST_ATTENDEE.
        startActivityForResult(ModalActivity.intent(getContext(), getBaseActivity().appId,
                getBaseActivity().eventId, AttendeeFilteredListFragment.newInstance(params)), REQUEST_ATTENDEE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any result other than RESULT_OK, leaves the screen as it is.
        if (requestCode == REQUEST_ATTENDEE && resultCode == Activity.RESULT_OK) {
            // Only the id is set here, from the extra that AttendeeFilteredListFragment returns in
            // selection mode.
            Badge badge = new Badge();
            badge.id = data.getStringExtra(AttendeeFilteredListFragment.RESULT_BADGE_ID);
            openChat(badge);
        }
    }

    private void openChat(Badge opponent) {
        // Both a tapped conversation and a picked attendee end here.
        contentSwitcher().switchContent(ContentTypes.FRAGMENT,
                BaseFragmentParams.create(ChatFragment.newInstance(opponent), true));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    // the empty list's text starts a conversation too
    static void onCreateConversationClick(ConversationsFragment fragment, View view) {
        fragment.createConversation();
    }

    /**
     * Opens the chat with the opponent of the given conversation.
     */
    static void onConversationClick(ConversationsFragment fragment, Conversation conversation) {
        fragment.openChat(conversation.getOpponent());
    }

    /**
     * Non-static inner class so it can read the fragment's mConversations; each row is the
     * platform two-line item, with the opponent's name above the text of the last message.
     */
    private final class ConversationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Action1 mClick;

        ConversationsAdapter(Action1 click) {
            mClick = click;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass because RecyclerView.ViewHolder is abstract; the text views
            // are looked up by id at bind time instead of being cached in the holder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Conversation conversation = mConversations.get(position);
            TextView name = holder.itemView.findViewById(android.R.id.text1);
            name.setText(conversation.getOpponent().attrs.name);
            // Bold marks an unread conversation; setting NORMAL explicitly resets a row recycled
            // from an unread one.
            name.setTypeface(null, conversation.isNotRead() ? Typeface.BOLD : Typeface.NORMAL);
            ((TextView) holder.itemView.findViewById(android.R.id.text2))
                    .setText(conversation.getLastMessage().entry.text);
            // The listener captures this row's conversation, so a recycled row gets a fresh
            // listener on each bind.
            holder.itemView.setOnClickListener(v -> mClick.call(conversation));
        }

        @Override
        public int getItemCount() {
            // The row count follows mConversations, which is why that list changes only together
            // with notifyDataSetChanged.
            return mConversations.size();
        }
    }
}
