/*
 * Loads the tactics list from TacticsAssetLoader on the executor and returns it through
 * TacticsLoadCallback, wrapping any exception in OperationFailure. Unlike the database use cases
 * here, it needs no injected field: both of its dependencies come through the constructor.
 */
package app.data.ops;

import executor.AsyncExecutor;
import executor.DbOperations.DbCallback;
import executor.DbOperations.DbTask;
import errors.FolderError;
import errors.OperationFailure;

import com.ralsarex.coachboardhockey.ui.tactics.utils.TacticsAssetLoader;

import java.util.List;

public class TacticsLoadUseCase {

    public interface TacticsLoadCallback {
        void onSuccess(List tactics);
        void onError(FolderError error);
    }
    private final AsyncExecutor executor;
    private final TacticsAssetLoader assetLoader;

    public TacticsLoadUseCase(AsyncExecutor executor, TacticsAssetLoader assetLoader) {
        this.executor = executor;
        this.assetLoader = assetLoader;
    }

    public void loadTactics(TacticsLoadCallback callback) {
        executor.execute(new DbTask<List>() {
            @Override
            public List call() {
                return assetLoader.loadTactics();
            }
        }, new DbCallback<List>() {
            @Override
            public void onSuccess(List result) {
                // The list is passed on unchanged and untyped, as a raw List.
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(new OperationFailure(e));
            }
        });
    }
}
