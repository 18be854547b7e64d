package com.jalrorex.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import courseapi.CourseApiServer;

/**
 * Starts the course_api stand-in of stubs/ once and points the app's server setting at it, and
 * lets the main looper run until the requests' answers have arrived.
 */
public final class CourseApi {

    private static String base;

    public static synchronized String start() throws IOException {
        if (base == null) {
            base = CourseApiServer.start();
            System.setProperty("shopping.server", base);
        }
        return base;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
