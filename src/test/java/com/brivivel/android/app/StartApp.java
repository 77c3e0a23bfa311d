package com.brivivel.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Not a test: starts the app as Android would, from the manifest's launcher activity, against the
 * backend that -Dbrivivel.server names, follows the activities it hands on to, and saves what the
 * first screen shows (target/first-screen.png) and prints its visible texts. See the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(intent);
        // hands on while the launcher finishes itself (e.g. to the event's guide)
        long end = System.currentTimeMillis() + 15_000;
        // Follows each hand-on while the current activity is finishing. The first deadline allows
        // 15 s for the launcher. Each hand-on resets it to 3 s, so the loop ends 3 s after the
        // last one.
        while (System.currentTimeMillis() < end) {
            Backend.waitFor(() -> true);
            Thread.sleep(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An activity that starts another but stays open is kept as the first screen.
            if (next != null && activity.isFinishing()) {
                activity = launch(next);
                end = System.currentTimeMillis() + 3_000;
            }
        }
        View root = activity.getWindow().getDecorView();
        // The qualifiers give 411×820 dp at xxhdpi (3×), about 1233×2460 pixels. A zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; without a target directory this
        // throws FileNotFoundException.
        try (OutputStream out = new FileOutputStream("target/first-screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen: " + activity.getClass().getSimpleName() + ", saved as target/first-screen.png");
        printTexts(root);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any parent is not visible, so a hidden subtree prints
        // nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
