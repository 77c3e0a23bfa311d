package com.brivivel.android.app.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.brivivel.android.app.R;

/**
 * Hands a value to the app of the device that deals with it (mail, dialer, browser, map), or to
 * the clipboard.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static void sendEmail(Context context, String email) {
        // Message 0 means a missing app fails silently, here and in the three methods below.
        safeStartActivity(context, new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)), 0);
    }

    public static void showDialer(Context context, String phone) {
        safeStartActivity(context, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)), 0);
    }

    public static void openBrowser(Context context, String url) {
        safeStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0);
    }

    public static void findLocationOnMap(Context context, String address) {
        // The geo URI with 0,0 and a query asks the map app to search for the address; encoding
        // keeps spaces and commas from breaking the URI.
        safeStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))), 0);
    }

    /**
     * Copies the email address to the clipboard and says so.
     */
    public static void copyEmailToSupport(Context context, String email) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The address serves as both the clip's label and its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(email, email));
        Toast.makeText(context, R.string.email_copied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the intent; where no app takes it, shows the message (if any) instead.
     */
    public static void safeStartActivity(Context context, Intent intent, int messageRes) {
        // Only ActivityNotFoundException is caught; any other failure still reaches the caller.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (messageRes != 0) {
                Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
