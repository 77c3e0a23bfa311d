package com.brivivel.android.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.brivivel.android.app.R;

/**
 * Hands things on to other apps: the browser, the email app, the clipboard.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void sendEmail(Context context, String email) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)));
    }

    /**
     * Copies the email address to the clipboard and says so.
     */
    public static void copyEmailToSupport(Context context, String email) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(email, email));
        Toast.makeText(context, R.string.email_copied, Toast.LENGTH_SHORT).show();
    }
}
