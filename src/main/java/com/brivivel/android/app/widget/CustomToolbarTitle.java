/*
 * Builds in code a horizontal row: a square avatar image, then a vertical stack of title and
 * subtitle texts. Callers set the two texts, show or hide the avatar, give it a click listener and
 * load a badge's avatar into it.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.utils.AvatarUtils;

/**
 * A toolbar title with an avatar, a title and a subtitle.
 */
public class CustomToolbarTitle extends LinearLayout {

    private final ImageView mAvatar;
    private final TextView mTitle;
    private final TextView mSubtitle;

    public CustomToolbarTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAvatar = new ImageView(context);
        mTitle = new TextView(context);
        mSubtitle = new TextView(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.addView(mTitle);
        texts.addView(mSubtitle);
        // The avatar is a square the size of the platform's app icon; loadAvatar later reads this
        // width back from the layout params.
        int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        addView(mAvatar, new LayoutParams(size, size));
        addView(texts);
    }

    public void setAvatarViewClickListener(View.OnClickListener listener) {
        mAvatar.setOnClickListener(listener);
    }

    public void loadAvatar(Badge badge) {
        // Passes the avatar's layout width, which is the app icon size set in the constructor, as
        // the size argument.
        AvatarUtils.loadAvatarForBadge(getContext(), badge, mAvatar, mAvatar.getLayoutParams().width);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        mSubtitle.setText(subtitle);
    }

    public void showAvatar() {
        mAvatar.setVisibility(VISIBLE);
    }

    public void hideAvatar() {
        // GONE, unlike INVISIBLE, frees the avatar's space, so the texts move to the start of the
        // row.
        mAvatar.setVisibility(GONE);
    }
}
