/*
 * Keeps the application object in a static field and creates the one DatabaseHelper. It builds
 * AppComponent with an AppModule holding that helper and has the component inject this App, which
 * fills androidInjector. Then it registers lifecycle callbacks that inject each activity the
 * injector knows and that activity's BaseView fragments. onCreate must have run before the static
 * getters are used, and the component must have injected the app before any activity is created.
 */
package com.ralsarex.coachboardhockey.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import org.greenrobot.eventbus.EventBus;

import ads.AdLoader;
import app.analytics.Analytics;
import app.billing.BillingManager;
import app.di.AppModule;
import app.injection.AppComponent;
import app.injection.BaseView;
import app.services.ActivityServices;

/**
 * The application: holds the one DatabaseHelper, gives static access to itself, builds
 * AppComponent and injects MainActivity and its BaseView fragments as they are created.
 */
public class App extends Application implements HasAndroidInjector {
    /**
     * Set at the start of onCreate. Before that, getInstance returns null and getAppContext throws
     * a NullPointerException.
     */
    private static App instance;

    public Analytics analytics;
    public BillingManager billing;
    public ActivityServices services;
    public AdLoader adLoader;

    /**
     * Package-private so that AppMembersInjector, in the same package, can write it while
     * inject(this) runs in onCreate. It is null until then.
     */
    DispatchingAndroidInjector androidInjector;

    private DatabaseHelper databaseHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Created before the component is built so that AppModule receives this exact helper, the
        // one getDatabaseHelper also returns.
        databaseHelper = new DatabaseHelper(this);
        adLoader = new AdLoader();
        // The component must fill androidInjector before the callbacks below can run, because
        // Injection calls maybeInject on it.
        AppComponent.builder().application(this).appModule(new AppModule(this, databaseHelper)).build().inject(this);
        // Registered after injection, so every activity created later finds androidInjector
        // already set.
        registerActivityLifecycleCallbacks(new Injection());
    }

    @Override
    public AndroidInjector androidInjector() {
        // Returns null if called before the component has injected this App in onCreate.
        return androidInjector;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static EventBus getEventBus() {
        // The same default bus that FoldersSelectionAdapter posts to, so both name the same event
        // stream.
        return EventBus.getDefault();
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    /**
     * Injects an activity that AppComponent knows inside its super.onCreate, before its own
     * onCreate reads the fields, and then each BaseView fragment of it (child fragments included)
     * before the fragment's onAttach.
     */
    private class Injection extends FragmentManager.FragmentLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            // maybeInject returns false for activities the injector has no factory for, and those
            // get no fragment callbacks. An activity it does inject must be a FragmentActivity, or
            // the cast throws; true makes child fragments report too.
            if (androidInjector.maybeInject(activity)) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
            }
        }

        @Override
        public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            // Fragments that are not BaseView are left alone. The host activity must implement
            // HasAndroidInjector, or the cast throws ClassCastException.
            if (f instanceof BaseView) {
                ((HasAndroidInjector) f.requireActivity()).androidInjector().inject(f);
            }
        }

        /**
         * These empty callbacks are required by ActivityLifecycleCallbacks; only creation matters
         * for injection.
         */
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
