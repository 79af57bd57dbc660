package com.ralsarex.coachboardhockey.app;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes the activity injector that AppComponent builds into App's field.
 */
public abstract class AppMembersInjector {

    /**
     * Stores the injector as given, null included; a later call replaces it.
     */
    public static void injectAndroidInjector(App instance, DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
