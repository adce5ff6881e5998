/*
 * Keeps a static application context and installs itself as the default uncaught-exception
 * handler. On a crash it opens DebugActivity with the stack trace in the "error" extra, then kills
 * the process.
 */
package com.fentevel.calculatorpro;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyApplication extends Application implements Thread.UncaughtExceptionHandler {

    private static Context mApplicationContext;

    @Override
    public void onCreate() {
        mApplicationContext = this;
        Thread.setDefaultUncaughtExceptionHandler(this);
        super.onCreate();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Intent i = new Intent(MyApplication.getContext(), DebugActivity.class);
        i.putExtra("error", Log.getStackTraceString(ex));
        // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK
        // drops the crashed task's activities.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    public static Context getContext() {
        return mApplicationContext;
    }
}
