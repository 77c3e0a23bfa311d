/*
 * Looks up the ConversationsFragment's views by resource id in a source view, assigns them to the
 * fragment's fields and wires the new-conversation button to createConversation. unbind reverses
 * all of it. The constructor must run against the inflated layout before those fields are used,
 * and unbind can succeed only once.
 */
package com.brivivel.android.app.fragments.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class ConversationsFragment_ViewBinding implements Unbinder {
  private ConversationsFragment target;

  private View newConversationButtonView;

  public ConversationsFragment_ViewBinding(final ConversationsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text describes the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.new_conversation_button, "field 'newConversation' and method 'createConversation'");
    target.newConversation = view;
    // This reference is kept so that unbind can detach the click listener after the fragment's
    // field has been cleared.
    newConversationButtonView = view;
    // The debouncing base class ignores repeated taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createConversation();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.empty_text, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    ConversationsFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.newConversation = null;
    target.emptyView = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the fragment reachable.
    newConversationButtonView.setOnClickListener(null);
    newConversationButtonView = null;
  }
}
