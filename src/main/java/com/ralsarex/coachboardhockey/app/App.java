package com.ralsarex.coachboardhockey.app;

import android.app.Application;
import android.content.Context;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import org.greenrobot.eventbus.EventBus;

import ads.AdLoader;
import app.analytics.Analytics;
import app.billing.BillingManager;
import app.services.ActivityServices;

/**
 * The application: holds the one DatabaseHelper and gives static access to itself.
 */
public class App extends Application {
    private static App instance;

    public Analytics analytics;
    public BillingManager billing;
    public ActivityServices services;
    public AdLoader adLoader;

    private DatabaseHelper databaseHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        databaseHelper = new DatabaseHelper(this);
        adLoader = new AdLoader();
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }
}
