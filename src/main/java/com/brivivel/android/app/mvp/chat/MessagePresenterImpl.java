package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.rpc.JsonRpcException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action3;
import rx.subscriptions.CompositeSubscription;

/**
 * Drives one outgoing message through CREATED, SENDING, then SENT or FAILED, or CANCELED. A FAILED
 * message can be sent again.
 */
public class MessagePresenterImpl extends BasePresenter<MessagePresenter.View>
        implements MessagePresenter {

    public enum MessageState {CREATED, SENDING, SENT, FAILED, CANCELED}
    public enum MessageFailReason { UNKNOWN, MESSAGING_DISABLED, CHAT_BLOCKED }

    final private RpcApi rpcApi;
    final Message message;
    MessageState state;
    /**
     * Stays UNKNOWN unless the error text from the server matches one of the two known messages.
     * Each send starts it at UNKNOWN again, so a later failure does not keep an earlier reason.
     */
    private MessageFailReason failReason = MessageFailReason.UNKNOWN;
    private CompositeSubscription innerSubscription;
    private Action3<MessageState, MessageFailReason, Message> onSendAction;

    MessagePresenterImpl(Message message, RpcApi rpcApi) {
        this.rpcApi = rpcApi;
        this.message = message;
        this.state = MessageState.CREATED;
    }

    @Override
    public void setOnSendAction(Action3<MessageState, MessageFailReason, Message> onSendAction) {
        this.onSendAction = onSendAction;
    }

    /**
     * The inner subscription is registered under the bind subscription, so in-flight sends are
     * dropped when the view unbinds. Binding also sends at once, again where an unbind dropped a
     * send.
     */
    @Override
    protected void bindView(View view, CompositeSubscription subscription) {
        innerSubscription = new CompositeSubscription();
        subscription.add(innerSubscription);
        if (state == MessageState.SENDING) {
            state = MessageState.CREATED;
        }
        view.onCreateView(message);
        notifyMessageStateChanged();

        send();
    }

    /**
     * Both the view and onSendAction are notified. The listener fires even when no view is bound,
     * if withView skips unbound views.
     */
    final void notifyMessageStateChanged() {
        withView(MessageViewAction.create(this));
        if (onSendAction != null) {
            onSendAction.call(state, failReason, message);
        }
    }

    /**
     * Only CREATED or FAILED messages are sent, so a second call while SENDING or after SENT does
     * nothing. The result is delivered on the main thread.
     */
    @Override
    public void send() {
        if (isSendingAllowed()) {
            state = MessageState.SENDING;
            failReason = MessageFailReason.UNKNOWN;
            notifyMessageStateChanged();
            String sender = message.entry.fromBadge.id;
            String receiver = message.entry.toBadge.id;
            innerSubscription.add(rpcApi.chatSend(sender, receiver, message.entry.text)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MessageIdRevAction.create(this),
                            MessageErrorAction.create(this)));
        }
    }

    /**
     * Matches the error text exactly, so any change in the server wording falls back to UNKNOWN.
     * Errors that are not JsonRpcException leave failReason unchanged.
     */
    final void generateError(Throwable throwable) {
        if (throwable instanceof JsonRpcException) {
            String error = ((JsonRpcException) throwable).mRpcError.message;
            if ("You were blocked.".equals(error)) {
                failReason = MessageFailReason.CHAT_BLOCKED;
            } else if ("Recipient disabled messaging.".equals(error)) {
                failReason = MessageFailReason.MESSAGING_DISABLED;
            }
        }
    }

    private boolean isSendingAllowed() {
        return state == MessageState.CREATED || state == MessageState.FAILED;
    }

    /**
     * Any in-flight request is unsubscribed here, so no later success or error callback can
     * overwrite CANCELED.
     */
    @Override
    public void cancel() {
        if (innerSubscription != null) {
            innerSubscription.clear();
        }
        this.state = MessageState.CANCELED;
        notifyMessageStateChanged();
    }
}
