/*
 * Finds the toolbar and bottom navigation in the activity's view tree by id and stores them in
 * GuideActivity's fields; unbind clears them again. The one-argument constructor searches from the
 * window's decor view.
 */
package com.brivivel.android.app.activities;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType needs a view with this id and type to exist; the quoted field
        // name feeds its error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_toolbar, "field 'toolbar'", Toolbar.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'navigationView'",
                BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // unbind works once; a second call throws because target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.navigationView = null;
    }
}
