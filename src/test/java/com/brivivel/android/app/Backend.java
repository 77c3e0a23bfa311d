package com.brivivel.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

/**
 * Runs the backend stand-in (stubs/server) with its sample data on a free local port, and points
 * the app at it.
 */
public class Backend extends ExternalResource {

    private Process mProcess;

    @Override
    protected void before() throws Exception {
        // Port 0 lets the system pick a free port. The script reports the port it got on its first
        // line of output.
        mProcess = new ProcessBuilder("python3", "stubs/server/backend.py",
                "--data", "stubs/server/sample.json", "--port", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .directory(new File(System.getProperty("user.dir")))
                .start();
        String line = new BufferedReader(new InputStreamReader(mProcess.getInputStream())).readLine();
        // The line is expected as "listening on port N", so N=53211 gives port 53211 in the server
        // URL. If the process ends without output, line is null and this throws.
        System.setProperty(BaseBrivivelApplication.SERVER_URL_PROPERTY,
                "http://localhost:" + line.replace("listening on port ", "") + "/rpc");
    }

    @Override
    protected void after() {
        mProcess.destroy();
    }

    /**
     * Runs what the main looper holds (e.g. ButterKnife's re-enabling of debounced clicks).
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, while the backend answers on other threads.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition gets 30 seconds (30_000 ms) before the test fails.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The pause gives the backend's threads time to deliver before the next idle.
            Thread.sleep(20);
        }
    }
}
