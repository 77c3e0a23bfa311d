/*
 * Fills ContentViewHolder's header fields from the row's view and routes Edit clicks to
 * onEditClick; unbind clears them again. A second unbind throws, because the first one sets the
 * target to null.
 */
package com.brivivel.android.app.adapters.timeline;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds a ContentViewHolder's header and its Edit click.
 */
public class ContentViewHolder_ViewBinding implements Unbinder {
    private ContentViewHolder target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View viewEdit;

    public ContentViewHolder_ViewBinding(final ContentViewHolder target, View source) {
        this.target = target;

        View view;
        target.mAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.author_avatar, "field 'mAuthorAvatar'", ImageView.class);
        target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'mAuthorName'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        // findRequiredView throws if the row has no such view, so every content row layout must
        // contain the edit id, as well as the three header ids.
        view = Utils.findRequiredView(source, R.id.edit, "field 'mEditButton' and method 'onEditClick'");
        target.mEditButton = view;
        viewEdit = view;
        // The debouncing listener keeps rapid repeated taps from each calling onEditClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentViewHolder target = this.target;
        // The target field doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAuthorAvatar = null;
        target.mAuthorName = null;
        target.mTime = null;
        target.mEditButton = null;

        viewEdit.setOnClickListener(null);
        viewEdit = null;
    }
}
