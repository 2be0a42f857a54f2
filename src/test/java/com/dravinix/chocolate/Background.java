package com.dravinix.chocolate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravinix.chocolate.utils.AppExecutors;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Lets the app's background work finish and runs what it posts to the main looper. */
public final class Background {

    /** The disk executor's queued work, then the main looper's next 100 ms (layout included). */
    public static void finish() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AppExecutors.getInstance().diskIO().execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds, for Glide's own threads; two seconds at most. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
