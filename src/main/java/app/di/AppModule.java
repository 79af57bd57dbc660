/*
 * Supplies the app's shared objects to Dagger: the context and database helper given to the
 * constructor, asset loaders built from that context, two private SharedPreferences files told
 * apart by @Named qualifiers, preference wrappers built on them, and fresh executor, history and
 * settings-store objects. Methods that take a Context get the one from provideContext through the
 * graph, so they all use the constructor's context.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.ui.more_apps.utils.MyAppsAssetLoader;
import com.ralsarex.coachboardhockey.ui.tactics.utils.TacticsAssetLoader;

import dagger.Module;
import dagger.Provides;
import javax.inject.Named;
import executor.AsyncExecutor;
import executor.DbOperations;
import board.editor.BoardHistory;
import board.editor.StackedBoardHistory;
import app.board.AppPrefs;
import app.board.IntPrefs;
import app.board.SettingsStore;
import prefs.SettingsStoreImpl;

@Module
public class AppModule {
  /**
   * Kept for the module's lifetime and returned as-is by provideContext; every context-based
   * provider in this module depends on it.
   */
  private final Context context;
  private final DatabaseHelper databaseHelper;

  public AppModule(Context context, DatabaseHelper databaseHelper) {
    this.context = context;
    this.databaseHelper = databaseHelper;
  }

  @Provides
  Context provideContext() {
    return context;
  }

  @Provides
  DatabaseHelper provideDatabaseHelper() {
    return databaseHelper;
  }

  @Provides
  public MyAppsAssetLoader provideMyAppsAssetLoader(Context context) {
    return new MyAppsAssetLoader(context);
  }

  @Provides
  public TacticsAssetLoader provideTacticsAssetLoader(Context context) {
    return new TacticsAssetLoader(context);
  }

  /**
   * Wraps the "settings_prefs" file; a new IntPrefs is built each time.
   */
  @Provides
  public IntPrefs provideIntPrefs(@Named("settings") SharedPreferences preferences) {
    return new IntPrefs(preferences);
  }

  @Provides
  public AppPrefs provideAppPrefs(@Named("user_session") SharedPreferences preferences) {
    return new AppPrefs(preferences);
  }

  @Provides
  @Named("user_session")
  public SharedPreferences provideUserSessionPreferences(Context context) {
    return context.getSharedPreferences("user_session_prefs", Context.MODE_PRIVATE);
  }

  @Provides
  @Named("settings")
  public SharedPreferences provideSettingsPreferences(Context context) {
    return context.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE);
  }

  /**
   * No scope annotation is present, so each request gets a new AsyncExecutor.
   */
  @Provides
  public DbOperations provideDbOperations() {
    return new AsyncExecutor();
  }

  @Provides
  public BoardHistory provideBoardHistory() {
    return new StackedBoardHistory();
  }

  @Provides
  public SettingsStore provideSettingsStore() {
    return new SettingsStoreImpl();
  }
}
