package com.ralsarex.coachboardhockey;

import android.content.Intent;

import com.ralsarex.coachboardhockey.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric the way Android does: App from the manifest, then the
 * launcher activity. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Started " + app.getClass().getName() + "; launcher " + launcher.getComponent().getClassName()
                + "; teams in the database: " + app.getDatabaseHelper().getActiveTeams().size());
    }
}
