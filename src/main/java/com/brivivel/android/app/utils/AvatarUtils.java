/*
 * Shows a person's avatar. It is either their picture, loaded over the network by Picasso, or a
 * round bitmap with up to two initials on a colour picked from the name. loadAvatarForBadge and
 * AvatarHoldersHelper both turn a badge's trimmed name into that bitmap through initials. The
 * helper also caches each bitmap per badge and size, so a list's rows can reuse it.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.brivivel.android.app.model.profile.Badge;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * Avatars of people: their picture, or a round one with their initials in its place.
 */
public final class AvatarUtils {

    /**
     * Background colours for the initials avatars. initials picks one by the name's hash, so the
     * same name always gets the same colour.
     */
    private static final int[] COLORS = {0xff00897b, 0xff5e35b1, 0xffe53935, 0xff3949ab, 0xfffb8c00, 0xff6d4c41};

    private AvatarUtils() {
    }

    /**
     * Loads the picture at the URL into the view, showing the default meanwhile, and in its place
     * where there is none or it fails.
     */
    public static void loadAvatarOrDefault(Context context, String url, ImageView view, Drawable defaultAvatar, int size) {
        // A null or empty URL skips the network. The pending request is cancelled first, so an
        // earlier load into a reused view can't replace the default afterwards.
        if (TextUtils.isEmpty(url)) {
            Picasso.with(context).cancelRequest(view);
            view.setImageDrawable(defaultAvatar);
        } else {
            Picasso.with(context).load(url).resize(size, size).centerCrop()
                    .placeholder(defaultAvatar).error(defaultAvatar).into(view);
        }
    }

    /**
     * Loads the badge's picture, with its initials in its place.
     */
    public static void loadAvatarForBadge(Context context, Badge badge, ImageView view, int size) {
        String name = badge.attrs.name != null ? badge.attrs.name.trim() : "";
        loadAvatarOrDefault(context, badge.attrs.icon, view,
                new BitmapDrawable(context.getResources(), initials(name, size)), size);
    }

    /**
     * Makes the initials avatars of the badges that a list's holders show, each badge's once.
     */
    public static class AvatarHoldersHelper<VH extends RecyclerView.ViewHolder> {

        private final Map<String, BitmapDrawable> mAvatars = new HashMap<>();

        public BitmapDrawable getAvatarDrawable(Context context, VH holder, ImageView view, Badge badge, int size) {
            String name = badge.attrs.name != null ? badge.attrs.name.trim() : "";
            // The key is the badge id plus the size, so one badge at 48 and at 96 pixels gets two
            // bitmaps. A later change to the badge's name doesn't redraw a cached bitmap, and
            // entries stay for the helper's whole life.
            String key = badge.id + "/" + size;
            BitmapDrawable avatar = mAvatars.get(key);
            if (avatar == null) {
                avatar = new BitmapDrawable(context.getResources(), initials(name, size));
                mAvatars.put(key, avatar);
            }
            return avatar;
        }
    }

    private static Bitmap initials(String name, int size) {
        StringBuilder initials = new StringBuilder();
        // Takes the upper-cased first letter of at most the first two non-blank words: "mary ann
        // smith" gives "MA". An empty name gives no letters, only the coloured circle.
        for (String word : name.split("\\s+")) {
            if (!word.isEmpty() && initials.length() < 2) {
                initials.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(COLORS[Math.abs(name.hashCode()) % COLORS.length]);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // far enough to centre the letters vertically in the circle.
        canvas.drawText(initials.toString(), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return bitmap;
    }
}
