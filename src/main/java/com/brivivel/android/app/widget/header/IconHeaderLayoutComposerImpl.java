/*
 * Layout for icon_color headers. The icon layout's constraints are cloned once at construction,
 * and composeLayout copies them over the set HeaderView passes in, replacing its default
 * constraints.
 */
package com.brivivel.android.app.widget.header;

import android.content.Context;
import android.support.constraint.ConstraintSet;

import com.brivivel.android.app.R;

public class IconHeaderLayoutComposerImpl implements HeaderLayoutComposer {

    //constraints of the icon header layout
    private ConstraintSet constraintSet = new ConstraintSet();

    public IconHeaderLayoutComposerImpl(Context context) {
        constraintSet.clone(context, R.layout.widget_header_view_icon);
    }

    @Override
    public void composeLayout(ConstraintSet constraintSet) {
        constraintSet.clone(this.constraintSet);
    }
}
