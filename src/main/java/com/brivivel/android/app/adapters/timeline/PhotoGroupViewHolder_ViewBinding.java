/*
 * Binds PhotoGroupViewHolder's pager and its container after the superclass has bound the header
 * and the Edit click. unbind clears these two fields first, then lets the superclass clear the
 * rest.
 */
package com.brivivel.android.app.adapters.timeline;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.PagerContainer;

/**
 * Binds PhotoGroupViewHolder's pager and its container; the superclass binds the inherited fields
 * first.
 */
public class PhotoGroupViewHolder_ViewBinding extends ContentViewHolder_ViewBinding {
    /**
     * Its own copy of the target, typed as the subclass and set to null separately from the
     * superclass's copy.
     */
    private PhotoGroupViewHolder target;

    public PhotoGroupViewHolder_ViewBinding(PhotoGroupViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.mPagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'mPagerContainer'", PagerContainer.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PhotoGroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerContainer = null;
        target.mViewPager = null;

        // Called last, so a second unbind throws here on this class's null target before the
        // superclass is reached.
        super.unbind();
    }
}
