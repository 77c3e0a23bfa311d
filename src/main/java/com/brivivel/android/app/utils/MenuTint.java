/*
 * Tints every menu item's icon in one colour; items without an icon are skipped.
 */
package com.brivivel.android.app.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Tints the icons of a menu.
 */
public final class MenuTint {

    private MenuTint() {
    }

    public static void colorIcons(Activity activity, Menu menu, @ColorInt int color) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // Mutating first keeps the tint off other users of the same resource drawable.
                // Wrapping lets DrawableCompat tint on older platform versions.
                icon = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(icon, color);
                item.setIcon(icon);
            }
        }
    }
}
