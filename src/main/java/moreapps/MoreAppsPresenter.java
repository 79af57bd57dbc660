/*
 * Fetches the list of other apps, keeps it for position lookups, and hands either the list or the
 * error's message to the attached MoreAppsView. A tapped position is resolved against the kept
 * list, and its package name is opened as a store link from the application context.
 */
package moreapps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.data.ops.LoadMyAppsTask;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.ui.more_apps.model.MyApp;

import errors.FolderError;

import java.util.ArrayList;
import java.util.List;

import presenter.BasePresenter;

/**
 * Loads the other apps and opens the store page of the one tapped.
 */
public class MoreAppsPresenter extends BasePresenter {

    private final LoadMyAppsTask loadMyAppsTask;
    /**
     * Replaced on each successful load; onAppClicked indexes into it, so positions must match the
     * list last shown.
     */
    private List apps = new ArrayList<>();

    public MoreAppsPresenter(LoadMyAppsTask loadMyAppsTask) {
        this.loadMyAppsTask = loadMyAppsTask;
    }

    public void loadApps() {
        loadMyAppsTask.loadMyApps(new LoadMyAppsTask.LoadMyAppsCallback() {
            @Override
            public void onSuccess(List loaded) {
                apps = loaded;
                MoreAppsPresenter.this.<MoreAppsView>executeCommand(view -> view.showApps(loaded));
            }

            @Override
            public void onError(FolderError error) {
                MoreAppsPresenter.this.<MoreAppsView>executeCommand(view -> view.showMessage(error.getMessage()));
            }
        });
    }

    /**
     * Opens the app's store page; without a store app, its web page.
     */
    public void onAppClicked(int position) {
        String packageName = ((MyApp) apps.get(position)).getPackageName();
        Context context = App.getInstance().getApplicationContext();
        try {
            context.startActivity(storeIntent("market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            context.startActivity(storeIntent("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    private static Intent storeIntent(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Started from the application context, which has no task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
