/*
 * Loads the app list from MyAppsAssetLoader on AsyncExecutor and returns it through
 * LoadMyAppsCallback. No database is touched, though it uses the same DbOperations.DbCallback
 * shape. The list goes to onSuccess, and a reported failure reaches onError as an
 * OperationFailure.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.ui.more_apps.utils.MyAppsAssetLoader;

import java.util.List;

public class LoadMyAppsTask {
    private final AsyncExecutor executor;
    private final MyAppsAssetLoader assetLoader;

    public interface LoadMyAppsCallback {
        void onSuccess(List apps);
        void onError(FolderError error);
    }

    public LoadMyAppsTask(AsyncExecutor executor, MyAppsAssetLoader assetLoader) {
        this.executor = executor;
        this.assetLoader = assetLoader;
    }

    /**
     * Lets the lambda passed to execute return the loader's list as the task's result.
     */
    private List fetchApps() {
        return assetLoader.loadApps();
    }

    public void loadMyApps(LoadMyAppsCallback callback) {
        executor.execute(() -> LoadMyAppsTask.this.fetchApps(), new DbOperations.DbCallback() {
            @Override
            public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }

            @Override
            public void onResult(Object result) {
                deliverMyApps((List) result);
            }

            public void deliverMyApps(List apps) {
                callback.onSuccess(apps);
            }
        });
    }
}
