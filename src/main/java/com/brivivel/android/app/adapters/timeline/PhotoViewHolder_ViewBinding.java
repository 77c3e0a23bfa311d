/*
 * Wires PhotoViewHolder's view fields to the views found by id in the source view and routes
 * clicks on the show-more view to onShowMoreClick; unbind undoes both. The superclass constructor
 * runs first so the inherited fields are bound before these, and unbind clears these before
 * handing over to the superclass.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class PhotoViewHolder_ViewBinding extends ContentViewHolder_ViewBinding {
    private PhotoViewHolder target;

    private View view2131755257;

    public PhotoViewHolder_ViewBinding(final PhotoViewHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field when the id is missing from
        // the layout.
        target.message = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'message'", TextView.class);
        target.expandablePanel = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandablePanel'", ExpandablePanel.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mImageView'", ImageView.class);
        target.mHiddenLayout = Utils.findRequiredView(source, R.id.hidden_layout, "field 'mHiddenLayout'");
        target.mRetryHolder = Utils.findRequiredView(source, R.id.retry_holder, "field 'mRetryHolder'");
        target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mProgressWheel'", MaterialProgressView.class);
        view = Utils.findRequiredView(source, R.id.expandable_layout_show_more, "method 'onShowMoreClick'");
        view2131755257 = view;
        // The debouncing listener drops a click that arrives right after another, so show-more
        // cannot fire twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowMoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoViewHolder target = this.target;
        // A second unbind fails fast, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;
        target.expandablePanel = null;
        target.mImageView = null;
        target.mHiddenLayout = null;
        target.mRetryHolder = null;
        target.mProgressWheel = null;

        // The listener is removed so the show-more view no longer calls back into the holder.
        view2131755257.setOnClickListener(null);
        view2131755257 = null;

        super.unbind();
    }
}
