/*
 * Header widget that renders a HeaderContent over a background color or image, with an optional
 * icon and three text lines. setContent stores the content, recolors the texts and rebuilds
 * constraints from a fresh clone of the default layout through one of two composers. It then runs
 * the builder for the header type. Banner headers, and blurred-icon headers with a URL, load their
 * background through Picasso, and only the load callback sets texts and background and tells the
 * listener. Loading waits frame by frame until the view has a measured width.
 */
package com.brivivel.android.app.widget.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.transformation.BlurTransformation;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.WeakPicassoCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.makeramen.roundedimageview.RoundedImageView;

public class HeaderView extends FrameLayout {

    /**
     * Receives a bitmap of the current background after each content change: the shown image for
     * banner and icon_icon types, otherwise a 1x1 bitmap of the background color.
     */
    public interface BackgroundUpdateListener {
        void onBackgroundUpdate(Bitmap backgroundBitmap);
    }

    private final ImageView backgroundImageView;
    private final RoundedImageView iconView;
    private final TextView headlineTextView;
    private final TextView dateTextView;
    private final TextView locationTextView;
    private final ConstraintLayout constraintLayout;

    private final HeaderLayoutComposer defaultLayoutComposer;
    private final HeaderLayoutComposer iconBannerLayoutComposer;

    private BackgroundUpdateListener backgroundUpdateListener;

    /**
     * Never null after construction, because a null argument to setContent installs
     * EmptyHeaderContentImpl.
     */
    private HeaderContent content;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        constraintLayout = (ConstraintLayout)LayoutInflater.from(context)
                                    .inflate(R.layout.widget_header_view, this, false);
        backgroundImageView = (ImageView) constraintLayout.findViewById(R.id.image_background);
        iconView = (RoundedImageView) constraintLayout.findViewById(R.id.banner_image_view);
        headlineTextView = (TextView) constraintLayout.findViewById(R.id.headline);
        dateTextView = (TextView) constraintLayout.findViewById(R.id.date);
        locationTextView = (TextView) constraintLayout.findViewById(R.id.location);

        defaultLayoutComposer = new DefaultHeaderLayoutComposerImpl(context);
        iconBannerLayoutComposer = new IconHeaderLayoutComposerImpl(context);

        addView(constraintLayout);

        // Starts with empty content, so the placeholder and white background show before any
        // setContent call.
        emptyContent();
    }

    /**
     * Resets to the placeholder image and empty texts without touching text colors, constraints or
     * icon visibility, which keep whatever the previous content set. The listener is told
     * synchronously; since empty content is banner type, it gets the placeholder's bitmap.
     */
    private void emptyContent() {
        content = new EmptyHeaderContentImpl();
        backgroundImageView.setImageResource(R.drawable.placeholder_event);
        updateBackground();
        setTexts();
        notifyBackgroundUpdated();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //Here we view has wrap_content height, but we force 3:8 aspect ratio
        if(getLayoutParams().height == LinearLayout.LayoutParams.WRAP_CONTENT &&
                getLayoutParams().width == LinearLayout.LayoutParams.MATCH_PARENT) {
            // For a 1080-pixel-wide spec the height becomes 1080 * 3 / 8 = 405, exactly. Integer
            // division truncates, so 1000 gives 375 and 1001 still gives 375.
            super.onMeasure(
                            widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) *
                                    3 / 8),
                            MeasureSpec.EXACTLY)
                    );
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }


    }

    public void setBackgroundUpdateListener(BackgroundUpdateListener backgroundUpdateListener) {
        this.backgroundUpdateListener = backgroundUpdateListener;
    }

    public void setContent(HeaderContent content) {
        if(content == null) {
            emptyContent();
            return;
        }

        this.content = content;
        updateHeaderView();
    }

    /**
     * Colors and constraints are set before the type-specific builder, because that builder may
     * finish later in a Picasso callback that only sets texts and background. The default branch
     * throws for any enum value not handled here.
     */
    private void updateHeaderView() {
        setTextsColors();
        setupConstraints();
        switch (content.getHeaderType()) {
            case text:
                createTextHeader();
                break;
            case icon_color:
                createIconColorHeader();
                break;
            case icon_icon:
                createBlurredIconHeader();
                break;
            case banner:
                createBannerHeader();
                break;
            default:
                throw new IllegalStateException("Unknown header type: " + content.getHeaderType());
        }
    }

    private void setupConstraints() {
        // Cloning from the layout resource each time drops margins or icon constraints left by the
        // previous content's composer.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(getContext(), R.layout.widget_header_view);

        HeaderLayoutComposer composer = createLayoutComposer();
        composer.composeLayout(constraintSet);

        constraintSet.applyTo(constraintLayout);
    }

    private HeaderLayoutComposer createLayoutComposer() {
        return content.getHeaderType() == Appearance.HeaderType.icon_color ?
                        iconBannerLayoutComposer :
                        defaultLayoutComposer;
    }

    private void setTextsColors() {
        // Uses the text() color, while updateBackground uses background(); the foreground only
        // tints the date and location icons.
        headlineTextView.setTextColor(content.getColors().text());
        dateTextView.setTextColor(content.getColors().text());
        locationTextView.setTextColor(content.getColors().text());
    }

    private void createTextHeader() {
        iconView.setVisibility(GONE);
        backgroundImageView.setImageDrawable(null);
        updateBackground();
        setTexts();
        notifyBackgroundUpdated();
    }

    private void updateBackground() {
        setBackgroundColor(content.getColors().background());
    }

    private void setTexts() {
        Utils.setValueOrHide(content.getHeadline(), headlineTextView);

        Utils.setValueOrHide(content.getDate(), dateTextView);
        Utils.setValueOrHide(content.getLocation(), locationTextView);

        // A null icon removes any drawable left from earlier content; for EmptyHeaderContentImpl
        // and EventContainerHeaderContentImpl both icons are null.
        dateTextView.setCompoundDrawablesWithIntrinsicBounds(
                content.getDateIcon(),
                null,
                null,
                null);
        locationTextView.setCompoundDrawablesWithIntrinsicBounds(
                content.getLocationIcon(),
                null,
                null,
                null);
    }

    private void notifyBackgroundUpdated() {
        if(backgroundUpdateListener != null) {
            backgroundUpdateListener.onBackgroundUpdate(getBackgroundBitmap());
        }
    }

    private Bitmap getBackgroundBitmap() {
        int color = Color.BLACK;

        if(content != null) {
            if(isImageBackground()) {
                // Returns the image view's own bitmap, so the listener sees exactly the image
                // currently shown.
                return ((BitmapDrawable) backgroundImageView.getDrawable()).getBitmap();
            } else {
                color = content.getColors().background();
            }
        }

        return Bitmap.createBitmap(new int[]{color}, 1, 1, Bitmap.Config.ARGB_8888);
    }

    private boolean isImageBackground() {
        return content.getHeaderType() == Appearance.HeaderType.banner || content.getHeaderType() == Appearance.HeaderType.icon_icon;
    }

    /**
     * The icon sits over a plain color background, so texts and listener update at once; only the
     * icon itself loads asynchronously.
     */
    private void createIconColorHeader() {
        iconView.setVisibility(VISIBLE);
        backgroundImageView.setImageDrawable(null);
        updateBackground();
        setTexts();
        setupIcon();
        notifyBackgroundUpdated();
    }

    private void setupIcon() {
        // The URL goes through Utils.nullIfEmptyString because Picasso rejects an empty path,
        // while a null path just shows the placeholder, as happens with empty content.
        Picasso.with(getContext())
                .load(Utils.nullIfEmptyString(content.getIconUrl()))
                .placeholder(R.drawable.placeholder_event)
                .error(R.drawable.placeholder_event)
                .fit()
                .centerCrop()
                .into(iconView);
    }

    private void createBlurredIconHeader() {
        iconView.setVisibility(VISIBLE);

        String iconUrl = content.getIconUrl();
        // With no icon URL, the placeholder is the background and nothing loads, so texts,
        // background and the listener update at once.
        if(!TextUtils.isEmpty(iconUrl)) {
            // The blur transformation runs on the downloaded icon before it becomes the
            // background; setupIcon loads the same URL again, unblurred, into the icon view.
            loadBackgroundImage(Picasso.with(getContext())
                    .load(iconUrl)
                    .error(R.drawable.placeholder_event)
                    .transform(new BlurTransformation()));

        } else {
            backgroundImageView.setImageResource(R.drawable.placeholder_event);
            updateBackground();
            setTexts();
            notifyBackgroundUpdated();
        }

        // With an icon URL, texts, background and the listener update only after the background
        // loads, through the callback.
        setupIcon();
    }

    private void createBannerHeader() {
        iconView.setVisibility(GONE);
        // Texts, background and the listener update only in the load callback; for banner event
        // cards the texts are empty anyway.
        loadBackgroundImage(Picasso.with(getContext())
                    .load(Utils.nullIfEmptyString(content.getImageUrl()))
                    .placeholder(R.drawable.placeholder_event)
                    .error(R.drawable.placeholder_event));
    }

    /**
     * Package-private and final so BackgroundImageLoader can call back in. Because fit() sizes the
     * decode to the target view, the request waits for a positive measured width, reposting itself
     * on each animation frame through BackgroundImageLoader until then.
     */
    final void loadBackgroundImage(RequestCreator request) {
        if (getMeasuredWidth() > 0) {
            request
                    .fit()
                    .centerCrop()
                    .into(backgroundImageView, new BackgroundLoadCallback(this));
        } else {
            // not measured yet, retry on the next animation frame
            ViewCompat.postOnAnimation(this,
                    BackgroundImageLoader.create(this, request));
        }
    }

    /**
     * Static, so it holds no implicit reference to the view; WeakPicassoCallback supplies the view
     * to onImageLoaded.
     */
    private static class BackgroundLoadCallback extends WeakPicassoCallback<HeaderView> {
        private BackgroundLoadCallback(HeaderView view) {
            super(view);
        }

        @Override
        protected void onImageLoaded(HeaderView view) {
            // The background image is in place by now, so notifyBackgroundUpdated hands the
            // listener the loaded bitmap rather than the previous one.
            view.updateBackground();
            view.setTexts();
            view.notifyBackgroundUpdated();
        }
    }
}
