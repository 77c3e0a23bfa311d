/*
 * Adjusts a ConstraintSet that HeaderView has cloned from the default header layout, before
 * HeaderView applies it.
 */
package com.brivivel.android.app.widget.header;

import android.support.constraint.ConstraintSet;

public interface HeaderLayoutComposer {

    void composeLayout(ConstraintSet constraintSet);

}
