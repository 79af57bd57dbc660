package app.injection;

import android.app.Application;

import app.di.AppModule;

import com.ralsarex.coachboardhockey.app.App;

/**
 * The application's component: injects App, and is made by its Builder from the application and
 * the AppModule.
 */
public interface AppInjector {
    void inject(App instance);

    /**
     * Each setter returns this Builder, so calls chain in any order before build.
     */
    interface Builder {
        Builder appModule(AppModule appModule);

        Builder application(Application application);

        AppInjector build();
    }
}
