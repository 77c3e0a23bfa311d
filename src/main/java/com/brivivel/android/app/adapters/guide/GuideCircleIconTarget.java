package com.brivivel.android.app.adapters.guide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Loads a guide item's icon into a round image view. The view holds the target, as Picasso holds
 * targets weakly only.
 */
public class GuideCircleIconTarget implements Target {

    private final RoundedImageView mImageView;

    public GuideCircleIconTarget(RoundedImageView imageView) {
        mImageView = imageView;
        // The view is made round before any image arrives, so the placeholder, the error image and
        // the icon all show as circles.
        imageView.setOval(true);
        // The tag keeps this target reachable for as long as the view lives. Without it, the load
        // can be lost before it ends.
        imageView.setTag(this);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        mImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        mImageView.setImageDrawable(errorDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        mImageView.setImageDrawable(placeHolderDrawable);
    }
}
