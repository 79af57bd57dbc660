/*
 * Reads the app list from the raw resource my_apps_list with Gson and removes the first entry
 * whose package name equals the running app's own, so this app is left out of its own list. The
 * result is a plain list of MyApp objects.
 */
package com.ralsarex.coachboardhockey.ui.more_apps.utils;

import android.content.Context;
import android.content.res.Resources;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.more_apps.model.MyApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class MyAppsAssetLoader {
    private Context context;
    public MyAppsAssetLoader(Context context) {
        this.context = context;
    }

    public List loadApps() {
        Gson gson = new Gson();
        Resources res = context.getResources();
        InputStream is = res.openRawResource(R.raw.my_apps_list);
        Reader jsonReader = new InputStreamReader(is, StandardCharsets.UTF_8);

        // The TypeToken keeps the element type, so Gson builds MyApp objects instead of generic
        // maps.
        List<MyApp> apps = gson.fromJson(jsonReader, new TypeToken<List<MyApp>>(){}.getType());
        String currentApp = context.getPackageName();

        MyApp appToRemove = null;
        for (MyApp app: apps) {
            if (currentApp.compareTo(app.getPackageName()) == 0) {
                appToRemove = app;
                break;
            }
        }

        // If nothing matched, appToRemove is still null, and remove(null) changes nothing unless
        // the list holds a null entry.
        apps.remove(appToRemove);

        try {
            // A failed close is only logged, and the list is returned either way.
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return apps;
    }
}
