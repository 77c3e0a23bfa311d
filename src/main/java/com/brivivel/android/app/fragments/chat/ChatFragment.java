/*
 * Runs a one-to-one chat screen as the view of a ChatPresenter. onViewCreated binds the views,
 * reads the opponent's badge from the fragment parameters, attaches to the presenter, initialises
 * it with that badge and starts a first load; onDestroyView detaches. The presenter calls back
 * with messages, block state and opponent updates. Static handlers, reached through small listener
 * and action wrappers, turn toolbar, menu, refresh, send and dialog events into presenter calls.
 * Rows still being sent are driven by their own MessagePresenter, which a holder attaches to while
 * bound and detaches from on rebind or recycle.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.chat.ChatPresenter;
import com.brivivel.android.app.mvp.chat.MessagePresenter;
import com.brivivel.android.app.mvp.chat.MessagePresenterImpl;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.BadgeParams;
import com.brivivel.android.app.utils.AppStageInjectable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The conversation with the attendee of a badge: the messages, newest at the bottom, a field to
 * write one, the reason where the chat allows none, and a menu to clear, block or unblock and to
 * open the opponent's badge card.
 */
public class ChatFragment extends BaseAppFragment
        implements ParametrizedFragment<BadgeParams>, AppStageInjectable, ChatPresenter.View {

    /**
     * Set by injectMembers. onViewCreated attaches to it, so injection must come first.
     */
    @Inject ChatPresenter presenter;

    Toolbar toolbar;
    SwipeRefreshLayout swipeRefreshLayout;
    EditText messageEdit;
    View sendButton;
    TextView blockedText;

    /**
     * Created with the fragment; onMessagesReceived replaces its whole item list.
     */
    private final ChatAdapter mAdapter = new ChatAdapter();
    private Badge mOpponent;
    /**
     * The failed message whose dialog is open. onMessageClick sets it before showing the dialog,
     * and the resend and delete buttons act on it.
     */
    private MessagePresenter mFailedMessage;

    public static ChatFragment newInstance(Badge opponent) {
        return ParametrizedFragment.withParams(new ChatFragment(), BadgeParams.create(opponent));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_chat;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.toolbar);
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        messageEdit = view.findViewById(R.id.message_edit);
        sendButton = view.findViewById(R.id.send_button);
        blockedText = view.findViewById(R.id.blocked_text);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // items run newest first, so the newest shows at the bottom
        layoutManager.setReverseLayout(true);
        list.setLayoutManager(layoutManager);
        list.setAdapter(mAdapter);

        // The opponent starts as the badge passed in the parameters. It is replaced when the
        // presenter reports the attendee.
        mOpponent = getParams(this).badge();
        updateBadge(this);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        toolbar.setOnClickListener(ChatClickListener.create(this));
        toolbar.inflateMenu(R.menu.menu_chat);
        // Each item click is passed on with its id widened to long and is reported as handled by
        // returning true.
        Action1 menuAction = ChatIdAction.create(this);
        toolbar.setOnMenuItemClickListener(item -> {
            menuAction.call((long) item.getItemId());
            return true;
        });
        swipeRefreshLayout.setOnRefreshListener(ChatRefreshListener.create(this));
        sendButton.setOnClickListener(ChatSecondClickListener.create(this));

        // The view is attached before init and the first refresh, so the callbacks they trigger
        // have a view to reach.
        presenter.attachView(this);
        presenter.init(mOpponent);
        onRefresh(this);
    }

    @Override
    public void onDestroyView() {
        // Detaching before teardown keeps presenter callbacks from touching destroyed views.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onColorsUpdated(AppearanceSettings.Colors colors) {
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitleTextColor(colors.text());
        toolbar.setSubtitleTextColor(colors.text());
    }

    @Override
    public void onOpponentReceived(HubSettings hubSettings, Attendee opponent) {
        // The badge reported by the presenter replaces the one passed in. onViewProfile uses it
        // from then on.
        mOpponent = opponent.badge;
        ChatFragmentAction.create(this).call();
    }

    @Override
    public void onChatBlockUpdated(String opponentName, ChatPresenter.BlockType blockType) {
        // Maps the block type to a reason string; any other type gives 0, which passes null as the
        // text. For example, BLOCKED_BY_ME gives chat_blocked_by_me formatted with the opponent's
        // name.
        int reason = blockType == ChatPresenter.BlockType.MESSAGING_DISABLED ? R.string.chat_my_messaging_disabled
                : blockType == ChatPresenter.BlockType.BLOCKED_BY_ME ? R.string.chat_blocked_by_me
                : blockType == ChatPresenter.BlockType.BLOCKED_BY_OPPONENT ? R.string.chat_blocked_by_opponent : 0;
        ChatViewTextAction.create(this, reason == 0 ? null : getString(reason, opponentName)).call(blockedText);
        // Exactly one of Block and Unblock is visible. Unblock shows only when the user made the
        // block.
        toolbar.getMenu().findItem(R.id.menu_block).setVisible(blockType != ChatPresenter.BlockType.BLOCKED_BY_ME);
        toolbar.getMenu().findItem(R.id.menu_unblock).setVisible(blockType == ChatPresenter.BlockType.BLOCKED_BY_ME);
    }

    @Override
    public void onMessagesReceived(List<ChatItem> items) {
        // The list is used as given, not copied. With the reversed layout, item 0 is drawn at the
        // bottom.
        mAdapter.mItems = items;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessagingDisabledBy(String opponentName) {
        ChatViewTextAction.create(this, getString(R.string.chat_recipient_disabled_messaging, opponentName))
                .call(blockedText);
    }

    @Override
    public void onViewProfile(String attendeeId) {
        // The attendee id is not used; the current opponent badge opens instead.
        onViewBadge(mOpponent);
    }

    @Override
    public void onViewBadge(Badge badge) {
        // The badge card opens in a new modal activity for the base activity's current app and
        // event.
        startActivity(ModalActivity.intent(getContext(), getBaseActivity().appId, getBaseActivity().eventId,
                ParametrizedFragment.withParams(new BadgeFragment(), BadgeParams.create(badge))));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    // toolbar tap: the opponent's card
    static void onToolbarClick(ChatFragment fragment, View view) {
        fragment.presenter.showOpponentProfile();
    }

    // the failed message is sent again
    static void onDialogPositiveClick(ChatFragment fragment, DialogInterface dialog, int which) {
        fragment.mFailedMessage.send();
    }

    // the failed message is dropped
    static void onDialogNegativeClick(ChatFragment fragment, DialogInterface dialog, int which) {
        fragment.mFailedMessage.cancel();
    }

    // the failed message stays as it is
    static void onDialogNeutralClick(ChatFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // the toolbar shows the opponent's badge: name, with position and company
    static void updateBadge(ChatFragment fragment) {
        // A badge without attrs clears the title and subtitle instead of failing.
        fragment.toolbar.setTitle(fragment.mOpponent.attrs != null ? fragment.mOpponent.attrs.name : null);
        fragment.toolbar.setSubtitle(fragment.mOpponent.attrs != null ? fragment.mOpponent.attrs.position : null);
    }

    /**
     * Each Long id is unboxed and compared with the int resource ids. An id that matches no branch
     * does nothing.
     */
    static void onMenuItemSelected(ChatFragment fragment, Long id) {
        if (id == R.id.menu_clear) {
            fragment.presenter.clearMessages();
        } else if (id == R.id.menu_block) {
            fragment.presenter.blockOpponent();
        } else if (id == R.id.menu_unblock) {
            fragment.presenter.unblockOpponent();
        } else if (id == R.id.menu_profile) {
            fragment.presenter.showOpponentProfile();
        }
    }

    // pull to refresh pages older messages in
    static void onRefresh(ChatFragment fragment) {
        // The spinner is shown before the call, and the presenter's completion callback clears it.
        fragment.swipeRefreshLayout.setRefreshing(true);
        fragment.presenter.updateMessages(() -> fragment.swipeRefreshLayout.setRefreshing(false));
    }

    // the send button: the typed text goes out
    static void onSendClick(ChatFragment fragment, View view) {
        // The text is trimmed, so an entry of only spaces sends nothing and is left in the field.
        String text = fragment.messageEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            fragment.presenter.sendMessage(text);
            fragment.messageEdit.setText(null);
        }
    }

    // unread messages are marked read by the presenter as they show; nothing else counts them here
    static void resetUnreadCount() {
    }

    // a tap on a waiting message: a failed one offers to be sent again
    static void onMessageClick(ChatFragment fragment, View view) {
        // The holder comes from the tag set in its constructor. The dialog opens only for rows
        // bound to a presenter whose last reported state is FAILED.
        MessageHolder holder = (MessageHolder) view.getTag();
        if (holder.mPresenter != null && holder.mState == MessagePresenterImpl.MessageState.FAILED) {
            fragment.mFailedMessage = holder.mPresenter;
            new AlertDialog.Builder(fragment.getContext())
                    .setMessage(R.string.chat_not_sent)
                    .setPositiveButton(R.string.chat_resend, ChatDialogClickListener.create(fragment))
                    .setNegativeButton(R.string.chat_delete, ChatDialogSecondClickListener.create(fragment))
                    .setNeutralButton(android.R.string.cancel, ChatDialogThirdClickListener.create(fragment))
                    .show();
        }
    }

    // the reason the chat allows no message, or none; the field and button go while there is one
    static void showBlockedText(ChatFragment fragment, String text, View view) {
        ((TextView) view).setText(text);
        // A null text hides the reason and shows the field and send button; any text does the
        // reverse.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        fragment.messageEdit.setVisibility(text == null ? View.VISIBLE : View.GONE);
        fragment.sendButton.setVisibility(text == null ? View.VISIBLE : View.GONE);
    }

    /**
     * A chat row: a date, a message, or a waiting message shown through its presenter.
     */
    final class MessageHolder extends RecyclerView.ViewHolder implements MessagePresenter.View {
        /**
         * text1 holds the message or date, and text2 holds the delivery status.
         */
        final TextView text;
        final TextView status;
        MessagePresenter mPresenter;
        MessagePresenterImpl.MessageState mState;

        MessageHolder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
            status = view.findViewById(android.R.id.text2);
            // The tag lets the shared click handler get from the clicked view back to this holder.
            view.setTag(this);
            Action1 click = ChatViewAction.create(ChatFragment.this);
            view.setOnClickListener(click::call);
        }

        void bind(ChatItem item) {
            // Holders are reused, so the status is cleared first. Only sent messages and presenter
            // state updates fill it again.
            status.setText(null);
            // Dates are bold and centred, the opponent's messages are aligned to the start, and
            // the user's own messages to the end.
            text.setTypeface(null, item.type == ChatItem.Type.DATE ? Typeface.BOLD : Typeface.NORMAL);
            ((LinearLayout) itemView).setGravity(item.type == ChatItem.Type.MESSAGE_OPPONENT ? Gravity.START
                    : item.type == ChatItem.Type.DATE ? Gravity.CENTER_HORIZONTAL : Gravity.END);
            if (item.type == ChatItem.Type.DATE) {
                text.setText(DateFormat.getDateFormat(getContext()).format((java.util.Date) item.data));
            } else if (item.type == ChatItem.Type.MESSAGE_MY_SENDING) {
                // A message still being sent is shown through its presenter. The presenter's
                // onCreateView and onMessageStateChanged callbacks fill the text and status.
                mPresenter = (MessagePresenter) item.data;
                mPresenter.attachView(this);
            } else {
                text.setText(((Message) item.data).entry.text);
                if (item.type == ChatItem.Type.MESSAGE_MY_SENT) {
                    status.setText(R.string.chat_state_sent);
                }
            }
        }

        void unbind() {
            // Detaching stops the previous item's presenter from writing into this reused row.
            if (mPresenter != null) {
                mPresenter.detachView();
                mPresenter = null;
            }
        }

        @Override
        public void onCreateView(Message msg) {
            text.setText(msg.entry.text);
        }

        @Override
        public void onMessageStateChanged(MessagePresenterImpl.MessageState state) {
            mState = state;
            // The labels are indexed by MessageState's declaration order, so any reordering or new
            // constant in that enum must be matched here. For example, ordinal 3 gives
            // chat_state_failed.
            int[] texts = {R.string.chat_state_created, R.string.chat_state_sending, R.string.chat_state_sent,
                    R.string.chat_state_failed, R.string.chat_state_canceled};
            status.setText(texts[state.ordinal()]);
        }
    }

    private final class ChatAdapter extends RecyclerView.Adapter<MessageHolder> {
        List<ChatItem> mItems = new ArrayList<>();

        @Override
        public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_item_chat, parent, false));
        }

        @Override
        public void onBindViewHolder(MessageHolder holder, int position) {
            // Unbinding first detaches any presenter left from the row's previous item.
            holder.unbind();
            holder.bind(mItems.get(position));
        }

        @Override
        public void onViewRecycled(MessageHolder holder) {
            // A recycled row drops its presenter, so that presenter no longer updates a pooled
            // view.
            holder.unbind();
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
