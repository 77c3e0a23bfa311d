/*
 * Shows a profile badge as a full-screen card and lets the user copy it into the device contacts.
 * After the view is created, setupToolbar colours the toolbar from the appColors cursor and wires
 * the close icon and the add-to-contacts menu item. setupSocialView then fills the avatar, name,
 * position and contact rows from the badge in the fragment params, hiding each field that
 * appSettings' hub settings mark hidden. addToContacts reads the same params and settings again
 * and builds a contacts insert intent with the same visible fields plus the avatar currently
 * shown.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.BadgeParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Cursor;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import javax.inject.Inject;

public class BadgeFragment
        extends BaseAppFragment
        implements ParametrizedFragment<BadgeParams>,
        AppStageInjectable {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.photo_image_view)
    ImageView photoImageView;
    @BindView(R.id.name_text_view)
    TextView nameTextView;
    @BindView(R.id.attendee_position_company)
    TextView positionTextView;

    /**
     * setupSocialView turns on middle dividers here, so dividers appear only between child rows.
     */
    @BindView(R.id.non_expandable_layout)
    LinearLayout nonExpandableLayout;

    /**
     * messageTextView, socialLayout and interestsLayout are bound, but setupSocialView always sets
     * them GONE.
     */
    @BindView(R.id.private_message)
    View messageTextView;
    @BindView(R.id.attendee_email)
    TextView emailTextView;
    @BindView(R.id.attendee_email_layout)
    View emailLayout;
    @BindView(R.id.attendee_phone)
    TextView phoneTextView;
    @BindView(R.id.attendee_phone_layout)
    View phoneLayout;
    @BindView(R.id.attendee_website)
    TextView websiteTextView;
    @BindView(R.id.attendee_website_layout)
    View websiteLayout;
    @BindView(R.id.attendee_location)
    TextView locationTextView;
    @BindView(R.id.attendee_location_layout)
    View locationLayout;
    @BindView(R.id.attendee_bio)
    TextView bioTextView;
    @BindView(R.id.attendee_bio_layout)
    View bioLayout;
    @BindView(R.id.attendee_social_layout)
    View socialLayout;
    @BindView(R.id.attendee_interests_layout)
    View interestsLayout;

    /**
     * Avatar size in pixels, passed to the avatar loader.
     */
    @BindDimen(R.dimen.header_avatar_size)
    int avatarSize;

    /**
     * setupSocialView and addToContacts read settings() from this cursor to get the per-field hide
     * flags.
     */
    @Inject
    Cursor<AppSettings.State> appSettings;
    @Inject
    Cursor<AppearanceSettings.Colors> appColors;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_badge;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        // Both cursors and all bound views must already be set by this point, because the two
        // setup calls read them straight away.
        final BadgeParams badgeParams = getParams(this);
        setupSocialView(badgeParams.badge());
    }

    private void setupToolbar() {
        // The colours are read once with getState, so later changes to that state do not recolour
        // this toolbar.
        final AppearanceSettings.Colors colors = appColors.getState();

        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(), R.drawable.ic_close, colors.foreground()));
        // The toolbar's existing overflow icon is tinted, rather than replaced, so the menu button
        // matches the foreground colour.
        toolbar.setOverflowIcon(Utils.tintedDrawable(toolbar.getOverflowIcon(), colors.foreground()));
        toolbar.setTitleTextColor(colors.text());
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitle(R.string.profile);
        toolbar.inflateMenu(R.menu.menu_badge);
        // Returns true only for add_to_contacts. Any other item returns false and is left to
        // default handling.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.add_to_contacts:
                    addToContacts();
                    return true;
                default:
                    return false;
            }
        });
    }

    private void setupSocialView(Badge badge) {
        final HubSettings hub = appSettings.getState().settings();
        final BadgeAttributes attributes = badge.attrs;

        AvatarUtils.loadAvatarForBadge(getActivity(), badge, photoImageView, avatarSize);

        Utils.setValueOrHide(attributes.name, nameTextView);

        // The line shows when company or position is non-empty and not hidden. With position "P"
        // and company "C", both shown, the text is "P\nC". With company hidden it is "P". With
        // position empty it is "C".
        if ((!TextUtils.isEmpty(attributes.company) && !hub.hideProfileCompany) ||
                (!TextUtils.isEmpty(attributes.position) && !hub.hideProfilePosition)) {
            positionTextView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(attributes.company) && !hub.hideProfileCompany) {
                if (!TextUtils.isEmpty(attributes.position) && !hub.hideProfilePosition) {
                    positionTextView.setText(String.format("%s\n%s", attributes.position, attributes.company));
                } else {
                    positionTextView.setText(attributes.company);
                }
            } else {
                positionTextView.setText(attributes.position);
            }

        } else {
            positionTextView.setVisibility(View.GONE);
        }

        messageTextView.setVisibility(View.GONE);
        socialLayout.setVisibility(View.GONE);
        interestsLayout.setVisibility(View.GONE);

        // Each contact field below passes its hide flag to setValueOrHide. The name above uses the
        // form without a flag, so hub settings never hide the name.
        nonExpandableLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        Utils.setValueOrHide(attributes.email, emailTextView, hub.hideProfileEmail);
        Utils.setValueOrHide(attributes.phone, phoneTextView, hub.hideProfilePhone);
        Utils.setValueOrHide(attributes.website, websiteTextView, hub.hideProfileWebsite);
        Utils.setValueOrHide(attributes.address, locationTextView, hub.hideProfileLocation);
        Utils.setValueOrHide(attributes.bio, bioTextView, hub.hideProfileBio);

        // Each row copies its text view's visibility, so the whole row shows or hides together
        // with its value.
        emailLayout.setVisibility(emailTextView.getVisibility());
        phoneLayout.setVisibility(phoneTextView.getVisibility());
        websiteLayout.setVisibility(websiteTextView.getVisibility());
        locationLayout.setVisibility(locationTextView.getVisibility());
        bioLayout.setVisibility(bioTextView.getVisibility());

        // The listeners capture attributes directly, so a click uses the badge values from when
        // the view was set up.
        emailLayout.setOnClickListener(v -> IntentUtils.sendEmail(v.getContext(), attributes.email));
        phoneLayout.setOnClickListener(v -> IntentUtils.showDialer(v.getContext(), attributes.phone));
        websiteLayout.setOnClickListener(v -> IntentUtils.openBrowser(v.getContext(), attributes.website));
        locationLayout.setOnClickListener(v -> IntentUtils.findLocationOnMap(getActivity(), attributes.address));
    }

    @SuppressWarnings("ConstantConditions")
    final void addToContacts() {
        final Intent contactsIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
        contactsIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        final HubSettings hub = appSettings.getState().settings();
        // Params and settings are read again here, so the intent reflects the current settings
        // state and the same badge that was displayed.
        final BadgeAttributes attributes = getParams(this).badge().attrs;

        // The name is always added. Every other plain extra goes through putExtraInIntent and is
        // skipped when its hide flag is set, which matches what the card shows.
        contactsIntent.putExtra(ContactsContract.Intents.Insert.NAME, attributes.name);
        putExtraInIntent(contactsIntent, ContactsContract.Intents.Insert.PHONE,
                attributes.phone, hub.hideProfilePhone);
        putExtraInIntent(contactsIntent, ContactsContract.Intents.Insert.EMAIL,
                attributes.email, hub.hideProfileEmail);
        putExtraInIntent(contactsIntent, ContactsContract.Intents.Insert.COMPANY,
                attributes.company, hub.hideProfileCompany);
        putExtraInIntent(contactsIntent, ContactsContract.Intents.Insert.JOB_TITLE,
                attributes.position, hub.hideProfilePosition);
        putExtraInIntent(contactsIntent, ContactsContract.Intents.Insert.POSTAL,
                attributes.address, hub.hideProfileLocation);
        putExtraInIntent(contactsIntent, ContactsContract.Intents.Insert.NOTES,
                attributes.bio, hub.hideProfileBio);

        // DATA carries extra contact rows as ContentValues, and 4 is only the list's initial
        // capacity. At most two rows are added below: a website row when the website is non-empty
        // and not hidden, and a photo row when an avatar is displayed.
        final ArrayList<ContentValues> contactData = new ArrayList<>(4);
        contactsIntent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, contactData);

        if (!TextUtils.isEmpty(attributes.website) && !hub.hideProfileWebsite) {
            ContentValues websiteRow = new ContentValues();
            websiteRow.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            websiteRow.put(ContactsContract.CommonDataKinds.Website.URL, attributes.website);
            contactData.add(websiteRow);
        }

        // The photo comes from whatever the image view currently displays. If no drawable is set
        // yet, no photo row is added.
        final Drawable drawable = photoImageView.getDrawable();
        if (drawable != null) {
            // The drawable is rendered at its intrinsic size into an ARGB_8888 bitmap and
            // compressed to JPEG at quality 80. The bytes go into DATA15 of a Photo row.
            final Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);

            final ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.Data.DATA15, bos.toByteArray());
            contactData.add(values);
        }

        IntentUtils.safeStartActivity(getBaseActivity(), contactsIntent, R.string.cant_find_app_to_save_contact);
    }

    /**
     * The value is put only when hide is false. An empty or null value is still put, unlike the
     * website row, which also checks for emptiness.
     */
    private void putExtraInIntent(Intent intent, String key, String value,
                                  boolean hide) {
        if (!hide) {
            intent.putExtra(key, value);
        }
    }

    @Override
    public void injectMembers(AppStageComponent stageComponent) {
        // Delegates to the stage component's inject for this fragment. onViewCreated reads
        // appColors and appSettings, so this must run before it.
        stageComponent.inject(this);
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    // the toolbar's actions: add to contacts
    static boolean onMenuItemSelected(BadgeFragment fragment, android.view.MenuItem item) {
        // Makes the same choice as the toolbar's menu listener: it starts the contacts intent and
        // returns true only for add_to_contacts.
        if (item.getItemId() == R.id.add_to_contacts) {
            fragment.addToContacts();
            return true;
        }
        return false;
    }

    // the toolbar's close icon
    static void onCloseClick(BadgeFragment fragment, View view) {
        fragment.getActivity().onBackPressed();
    }

    /**
     * This and the next three helpers match the row listeners in setupSocialView, but take the
     * attributes as a parameter instead of capturing them.
     */
    static void onEmailClick(BadgeAttributes attributes, View view) {
        IntentUtils.sendEmail(view.getContext(), attributes.email);
    }

    static void onPhoneClick(BadgeAttributes attributes, View view) {
        IntentUtils.showDialer(view.getContext(), attributes.phone);
    }

    static void onWebsiteClick(BadgeAttributes attributes, View view) {
        IntentUtils.openBrowser(view.getContext(), attributes.website);
    }

    static void onLocationClick(BadgeFragment fragment, BadgeAttributes attributes, View view) {
        IntentUtils.findLocationOnMap(fragment.getActivity(), attributes.address);
    }
}
