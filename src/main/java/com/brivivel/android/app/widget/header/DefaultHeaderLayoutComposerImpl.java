/*
 * Default header layout tweak: reads the extra-small margin once from resources. For every header
 * type except icon_color, it sets that margin on the icon and headline in the ConstraintSet that
 * HeaderView has cloned from widget_header_view.
 */
package com.brivivel.android.app.widget.header;

import android.content.Context;
import android.support.constraint.ConstraintSet;

import com.brivivel.android.app.R;

public class DefaultHeaderLayoutComposerImpl implements HeaderLayoutComposer {

    private final int headlineMargin;

    public DefaultHeaderLayoutComposerImpl(Context context) {
        headlineMargin = context.getResources().getDimensionPixelOffset(R.dimen.margin_extra_small);
    }

    @Override
    public void composeLayout(ConstraintSet constraintSet) {
        // Applies the same bottom margin to both the icon and the headline.
        constraintSet.setMargin(R.id.banner_image_view, ConstraintSet.BOTTOM, headlineMargin);
        constraintSet.setMargin(R.id.headline, ConstraintSet.BOTTOM, headlineMargin);
    }
}
