/*
 * Keeps session reminders in the event store and turns those that are due into notifications.
 * addReminder and removeReminder write the entry and then call updateReminderNotifications. That
 * call cancels the previous timer chain, shows and deletes each due entry, and arms one timer for
 * the earliest later entry. When the timer fires, the same scan runs again under the same
 * SerialSubscription, so one chain walks through the reminders in time order.
 */
package com.brivivel.android.app.providers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.brivivel.android.app.R;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.SerialSubscription;

/**
 * Session reminders of the current event, kept in the event's store as
 * "reminder_&lt;session id&gt;" = "&lt;epoch millis&gt;|&lt;title&gt;".
 */
public class ReminderHelper {

    static final String KEY_PREFIX = "reminder_";
    private static final String CHANNEL = "reminders";

    private final Context mContext;
    private final SharedPreferences mEventPreferences;
    /**
     * The chain of the latest update; each update unsubscribes the one before it.
     */
    private Subscription mPending;

    public ReminderHelper(Context context, SharedPreferences eventPreferences) {
        mContext = context.getApplicationContext();
        mEventPreferences = eventPreferences;
    }

    /**
     * Shows a notification for each reminder whose time has come, then forgets it; the
     * subscription returned shows the later ones at their times until it is cancelled or the next
     * update takes its place.
     */
    public synchronized Subscription updateReminderNotifications() {
        // Stops the earlier chain so its timer does not run a second scan next to this one.
        if (mPending != null) {
            mPending.unsubscribe();
        }
        SerialSubscription next = new SerialSubscription();
        mPending = next;
        showDueReminders(next);
        return next;
    }

    private void showDueReminders(SerialSubscription next) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android O on; creating a channel that already exists again is
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    mContext.getString(R.string.reminders), NotificationManager.IMPORTANCE_DEFAULT));
        }
        long now = System.currentTimeMillis();
        long nextAt = Long.MAX_VALUE;
        SharedPreferences.Editor editor = mEventPreferences.edit();
        for (Map.Entry<String, ?> entry : mEventPreferences.getAll().entrySet()) {
            if (!entry.getKey().startsWith(KEY_PREFIX)) {
                continue;
            }
            // The limit of 2 keeps any '|' inside the title: "5000|A|B" splits into "5000" and
            // "A|B".
            String[] reminder = String.valueOf(entry.getValue()).split("\\|", 2);
            if (Long.parseLong(reminder[0]) <= now) {
                // The key's hash is the notification id, so a session's reminder replaces its own
                // earlier notification.
                manager.notify(entry.getKey().hashCode(), new NotificationCompat.Builder(mContext, CHANNEL)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(reminder.length > 1 ? reminder[1] : "")
                        .setAutoCancel(true)
                        .build());
                editor.remove(entry.getKey());
            } else {
                // Only the earliest future time is scheduled; the scan at that time finds the
                // later ones.
                nextAt = Math.min(nextAt, Long.parseLong(reminder[0]));
            }
        }
        editor.apply();
        // A chain that was cancelled is not armed again, so a replaced update leaves no timer
        // behind.
        if (nextAt != Long.MAX_VALUE && !next.isUnsubscribed()) {
            // The delay is positive, since only times after now reach nextAt.
            next.set(Observable.timer(nextAt - now, TimeUnit.MILLISECONDS).subscribe(tick -> showDueReminders(next)));
        }
    }

    /**
     * Reminds of the session at its start.
     */
    public void addReminder(String sessionId, long atMillis, String title) {
        mEventPreferences.edit().putString(KEY_PREFIX + sessionId, atMillis + "|" + title).apply();
        updateReminderNotifications();
    }

    public void removeReminder(String sessionId) {
        mEventPreferences.edit().remove(KEY_PREFIX + sessionId).apply();
        updateReminderNotifications();
    }
}
