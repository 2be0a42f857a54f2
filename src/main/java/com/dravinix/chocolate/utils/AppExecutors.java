/*
 * A singleton, made on first call under the class lock, holding one single-thread executor, so
 * database tasks run one at a time in the order they are submitted.
 */
package com.dravinix.chocolate.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's executors: one background thread for the database work.
 */
public class AppExecutors {

    private static AppExecutors sInstance;
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public static synchronized AppExecutors getInstance() {
        if (sInstance == null) {
            sInstance = new AppExecutors();
        }
        return sInstance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
