/*
 * Builds and hands out the object graph for the application, its main activity and the fragments
 * that activity hosts. The Builder checks that an Application and an AppModule were given. The
 * constructor then runs initialize, which fills the app-wide Provider fields in dependency order
 * and wraps many of them in DoubleCheck, so one instance lasts for the component's life.
 * inject(App) gives the App a dispatching injector keyed by MainActivity.class, and that injector
 * yields a MainActivitySubcomponent, which injects the activity and builds a second dispatching
 * injector keyed by fragment class. Fragment subcomponents build new presenters, tasks and
 * AsyncExecutors on each injection and take the shared settings, database helper, preferences and
 * board controller from the outer component through static accessors.
 */
package app.injection;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import app.board.AppPrefs;
import app.board.BoardController;
import app.board.BoardControllerFactory;
import app.board.IntPrefs;
import app.board.SettingsStore;

import app.data.ops.AddPositionTask;
import app.data.ops.AddPositionTaskFactory;
import app.data.ops.AddPositionTaskInjector;
import app.data.ops.AddTeamTask;
import app.data.ops.AddTeamTaskFactory;
import app.data.ops.AddTeamTaskInjector;
import app.data.ops.BoardLoader;
import app.data.ops.BoardLoaderFactory;
import app.data.ops.BoardLoaderInjector;
import app.data.ops.BoardRecordUpdateUseCase;
import app.data.ops.BoardRecordUpdateUseCaseFactory;
import app.data.ops.BoardRecordUpdateUseCaseInjector;
import app.data.ops.BoardResolveUseCase;
import app.data.ops.BoardResolveUseCaseFactory;
import app.data.ops.BoardResolveUseCaseInjector;
import app.data.ops.BoardSaveUseCase;
import app.data.ops.BoardSaveUseCaseInjector;
import app.data.ops.BoardSaveUseCaseProvider;
import app.data.ops.BoardSnapshotLoaderFactory;
import app.data.ops.BoardStateLoaderFactory;
import app.data.ops.BoardStorageUseCase;
import app.data.ops.BoardStorageUseCaseFactory;
import app.data.ops.BoardStorageUseCaseInjector;
import app.data.ops.BoardSubstitutionLoaderFactory;
import app.data.ops.BoardToFolderAction;
import app.data.ops.BoardToFolderActionFactory;
import app.data.ops.BoardToFolderInjector;
import app.data.ops.DeleteBoardTask;
import app.data.ops.DeleteBoardTaskFactory;
import app.data.ops.DeleteBoardTaskInjector;
import app.data.ops.DeleteFolderUseCase;
import app.data.ops.DeleteFolderUseCaseFactory;
import app.data.ops.DeleteFolderUseCaseInjector;
import app.data.ops.EditPlayerAction;
import app.data.ops.EditPlayerActionFactory;
import app.data.ops.EditPlayerActionInjector;
import app.data.ops.FolderAddAction;
import app.data.ops.FolderAddActionFactory;
import app.data.ops.FolderAddActionInjector;
import app.data.ops.GetPlayerTask;
import app.data.ops.GetPlayerTaskFactory;
import app.data.ops.GetPlayerTaskInjector;
import app.data.ops.GetPositionTask;
import app.data.ops.GetPositionTaskFactory;
import app.data.ops.GetPositionTaskInjector;
import app.data.ops.LoadAllTask;
import app.data.ops.LoadAllTaskFactory;
import app.data.ops.LoadAllTaskInjector;
import app.data.ops.LoadMyAppsTask;
import app.data.ops.LoadPositionsTask;
import app.data.ops.PlayerAddAction;
import app.data.ops.PlayerAddActionFactory;
import app.data.ops.PlayerAddActionInjector;
import app.data.ops.PlayerInsertAction;
import app.data.ops.PlayerInsertActionFactory;
import app.data.ops.PlayerInsertActionInjector;
import app.data.ops.PlayerListLoader;
import app.data.ops.PresenterFactory;
import app.data.ops.ReorderPlayersTask;
import app.data.ops.ReorderPlayersTaskFactory;
import app.data.ops.ReorderPlayersTaskInjector;
import app.data.ops.TacticsLoadUseCase;
import app.data.ops.TeamLoadUseCase;
import app.data.ops.TeamLoadUseCaseFactory;
import app.data.ops.TeamLoadUseCaseInjector;
import app.data.ops.TeamTaskBase;
import app.data.ops.TeamTaskBaseFactory;
import app.data.ops.TeamTaskBaseInjector;
import app.data.ops.UpdatePlayerAction;
import app.data.ops.UpdatePlayerActionFactory;
import app.data.ops.UpdatePlayerActionInjector;

import app.di.AddFolderDialogFragmentComponent;
import app.di.AddNewPositionFragmentComponent;
import app.di.AddNewTeamFragmentComponent;
import app.di.AddPlayerFragmentComponent;
import app.di.AppModule;
import app.di.AppPrefsProviderFactory;
import app.di.BoardChooserDialogFragmentComponent;
import app.di.BoardDetailsFragmentComponent;
import app.di.BoardHistoryProviderFactory;
import app.di.BoardListDialogFragmentComponent;
import app.di.BoardsFragmentComponent;
import app.di.CategorizedBoardsFragmentComponent;
import app.di.CategorizedBoardsListFragmentComponent;
import app.di.ContextProviderFactory;
import app.di.DatabaseHelperProviderFactory;
import app.di.DbOperationsProviderFactory;
import app.di.FoldersListFragmentComponent;
import app.di.FoldersSelectionFragmentComponent;
import app.di.InjectorExtra;
import app.di.IntPrefsProviderFactory;
import app.di.MainActivityModule;
import app.di.MoreAppsFragmentComponent;
import app.di.MoreSettingsFragmentComponent;
import app.di.MyAppsAssetLoaderProviderFactory;
import app.di.RosterFragmentComponent;
import app.di.SaveEditBoardDialogFragmentComponent;
import app.di.SaveEditNoteDialogFragmentComponent;
import app.di.SettingsPreferencesProviderFactory;
import app.di.SettingsStoreProviderFactory;
import app.di.TacticsAssetLoaderProviderFactory;
import app.di.TacticsFragmentComponent;
import app.di.TeamPickerDialogFragmentComponent;
import app.di.TeamPlayerCountPickerDialogFragmentComponent;
import app.di.TeamPlayersListFragmentComponent;
import app.di.TeamShapesPickerDialogFragmentComponent;
import app.di.TeamsSettingsFragmentComponent;
import app.di.UserSessionPreferencesProviderFactory;

import board.editor.BoardEditorPresenter;
import board.editor.BoardHistory;
import board.editor.FolderPresenter;
import board.editor.ObjectPresenter;

import boards.BoardsHelper;
import boards.BoardsPresenter;
import chooser.BoardChooserPresenter;
import details.BoardDetailsPresenter;
import executor.AsyncExecutor;
import executor.AsyncExecutorFactory;
import folders.FoldersPresenter;
import messaging.Messenger;
import moreapps.MoreAppsPresenter;
import positions.AddPositionPresenter;
import repository.BoardEntryRepository;
import repository.BoardEntryRepositoryFactory;
import repository.BoardEntryRepositoryInjector;
import repository.BoardRepositoryFactory;
import repository.PlayerOnBoardRepository;
import tactics.TacticsPresenter;
import teams.AddTeamPresenter;

import ui.home.FragmentInjector;
import ui.home.RosterFragment;
import ui.home.TeamPresenter;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.app.AppMembersInjector;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.ui.MainActivity;
import com.ralsarex.coachboardhockey.ui.MainActivityMembersInjector;
import com.ralsarex.coachboardhockey.ui.board_details.BoardDetailsFragment;
import com.ralsarex.coachboardhockey.ui.board_details.BoardDetailsFragmentMembersInjector;
import com.ralsarex.coachboardhockey.ui.folders.AddFolderDialogFragment;
import com.ralsarex.coachboardhockey.ui.folders.AddFolderDialogFragmentInjector;
import com.ralsarex.coachboardhockey.ui.folders.FoldersListFragment;
import com.ralsarex.coachboardhockey.ui.folders.FoldersListFragmentInjector;
import com.ralsarex.coachboardhockey.ui.main_board.BoardDialogInjector;
import com.ralsarex.coachboardhockey.ui.main_board.NoteDialogInjector;
import com.ralsarex.coachboardhockey.ui.main_board.SaveEditBoardDialogFragment;
import com.ralsarex.coachboardhockey.ui.main_board.SaveEditNoteDialogFragment;
import com.ralsarex.coachboardhockey.ui.more_apps.MoreAppsFragment;
import com.ralsarex.coachboardhockey.ui.more_apps.MoreAppsFragmentInjector;
import com.ralsarex.coachboardhockey.ui.more_apps.utils.MyAppsAssetLoader;
import com.ralsarex.coachboardhockey.ui.positions.add_position.AddNewPositionFragment;
import com.ralsarex.coachboardhockey.ui.positions.add_position.AddNewPositionFragmentInjector;
import com.ralsarex.coachboardhockey.ui.saved_boards.BoardListDialogFragment;
import com.ralsarex.coachboardhockey.ui.saved_boards.BoardListDialogFragmentInjector;
import com.ralsarex.coachboardhockey.ui.saved_boards.BoardsFragment;
import com.ralsarex.coachboardhockey.ui.saved_boards.BoardsFragmentInjector;
import com.ralsarex.coachboardhockey.ui.saved_boards.CategorizedBoardsFragment;
import com.ralsarex.coachboardhockey.ui.saved_boards.CategorizedBoardsFragmentInjector;
import com.ralsarex.coachboardhockey.ui.saved_boards.CategorizedBoardsListFragment;
import com.ralsarex.coachboardhockey.ui.saved_boards.CategorizedBoardsListFragmentInjector;
import com.ralsarex.coachboardhockey.ui.saved_boards.FoldersSelectionFragment;
import com.ralsarex.coachboardhockey.ui.saved_boards.FoldersSelectionFragmentInjector;
import com.ralsarex.coachboardhockey.ui.saved_boards.dialog.BoardChooserDialogFragment;
import com.ralsarex.coachboardhockey.ui.saved_boards.dialog.BoardChooserDialogInjector;
import com.ralsarex.coachboardhockey.ui.settings.MoreSettingsFragment;
import com.ralsarex.coachboardhockey.ui.settings.MoreSettingsFragmentAccessor;
import com.ralsarex.coachboardhockey.ui.settings.TeamsSettingsFragment;
import com.ralsarex.coachboardhockey.ui.settings.TeamsSettingsInjector;
import com.ralsarex.coachboardhockey.ui.tactics.TacticsFragment;
import com.ralsarex.coachboardhockey.ui.tactics.TacticsFragmentInjector;
import com.ralsarex.coachboardhockey.ui.tactics.utils.TacticsAssetLoader;
import com.ralsarex.coachboardhockey.ui.teams.TeamPickerDialogFragment;
import com.ralsarex.coachboardhockey.ui.teams.TeamPickerDialogFragmentInjector;
import com.ralsarex.coachboardhockey.ui.teams.TeamPlayerCountPickerDialogFragment;
import com.ralsarex.coachboardhockey.ui.teams.TeamPlayerCountPickerDialogFragmentInjector;
import com.ralsarex.coachboardhockey.ui.teams.TeamShapesPickerDialogFragment;
import com.ralsarex.coachboardhockey.ui.teams.TeamShapesPickerDialogFragmentInjector;
import com.ralsarex.coachboardhockey.ui.teams.add_team.AddNewTeamFragment;
import com.ralsarex.coachboardhockey.ui.teams.add_team.AddNewTeamFragmentInjector;
import com.ralsarex.coachboardhockey.ui.teams.team_players.AddPlayerFragment;
import com.ralsarex.coachboardhockey.ui.teams.team_players.AddPlayerFragmentInjector;
import com.ralsarex.coachboardhockey.ui.teams.team_players.AddPlayerPresenter;
import com.ralsarex.coachboardhockey.ui.teams.team_players.AddPlayerPresenterInjector;
import com.ralsarex.coachboardhockey.ui.teams.team_players.TeamPlayersListFragment;
import com.ralsarex.coachboardhockey.ui.teams.team_players.TeamPlayersListFragmentInjector;
import com.ralsarex.coachboardhockey.ui.teams.team_players.TeamPlayersPresenter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component of the application: holds the app-wide providers and builds the injectors
 * for {@link MainActivity} and its fragments.
 */
public final class AppComponent implements AppInjector {
    /**
     * Anonymous, uncached provider that returns a new MainActivitySubcomponentFactory on every
     * get. The same provider is registered for MainActivity.class in the activity-level map and
     * again in the fragment-level map.
     */
    private Provider mainActivitySubcomponentFactoryProvider;

    /**
     * Wrapped in DoubleCheck, so the first get asks the module for the SettingsStore and every
     * later get returns that same object. Repositories, presenters, the controller and several
     * fragments therefore all work on one store.
     */
    private Provider settingsStoreProvider;

    /**
     * Single instance through DoubleCheck. In this component it is read only while building
     * boardStateLoaderProvider.
     */
    private Provider dbOperationsProvider;

    /**
     * The one DatabaseHelper behind every task, action, use case and repository built here.
     * Because DoubleCheck memoizes it, each inject helper that calls get receives the identical
     * helper object.
     */
    private Provider databaseHelperProvider;

    /**
     * Must stay the object returned by BoardRepositoryFactory.create. initialize casts it back to
     * BoardRepositoryFactory and would throw ClassCastException otherwise.
     */
    private Provider repositoryProvider;

    /**
     * Not wrapped in DoubleCheck, so this code adds no caching; whether each get yields a new
     * loader is up to its factory. Its only consumer here is the BoardController provider.
     */
    private Provider boardStateLoaderProvider;

    /**
     * Feeds only boardSnapshotLoaderProvider. Code that needs a BoardEntryRepository directly goes
     * through createBoardEntryRepository instead, which builds a new repository on each call
     * rather than using this provider.
     */
    private Provider boardEntryRepositoryProvider;

    /**
     * Combines an executor factory, both board repositories, the settings store and the database
     * helper. Its only consumer is the BoardController provider.
     */
    private Provider boardSnapshotLoaderProvider;

    /**
     * Built from repositoryProvider alone and passed on only to BoardControllerFactory.
     */
    private Provider boardSubstitutionLoaderProvider;

    /**
     * Factory-backed provider used only by BoardController. The GetPlayerTask objects that
     * presenters receive come from createGetPlayerTask, not from this provider.
     */
    private Provider getPlayerTaskProvider;

    /**
     * Single Context from the module. It is the root input for the user-session and settings
     * preferences and for both asset loaders.
     */
    private Provider contextProvider;

    /**
     * Built from contextProvider, which comes from ContextProviderFactory. It feeds
     * appPrefsProvider, which yields AppPrefs.
     */
    private Provider userSessionPreferencesProvider;

    /**
     * Single AppPrefs shared by the activity, the board editor presenter, the team players
     * presenter and several fragments, because DoubleCheck returns the first instance every time.
     */
    private Provider appPrefsProvider;

    /**
     * Built by PresenterFactory from an executor factory, the settings store, AppPrefs and the
     * database helper. BoardControllerFactory receives it as its fifth argument.
     */
    private Provider boardCreateUseCaseProvider;

    /**
     * Must stay the object returned by BoardSaveUseCaseProvider.create. initialize casts it back
     * to BoardSaveUseCaseProvider.
     */
    private Provider boardSaveUseCaseProvider;

    /**
     * One BoardController for the whole app. Every BoardEditorPresenter built for a MainActivity
     * receives this same controller, so a recreated activity keeps working against the controller
     * the previous one used.
     */
    private Provider boardControllerProvider;

    /**
     * One BoardHistory from the module, shared by every BoardEditorPresenter in the same way as
     * the controller.
     */
    private Provider boardHistoryProvider;

    /**
     * Single preferences object built from the Context. Its only consumer is intPrefsProvider.
     */
    private Provider settingsPreferencesProvider;

    /**
     * Yields IntPrefs, built from settingsPreferencesProvider.
     */
    private Provider intPrefsProvider;

    /**
     * Single MyAppsAssetLoader that every LoadMyAppsTask built for MoreAppsFragment receives.
     */
    private Provider moreAppsProvider;

    /**
     * Single TacticsAssetLoader that every TacticsLoadUseCase built for TacticsFragment receives.
     */
    private Provider tacticsAssetLoaderProvider;

    /**
     * Static accessors like this one let the inner subcomponents reach the outer providers: this
     * one returns the BoardController provider.
     */
    static Provider provideBoardControllerProvider(AppComponent c) {
        return c.boardControllerProvider;
    }

    /**
     * Lets MainActivitySubcomponent put this same factory provider into its fragment map, so
     * MainActivity.class also resolves at the fragment level.
     */
    static Provider provideActivityProvider(AppComponent c) {
        return c.mainActivitySubcomponentFactoryProvider;
    }

    /**
     * Returns the BoardHistory provider.
     */
    static Provider provideBoardHistoryProvider(AppComponent c) {
        // Returns the DoubleCheck provider itself. Callers call get on it and receive the one
        // BoardHistory.
        return c.boardHistoryProvider;
    }

    /**
     * Returns the provider rather than the store. Each caller must call get and cast the result to
     * SettingsStore, and every such get yields the same instance.
     */
    static Provider provideSettingsStoreProvider(AppComponent c) {
        return c.settingsStoreProvider;
    }

    /**
     * Returns the provider field rather than a helper. Callers call get and cast to
     * DatabaseHelper.
     */
    static Provider provideDatabaseHelperProvider(AppComponent c) {
        return c.databaseHelperProvider;
    }

    /**
     * Provider of the single MyAppsAssetLoader. Callers cast the value from get.
     */
    static Provider provideMoreAppsProvider(AppComponent c) {
        return c.moreAppsProvider;
    }

    /**
     * Provider of the single IntPrefs. MainActivity is its only reader here.
     */
    static Provider provideIntPrefsProvider(AppComponent c) {
        return c.intPrefsProvider;
    }

    /**
     * Provider of the single TacticsAssetLoader, read only by the tactics subcomponent.
     */
    static Provider provideTacticsAssetLoaderProvider(AppComponent c) {
        return c.tacticsAssetLoaderProvider;
    }

    /**
     * Provider of the single AppPrefs. Several subcomponents cast its get result to AppPrefs.
     */
    static Provider provideAppPrefsProvider(AppComponent c) {
        return c.appPrefsProvider;
    }

    /**
     * Unlike the provide accessors above, this one and the three below return a newly built object
     * on every call, not a shared provider.
     */
    static BoardEntryRepository getBoardEntryRepository(AppComponent c) {
        return c.createBoardEntryRepository();
    }

    /**
     * Each call yields a new BoardSaveUseCase with its own AsyncExecutor and the shared
     * DatabaseHelper already set.
     */
    static BoardSaveUseCase getBoardSaveUseCase(AppComponent c) {
        return c.createBoardSaveUseCase();
    }

    /**
     * Each call yields a new GetPlayerTask that holds its own new PlayerOnBoardRepository.
     */
    static GetPlayerTask getPlayerTask(AppComponent c) {
        return c.createGetPlayerTask();
    }

    /**
     * Each call builds a new PlayerOnBoardRepository. Two calls give two distinct repositories
     * that still share the single SettingsStore and DatabaseHelper.
     */
    static PlayerOnBoardRepository getTeamRepo(AppComponent c) {
        return c.createBoardRepo();
    }

    /**
     * Returns a new builder for this component.
     */
    public static AppInjector.Builder builder() {
        // Callers must set both application and appModule before build, or build throws.
        return new Builder();
    }

    /**
     * Private, so Builder.build is the only way in, and build has already rejected a missing
     * module or application. All app-wide providers are assigned by the time the constructor
     * returns.
     */
    private AppComponent(AppModule appModuleParam, Application applicationParam) {
        initialize(appModuleParam, applicationParam);
    }

    /**
     * Entry point for the App. Only its android injector is set, and the injector comes from
     * createActivityInjector.
     */
    @Override
    public void inject(App instance) {
        injectApp(instance);
    }

    private BoardEntryRepository createBoardEntryRepository() {
        // newInstance creates the repository first, and injectBoardEntryRepository then sets the
        // shared DatabaseHelper on it. Callers therefore never see a repository without its
        // helper.
        return injectBoardEntryRepository(BoardEntryRepositoryFactory.newInstance());
    }

    private BoardSaveUseCase createBoardSaveUseCase(){
        // The DatabaseHelper is set after construction, so the use case is complete only once
        // injectBoardSaveUseCase returns.
        return injectBoardSaveUseCase(BoardSaveUseCaseProvider.createBoardSaveUseCase(new AsyncExecutor()));
    }

    private GetPlayerTask createGetPlayerTask(){
        // The task gets a new AsyncExecutor and a new PlayerOnBoardRepository from
        // createBoardRepo, and injectGetPlayerTask then sets the shared DatabaseHelper on it. The
        // repository and the task end up holding the same helper instance.
        return injectGetPlayerTask(GetPlayerTaskFactory.newInstance(new AsyncExecutor(), createBoardRepo()));
    }

    private PlayerOnBoardRepository createBoardRepo(){
        // The casts fix the provider types. settingsStoreProvider must yield a SettingsStore and
        // databaseHelperProvider a DatabaseHelper, or this throws ClassCastException.
        return new PlayerOnBoardRepository((SettingsStore) settingsStoreProvider.get(), (DatabaseHelper) databaseHelperProvider.get());
    }

    /**
     * Creates the application-wide providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final Application applicationParam) {
        // This provider is not cached: each get returns a new factory. The factory is an inner
        // class, so it carries a reference to this AppComponent and can reach every provider
        // field.
        this.mainActivitySubcomponentFactoryProvider =
                new Provider() {
                    @Override
                    public InjectorExtra.Builder get() {
                        return new MainActivitySubcomponentFactory();
                    }};
        // DoubleCheck makes this provider lazy and memoizing. The module is asked for the store
        // only on the first get, in a thread-safe way, and that result is returned from then on.
        this.settingsStoreProvider =
                DoubleCheck.provider(SettingsStoreProviderFactory.create(appModuleParam));
        // Same single-instance rule as the store. The operations object is not created until the
        // state loader first needs it.
        this.dbOperationsProvider =
                DoubleCheck.provider(DbOperationsProviderFactory.create(appModuleParam));
        // The helper is not created during initialize, only on the first get from some injection
        // or loader.
        this.databaseHelperProvider =
                DoubleCheck.provider(DatabaseHelperProviderFactory.create(appModuleParam));
        // Needs settingsStoreProvider and databaseHelperProvider, both assigned above.
        this.repositoryProvider = BoardRepositoryFactory.create(settingsStoreProvider, databaseHelperProvider);
        // Depends on dbOperationsProvider, repositoryProvider and settingsStoreProvider. The cast
        // requires repositoryProvider to be the BoardRepositoryFactory created on the previous
        // line.
        this.boardStateLoaderProvider =  BoardStateLoaderFactory.create(dbOperationsProvider, (BoardRepositoryFactory) repositoryProvider, settingsStoreProvider);
        // Needs only the database helper, and is read by the snapshot loader assignment on the
        // next line, so it must stay above it.
        this.boardEntryRepositoryProvider = BoardEntryRepositoryFactory.create(databaseHelperProvider);
        // Takes its own AsyncExecutorFactory from a separate create call. Each loader and use case
        // here calls AsyncExecutorFactory.create itself instead of sharing one factory.
        this.boardSnapshotLoaderProvider = BoardSnapshotLoaderFactory.create(AsyncExecutorFactory.create(), boardEntryRepositoryProvider, repositoryProvider, settingsStoreProvider, databaseHelperProvider);
        // Needs repositoryProvider, so it must follow that assignment.
        this.boardSubstitutionLoaderProvider = BoardSubstitutionLoaderFactory.create(repositoryProvider);
        // Has the same inputs as createGetPlayerTask but receives the repository and the helper as
        // providers at creation, whereas that method sets the helper after construction.
        this.getPlayerTaskProvider = GetPlayerTaskFactory.create(AsyncExecutorFactory.create(), repositoryProvider, databaseHelperProvider);
        // Must come before userSessionPreferencesProvider, settingsPreferencesProvider,
        // moreAppsProvider and tacticsAssetLoaderProvider, which all take it as input.
        this.contextProvider =
                DoubleCheck.provider(ContextProviderFactory.create(appModuleParam));
        // Created on first get from the module and the shared Context.
        this.userSessionPreferencesProvider =
                DoubleCheck.provider(UserSessionPreferencesProviderFactory.create(appModuleParam, contextProvider));
        // Depends on userSessionPreferencesProvider. It must stay below the assignment above.
        this.appPrefsProvider =
                DoubleCheck.provider(
                        AppPrefsProviderFactory.create(appModuleParam, userSessionPreferencesProvider));
        // Needs appPrefsProvider, so it must follow that assignment.
        this.boardCreateUseCaseProvider = PresenterFactory.create(AsyncExecutorFactory.create(), settingsStoreProvider, appPrefsProvider, databaseHelperProvider);
        // Must be assigned before boardControllerProvider, which casts this value back to
        // BoardSaveUseCaseProvider and passes it on.
        this.boardSaveUseCaseProvider = BoardSaveUseCaseProvider.create(AsyncExecutorFactory.create(), databaseHelperProvider);
        // This is the widest dependency here: it takes seven earlier providers. It has to remain
        // below every one of them. It also casts boardSaveUseCaseProvider back to
        // BoardSaveUseCaseProvider.
        this.boardControllerProvider = DoubleCheck.provider(BoardControllerFactory.create(boardStateLoaderProvider, boardSnapshotLoaderProvider, boardSubstitutionLoaderProvider, getPlayerTaskProvider, boardCreateUseCaseProvider, (BoardSaveUseCaseProvider) boardSaveUseCaseProvider, settingsStoreProvider));
        // BoardHistory depends only on the module, so its place after the controller is fine:
        // nothing in initialize reads it.
        this.boardHistoryProvider = DoubleCheck.provider(BoardHistoryProviderFactory.create(appModuleParam));
        this.settingsPreferencesProvider =
                DoubleCheck.provider(SettingsPreferencesProviderFactory.create(appModuleParam, contextProvider));
        // Depends on settingsPreferencesProvider, assigned just above.
        this.intPrefsProvider = DoubleCheck.provider(IntPrefsProviderFactory.create(appModuleParam, settingsPreferencesProvider));
        // Reads contextProvider, which is assigned earlier. This asset loader is built once, on
        // its first get.
        this.moreAppsProvider = DoubleCheck.provider(MyAppsAssetLoaderProviderFactory.create(appModuleParam, contextProvider));
        // Also built from the module and the shared Context, and memoized like the other asset
        // loader.
        this.tacticsAssetLoaderProvider = DoubleCheck.provider(TacticsAssetLoaderProviderFactory.create(appModuleParam, contextProvider));
    }

    /**
     * Passes the App through AppMembersInjector, which sets its android injector, and returns the
     * same App instance.
     */
    @SuppressWarnings("unchecked")
    private App injectApp(App instance) {
        AppMembersInjector.injectAndroidInjector(instance, createActivityInjector());
        return instance;
    }

    private DispatchingAndroidInjector createActivityInjector() {
        // A new dispatching injector is built on each App injection, from the map below and
        // Collections.emptyMap().
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    private Map activityInjectorMap() {
        // Only MainActivity is registered at this level. Any other activity class finds no entry,
        // and DispatchingAndroidInjector.inject then throws IllegalArgumentException. singletonMap
        // is immutable, so no entry can be added later.
        return Collections.singletonMap(MainActivity.class, mainActivitySubcomponentFactoryProvider);
    }

    /**
     * Sets the DatabaseHelper after construction. Until this method returns, the repository has no
     * database.
     */
    private BoardEntryRepository injectBoardEntryRepository(BoardEntryRepository instance) {
        BoardEntryRepositoryInjector.injectDatabase(instance, (DatabaseHelper)databaseHelperProvider.get());
        return instance;
    }

    /**
     * Same post-construction step for the save use case, with the same shared helper that every
     * other operation here receives.
     */
    private BoardSaveUseCase injectBoardSaveUseCase(BoardSaveUseCase instance) {
        BoardSaveUseCaseInjector.injectDatabase(instance, (DatabaseHelper)databaseHelperProvider.get());
        return instance;
    }

    /**
     * Sets the helper on the task. The PlayerOnBoardRepository inside the task was already built
     * with this same helper.
     */
    private GetPlayerTask injectGetPlayerTask(GetPlayerTask instance) {
        GetPlayerTaskInjector.injectDatabaseHelper(instance, (DatabaseHelper)databaseHelperProvider.get());
        return instance;
    }

    /**
     * Collects the two required inputs. Setters may be called in any order, and calling one twice
     * replaces the earlier value.
     */
    private static final class Builder implements AppInjector.Builder {
        private AppModule appModule;

        private Application application;

        @Override
        public AppInjector build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type if its
            // setter was never called. Application is checked first, so when both are missing the
            // error names Application.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // Only reached when both inputs are present, so initialize never sees a null module.
            return new AppComponent(appModule, application);
        }

        @Override
        public Builder appModule(AppModule appModule) {
            // The module is stored only after passing through Preconditions.checkNotNull.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        @Override
        public Builder application(Application application) {
            // The application is stored only after passing through Preconditions.checkNotNull.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    /**
     * Turns a MainActivity into its subcomponent. DispatchingAndroidInjector calls create with the
     * activity being injected and then calls inject on the result.
     */
    private final class MainActivitySubcomponentFactory
            implements InjectorExtra.Builder {

        @Override
        public AndroidInjector create(Object instance) {
            // The cast throws ClassCastException for anything other than a MainActivity. Both maps
            // register this factory only under MainActivity.class, so only such instances are
            // dispatched here.
            return newSubcomponent((MainActivity) instance);
        }

        public InjectorExtra newSubcomponent(MainActivity activity) {
            // A null activity fails here with NullPointerException before any subcomponent state
            // is created.
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponent(activity);
        }
    }

    /**
     * Per-activity scope: one instance per MainActivity injection, holding that activity and 23
     * fragment factory providers. As an inner class it reaches the app-wide providers through
     * AppComponent.this.
     */
    private final class MainActivitySubcomponent
            implements InjectorExtra {
        /**
         * The activity this subcomponent was created for. It is used only to build Messenger
         * objects through provideAppCompatActivity.
         */
        private final MainActivity activity;

        /**
         * Each of these 23 fields is filled by initializeProviders with an anonymous provider that
         * returns a new fragment subcomponent factory on each get. createFragmentInjectorMap reads
         * them all.
         */
        private Provider moreAppsFactoryProvider;

        private Provider foldersSelectionFactoryProvider;

        private Provider boardChooserDialogFactoryProvider;

        private Provider boardsFactoryProvider;

        private Provider teamsSettingsFactoryProvider;

        private Provider moreSettingsFactoryProvider;

        private Provider teamPlayersListFactoryProvider;

        private Provider teamPickerFactoryProvider;

        private Provider teamPlayerCountPickerFactoryProvider;

        private Provider teamShapesPickerFactoryProvider;

        private Provider tacticsFactoryProvider;

        private Provider categorizedBoardsFactoryProvider;

        private Provider foldersListFactoryProvider;

        private Provider addNewPositionFactoryProvider;

        private Provider rosterFactoryProvider;

        private Provider addFolderDialogFactoryProvider;

        private Provider addNewTeamFactoryProvider;

        private Provider addPlayerFactoryProvider;

        private Provider saveEditBoardDialogFactoryProvider;

        private Provider boardDetailsFactoryProvider;

        private Provider saveEditNoteDialogFactoryProvider;

        private Provider boardListDialogFactoryProvider;

        private Provider categorizedBoardsListFactoryProvider;

        /**
         * initializeProviders runs inside the constructor, so every factory provider is set before
         * inject can build the fragment map from them. If it ran later, the map would hold nulls.
         */
        private MainActivitySubcomponent(MainActivity activityParam) {
            this.activity = activityParam;
            initializeProviders(activityParam);
        }

        /**
         * Static route that lets the fragment subcomponents reach createMessenger. Each call
         * builds a new Messenger.
         */
        static Messenger getMessenger(MainActivitySubcomponent c) {
            return c.createMessenger();
        }

        private AppCompatActivity provideAppCompatActivity() {
            // Passes the stored activity to MainActivityModule.provideAppCompatActivity. The
            // result feeds each new Messenger.
            return MainActivityModule.provideAppCompatActivity(activity);
        }

        /**
         * Builds a new presenter on each activity injection, but its four collaborators are shared
         * singletons. Presenters built for two successive MainActivity instances therefore see the
         * same controller, history, store and preferences.
         */
        private BoardEditorPresenter createBoardEditorPresenter() {
            // All four dependencies come from app-wide providers. The casts fix their types:
            // SettingsStore, BoardController, BoardHistory and AppPrefs.
            return new BoardEditorPresenter((SettingsStore) provideSettingsStoreProvider(AppComponent.this).get(), (BoardController) provideBoardControllerProvider(AppComponent.this).get(), (BoardHistory) provideBoardHistoryProvider(AppComponent.this).get(), (AppPrefs) provideAppPrefsProvider(AppComponent.this).get());
        }

        /**
         * Same shape as the app-level injector: class-keyed factory providers plus an empty
         * string-keyed map. A new one is built on each MainActivity injection.
         */
        private DispatchingAndroidInjector createFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(createFragmentInjectorMap(), Collections.emptyMap());
        }

        private Map createFragmentInjectorMap() {
            // The size hint 24 equals the number of f(...) entries, including the
            // MainActivity.class entry. Keep the two in step when adding or removing a fragment.
            // Each entry maps a class to the provider of its subcomponent factory.
            return MapBuilder.newMapBuilder(24).put(MainActivity.class, provideActivityProvider(AppComponent.this)).put(MoreAppsFragment.class, moreAppsFactoryProvider).put(FoldersSelectionFragment.class, foldersSelectionFactoryProvider).put(BoardChooserDialogFragment.class, boardChooserDialogFactoryProvider).put(BoardsFragment.class, boardsFactoryProvider).put(TeamsSettingsFragment.class, teamsSettingsFactoryProvider).put(MoreSettingsFragment.class, moreSettingsFactoryProvider).put(TeamPlayersListFragment.class, teamPlayersListFactoryProvider).put(TeamPickerDialogFragment.class, teamPickerFactoryProvider).put(TeamPlayerCountPickerDialogFragment.class, teamPlayerCountPickerFactoryProvider).put(TeamShapesPickerDialogFragment.class, teamShapesPickerFactoryProvider).put(TacticsFragment.class, tacticsFactoryProvider).put(CategorizedBoardsFragment.class, categorizedBoardsFactoryProvider).put(FoldersListFragment.class, foldersListFactoryProvider).put(AddNewPositionFragment.class, addNewPositionFactoryProvider).put(RosterFragment.class, rosterFactoryProvider).put(AddFolderDialogFragment.class, addFolderDialogFactoryProvider).put(AddNewTeamFragment.class, addNewTeamFactoryProvider).put(AddPlayerFragment.class, addPlayerFactoryProvider).put(SaveEditBoardDialogFragment.class, saveEditBoardDialogFactoryProvider).put(BoardDetailsFragment.class, boardDetailsFactoryProvider).put(SaveEditNoteDialogFragment.class, saveEditNoteDialogFactoryProvider).put(BoardListDialogFragment.class, boardListDialogFactoryProvider).put(CategorizedBoardsListFragment.class, categorizedBoardsListFactoryProvider).build();
        }

        /**
         * Each call wraps the same activity in a new Messenger. The activity itself and the
         * FoldersSelection, TeamsSettings and Roster fragments each receive their own instance.
         */
        private Messenger createMessenger() {
            return new Messenger(provideAppCompatActivity());
        }

        /**
         * Only assigns providers. No fragment factory object exists until a fragment injection
         * calls get on one of them.
         */
        @SuppressWarnings("unchecked")
        private void initializeProviders(final MainActivity activityParam) {
            // None of these anonymous providers is cached, so each fragment injection receives a
            // new factory. The factory classes have no fields of their own and work only through
            // the enclosing subcomponent.
            this.moreAppsFactoryProvider =
                    new Provider() {
                        @Override
                        public MoreAppsFragmentComponent.Builder get() {
                            return new MoreAppsSubcomponentFactory();
                        }};
            this.foldersSelectionFactoryProvider =
                    new Provider() {
                        @Override
                        public FoldersSelectionFragmentComponent.Builder get() {
                            return new FoldersSelectionSubcomponentFactory();
                        }};
            this.boardChooserDialogFactoryProvider =
                    new Provider() {
                        @Override
                        public BoardChooserDialogFragmentComponent.Builder get() {
                            return new BoardChooserDialogSubcomponentFactory();
                        }};
            this.boardsFactoryProvider =
                    new Provider() {
                        @Override
                        public BoardsFragmentComponent.Builder get() {
                            return new BoardsSubcomponentFactory();
                        }};
            this.teamsSettingsFactoryProvider =
                    new Provider() {
                        @Override
                        public TeamsSettingsFragmentComponent.Builder get() {
                            return new TeamsSettingsSubcomponentFactory();
                        }};
            this.moreSettingsFactoryProvider =
                    new Provider() {
                        @Override
                        public MoreSettingsFragmentComponent.Builder get() {
                            return new MoreSettingsSubcomponentFactory();
                        }};
            this.teamPlayersListFactoryProvider =
                    new Provider() {
                        @Override
                        public TeamPlayersListFragmentComponent.Builder get() {
                            return new TeamPlayersListSubcomponentFactory();
                        }};
            this.teamPickerFactoryProvider =
                    new Provider() {
                        @Override
                        public TeamPickerDialogFragmentComponent.Builder get() {
                            return new TeamPickerSubcomponentFactory();
                        }};
            this.teamPlayerCountPickerFactoryProvider =
                    new Provider() {
                        @Override
                        public TeamPlayerCountPickerDialogFragmentComponent.Builder get() {
                            return new TeamPlayerCountPickerSubcomponentFactory();
                        }};
            this.teamShapesPickerFactoryProvider =
                    new Provider() {
                        @Override
                        public TeamShapesPickerDialogFragmentComponent.Builder get() {
                            return new TeamShapesPickerSubcomponentFactory();
                        }};
            this.tacticsFactoryProvider =
                    new Provider() {
                        @Override
                        public TacticsFragmentComponent.Builder get() {
                            return new TacticsSubcomponentFactory();
                        }};
            this.categorizedBoardsFactoryProvider =
                    new Provider() {
                        @Override
                        public CategorizedBoardsFragmentComponent.Builder get() {
                            return new CategorizedBoardsSubcomponentFactory();
                        }};
            this.foldersListFactoryProvider =
                    new Provider() {
                        @Override
                        public FoldersListFragmentComponent.Builder get() {
                            return new FoldersListSubcomponentFactory();
                        }};
            this.addNewPositionFactoryProvider =
                    new Provider() {
                        @Override
                        public AddNewPositionFragmentComponent.Builder get() {
                            return new AddNewPositionSubcomponentFactory();
                        }};
            this.rosterFactoryProvider =
                    new Provider() {
                        @Override
                        public RosterFragmentComponent.Builder get() {
                            return new RosterSubcomponentFactory();
                        }};
            this.addFolderDialogFactoryProvider =
                    new Provider() {
                        @Override
                        public AddFolderDialogFragmentComponent.Builder get() {
                            return new AddFolderDialogSubcomponentFactory();
                        }};
            this.addNewTeamFactoryProvider =
                    new Provider() {
                        @Override
                        public AddNewTeamFragmentComponent.Builder get() {
                            return new AddNewTeamSubcomponentFactory();
                        }};
            this.addPlayerFactoryProvider =
                    new Provider() {
                        @Override
                        public AddPlayerFragmentComponent.Builder get() {
                            return new AddPlayerSubcomponentFactory();
                        }};
            this.saveEditBoardDialogFactoryProvider =
                    new Provider() {
                        @Override
                        public SaveEditBoardDialogFragmentComponent.Builder get() {
                            return new SaveEditBoardDialogSubcomponentFactory();
                        }};
            this.boardDetailsFactoryProvider =
                    new Provider() {
                        @Override
                        public BoardDetailsFragmentComponent.Builder get() {
                            return new BoardDetailsSubcomponentFactory();
                        }};
            this.saveEditNoteDialogFactoryProvider =
                    new Provider() {
                        @Override
                        public SaveEditNoteDialogFragmentComponent.Builder get() {
                            return new SaveEditNoteDialogSubcomponentFactory();
                        }};
            this.boardListDialogFactoryProvider =
                    new Provider() {
                        @Override
                        public BoardListDialogFragmentComponent.Builder get() {
                            return new BoardListDialogSubcomponentFactory();
                        }};
            this.categorizedBoardsListFactoryProvider =
                    new Provider() {
                        @Override
                        public CategorizedBoardsListFragmentComponent.Builder get() {
                            return new CategorizedBoardsListSubcomponentFactory();
                        }};
        }

        @Override
        public void inject(Object instance) {
            // Typed overload target. The cast throws ClassCastException for a non-MainActivity
            // instance.
            inject((MainActivity) instance);
        }

        public void inject(MainActivity activityParam) {
            injectMembers(activityParam);
        }

        /**
         * Sets five members: the fragment injector, a new BoardEditorPresenter, the shared
         * AppPrefs and IntPrefs singletons, and a new Messenger.
         */
        private MainActivity injectMembers(MainActivity instance) {
            // The fragment injector is built from the factory providers that the constructor has
            // already assigned.
            MainActivityMembersInjector.injectAndroidInjector(instance, createFragmentInjector());
            MainActivityMembersInjector.injectPresenter(instance, createBoardEditorPresenter());
            // This is the same AppPrefs instance the presenter above received, because the
            // provider is DoubleCheck-wrapped.
            MainActivityMembersInjector.injectAppPrefs(instance, (AppPrefs) provideAppPrefsProvider(AppComponent.this).get());
            // IntPrefs comes from the settings preferences, not from the user-session preferences
            // that back AppPrefs.
            MainActivityMembersInjector.injectHints(instance, (IntPrefs) provideIntPrefsProvider(AppComponent.this).get());
            // injectPremium receives a new Messenger wrapping this activity.
            MainActivityMembersInjector.injectPremium(instance, createMessenger());
            return instance;
        }

        /**
         * Same factory pattern as MainActivitySubcomponentFactory: cast, null check, then a new
         * subcomponent for each fragment instance. Every fragment factory below repeats these
         * steps for its own fragment type.
         */
        private final class MoreAppsSubcomponentFactory
                implements MoreAppsFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((MoreAppsFragment) instance);
            }

            public MoreAppsFragmentComponent newSubcomponent(MoreAppsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MoreAppsSubcomponent(fragment);
            }
        }

        /**
         * Keeps nothing from the fragment. Everything it injects comes from the enclosing
         * subcomponent or from AppComponent.
         */
        private final class MoreAppsSubcomponent
                implements MoreAppsFragmentComponent {

            private MoreAppsSubcomponent(MoreAppsFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((MoreAppsFragment) instance);
            }

            private LoadMyAppsTask createLoadMyAppsTask() {
                // A new AsyncExecutor per task, paired with the single MyAppsAssetLoader.
                return new LoadMyAppsTask(new AsyncExecutor(), (MyAppsAssetLoader) provideMoreAppsProvider(AppComponent.this).get());
            }

            private MoreAppsPresenter createPresenter() {
                // The task and the presenter are built on every injection, so a recreated
                // MoreAppsFragment gets a new presenter rather than the previous one.
                return new MoreAppsPresenter(createLoadMyAppsTask());
            }

            public void inject(MoreAppsFragment fragment) {
                injectFragment(fragment);
            }

            private MoreAppsFragment injectFragment(MoreAppsFragment instance) {
                // The presenter is the only member this subcomponent sets on the fragment.
                MoreAppsFragmentInjector.injectPresenter(instance, createPresenter());
                return instance;
            }
        }

        private final class FoldersSelectionSubcomponentFactory
                implements FoldersSelectionFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((FoldersSelectionFragment) instance);
            }

            public FoldersSelectionFragmentComponent newSubcomponent(FoldersSelectionFragment fragment) {
                // A null fragment stops here with NullPointerException.
                Preconditions.checkNotNull(fragment);
                return new FoldersSelectionSubcomponent(fragment);
            }
        }

        private final class FoldersSelectionSubcomponent
                implements FoldersSelectionFragmentComponent {

            private FoldersSelectionSubcomponent(FoldersSelectionFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((FoldersSelectionFragment) instance);
            }

            public void inject(FoldersSelectionFragment fragment) {
                injectFragment(fragment);
            }

            private FoldersSelectionFragment injectFragment(FoldersSelectionFragment instance) {
                // The fragment receives a new Messenger wrapping the host activity, distinct from
                // the one the activity itself holds.
                FoldersSelectionFragmentInjector.inject(instance, getMessenger(MainActivitySubcomponent.this));
                return instance;
            }
        }

        private final class BoardChooserDialogSubcomponentFactory
                implements BoardChooserDialogFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((BoardChooserDialogFragment) instance);
            }

            public BoardChooserDialogFragmentComponent newSubcomponent(BoardChooserDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BoardChooserDialogSubcomponent(fragment);
            }
        }

        private final class BoardChooserDialogSubcomponent
                implements BoardChooserDialogFragmentComponent {

            private BoardChooserDialogSubcomponent(BoardChooserDialogFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((BoardChooserDialogFragment) instance);
            }

            private BoardToFolderAction createBoardToFolderAction() {
                // The action is created with a new executor and gets the shared DatabaseHelper in
                // injectBoardToFolderAction before the presenter ever sees it.
                return injectBoardToFolderAction(BoardToFolderActionFactory.create(new AsyncExecutor()));
            }

            private BoardChooserPresenter createPresenter() {
                // Both collaborators are built fresh for this presenter, each with its own
                // AsyncExecutor.
                return new BoardChooserPresenter(createPlayerListLoader(), createBoardToFolderAction());
            }

            private PlayerListLoader createPlayerListLoader() {
                // The loader gets its own new BoardEntryRepository through getBoardEntryRepository.
                return new PlayerListLoader(new AsyncExecutor(), getBoardEntryRepository(AppComponent.this));
            }

            public void inject(BoardChooserDialogFragment fragment) {
                injectFragment(fragment);
            }

            private BoardToFolderAction injectBoardToFolderAction(BoardToFolderAction instance) {
                // Post-construction step. Without it the action would have no database when the
                // presenter uses it.
                BoardToFolderInjector.injectDatabase(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }

            private BoardChooserDialogFragment injectFragment(BoardChooserDialogFragment instance) {
                // Only the presenter is set. Its loader and action already carry their database
                // access.
                BoardChooserDialogInjector.injectPresenter(instance, createPresenter());
                return instance;
            }
        }

        private final class BoardsSubcomponentFactory
                implements BoardsFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((BoardsFragment) instance);
            }

            public BoardsFragmentComponent newSubcomponent(BoardsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BoardsSubcomponent(fragment);
            }
        }

        private final class BoardsSubcomponent
                implements BoardsFragmentComponent {

            private BoardsSubcomponent(BoardsFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((BoardsFragment) instance);
            }

            private BoardsPresenter createBoardsPresenter() {
                // Builds three collaborators, each with its own AsyncExecutor. The delete task and
                // the list loader each get a separate new BoardEntryRepository, because
                // getBoardEntryRepository builds one per call.
                return new BoardsPresenter(createDeleteBoardTask(), createBoardResolveUseCase(), createPlayerListLoader());
            }

            private DeleteBoardTask createDeleteBoardTask() {
                // The repository is passed to the factory, while the DatabaseHelper is set
                // afterwards by injectDeleteBoardTask.
                return injectDeleteBoardTask(DeleteBoardTaskFactory.create(new AsyncExecutor(), getBoardEntryRepository(AppComponent.this)));
            }

            private PlayerListLoader createPlayerListLoader() {
                // Same construction as the BoardChooser list loader: a new executor and a new
                // BoardEntryRepository that already has the helper set.
                return new PlayerListLoader(new AsyncExecutor(), getBoardEntryRepository(AppComponent.this));
            }

            private BoardResolveUseCase createBoardResolveUseCase() {
                // Only an executor goes in at construction. The database arrives in
                // injectBoardResolveUseCase.
                return injectBoardResolveUseCase(BoardResolveUseCaseFactory.create(new AsyncExecutor()));
            }

            public void inject(BoardsFragment fragment) {
                injectFragment(fragment);
            }

            private BoardsFragment injectFragment(BoardsFragment instance) {
                // The presenter is the only member set, and it is built anew for each
                // BoardsFragment injection.
                BoardsFragmentInjector.inject(instance, createBoardsPresenter());
                return instance;
            }

            private DeleteBoardTask injectDeleteBoardTask(DeleteBoardTask instance) {
                // Sets the shared helper on the delete task, which already holds a repository
                // bound to that same helper.
                DeleteBoardTaskInjector.injectDatabase(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }

            private BoardResolveUseCase injectBoardResolveUseCase(BoardResolveUseCase instance) {
                BoardResolveUseCaseInjector.injectDatabase(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }
        }

        private final class BoardListDialogSubcomponentFactory
                implements BoardListDialogFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((BoardListDialogFragment) instance);
            }

            public BoardListDialogFragmentComponent newSubcomponent(BoardListDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BoardListDialogSubcomponent(fragment);
            }
        }

        private final class BoardListDialogSubcomponent
                implements BoardListDialogFragmentComponent {

            private BoardListDialogSubcomponent(BoardListDialogFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((BoardListDialogFragment) instance);
            }

            /**
             * The BoardsSubcomponent constructor keeps nothing from its argument, so passing null
             * is accepted. The dialog gets its own new BoardsPresenter with fresh tasks, never the
             * one a BoardsFragment holds.
             */
            public void inject(BoardListDialogFragment fragment) {
                // The presenter is the one BoardsSubcomponent builds for BoardsFragment.
                BoardListDialogFragmentInjector.inject(fragment, new BoardsSubcomponent(null).createBoardsPresenter());
            }
        }

        private final class TeamsSettingsSubcomponentFactory
                implements TeamsSettingsFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((TeamsSettingsFragment) instance);
            }

            public TeamsSettingsFragmentComponent newSubcomponent(TeamsSettingsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TeamsSettingsSubcomponent(fragment);
            }
        }

        private final class TeamsSettingsSubcomponent
                implements TeamsSettingsFragmentComponent {

            private TeamsSettingsSubcomponent(TeamsSettingsFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((TeamsSettingsFragment) instance);
            }

            public void inject(TeamsSettingsFragment fragment) {
                injectFragment(fragment);
            }

            private TeamsSettingsFragment injectFragment(TeamsSettingsFragment instance) {
                // Four members: the shared SettingsStore, a new PlayerOnBoardRepository from
                // getTeamRepo, the shared AppPrefs, and a new Messenger.
                TeamsSettingsInjector.injectSettingsStore(instance, (SettingsStore) provideSettingsStoreProvider(AppComponent.this).get());
                // The repository is new for this fragment but reads through the same store and
                // helper as every other repository here.
                TeamsSettingsInjector.injectPlayerOnBoardRepository(instance, getTeamRepo(AppComponent.this));
                TeamsSettingsInjector.injectAppPrefs(instance, (AppPrefs) provideAppPrefsProvider(AppComponent.this).get());
                TeamsSettingsInjector.injectMessenger(instance, getMessenger(MainActivitySubcomponent.this));
                return instance;
            }
        }

        private final class MoreSettingsSubcomponentFactory
                implements MoreSettingsFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((MoreSettingsFragment) instance);
            }

            public MoreSettingsFragmentComponent newSubcomponent(MoreSettingsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MoreSettingsSubcomponent(fragment);
            }
        }

        private final class MoreSettingsSubcomponent
                implements MoreSettingsFragmentComponent {

            private MoreSettingsSubcomponent(MoreSettingsFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((MoreSettingsFragment) instance);
            }

            public void inject(MoreSettingsFragment fragment) {
                injectFragment(fragment);
            }

            private MoreSettingsFragment injectFragment(MoreSettingsFragment instance) {
                // Only AppPrefs is set, through MoreSettingsFragmentAccessor.injectHelper.
                MoreSettingsFragmentAccessor.injectHelper(instance, (AppPrefs) provideAppPrefsProvider(AppComponent.this).get());
                return instance;
            }
        }

        private final class TeamPlayersListSubcomponentFactory
                implements TeamPlayersListFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((TeamPlayersListFragment) instance);
            }

            public TeamPlayersListFragmentComponent newSubcomponent(TeamPlayersListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TeamPlayersListSubcomponent(fragment);
            }
        }

        private final class TeamPlayersListSubcomponent
                implements TeamPlayersListFragmentComponent {

            private TeamPlayersListSubcomponent(TeamPlayersListFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((TeamPlayersListFragment) instance);
            }

            private ReorderPlayersTask createReorderPlayersTask() {
                // The task is created with a new executor, and injectReorderPlayersTask then sets
                // the shared DatabaseHelper.
                return injectReorderPlayersTask(ReorderPlayersTaskFactory.create(new AsyncExecutor()));
            }

            private LoadPositionsTask createLoadPositionsTask() {
                // The repository for this task comes from getTeamRepo, so it is a new
                // PlayerOnBoardRepository over the shared store and helper.
                return new LoadPositionsTask(new AsyncExecutor(), getTeamRepo(AppComponent.this));
            }

            private TeamPlayersPresenter createPresenter() {
                // The presenter receives the SettingsStore singleton here, and the fragment
                // receives the same object through injectSettingsStore, so both see one store.
                return new TeamPlayersPresenter((SettingsStore) provideSettingsStoreProvider(AppComponent.this).get(), createReorderPlayersTask(), createLoadPositionsTask(), (AppPrefs) provideAppPrefsProvider(AppComponent.this).get());
            }

            public void inject(TeamPlayersListFragment fragment) {
                injectFragment(fragment);
            }

            private ReorderPlayersTask injectReorderPlayersTask(ReorderPlayersTask instance) {
                ReorderPlayersTaskInjector.injectDatabaseHelper(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }

            private TeamPlayersListFragment injectFragment(TeamPlayersListFragment instance) {
                // The store is set before the presenter, and both refer to the DoubleCheck
                // singleton.
                TeamPlayersListFragmentInjector.injectSettingsStore(instance, (SettingsStore) provideSettingsStoreProvider(AppComponent.this).get());
                TeamPlayersListFragmentInjector.injectPresenter(instance, createPresenter());
                return instance;
            }
        }

        private final class TeamPickerSubcomponentFactory
                implements TeamPickerDialogFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((TeamPickerDialogFragment) instance);
            }

            public TeamPickerDialogFragmentComponent newSubcomponent(TeamPickerDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TeamPickerSubcomponent(fragment);
            }
        }

        private final class TeamPickerSubcomponent
                implements TeamPickerDialogFragmentComponent {

            private TeamPickerSubcomponent(TeamPickerDialogFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((TeamPickerDialogFragment) instance);
            }

            private TeamPresenter createTeamPresenter() {
                // Built around its own new PlayerOnBoardRepository.
                return new TeamPresenter(getTeamRepo(AppComponent.this));
            }

            public void inject(TeamPickerDialogFragment fragment) {
                injectFragment(fragment);
            }

            private TeamPickerDialogFragment injectFragment(TeamPickerDialogFragment instance) {
                // getTeamRepo runs twice in this method, once for the selector and once inside
                // createTeamPresenter. The fragment and its presenter therefore hold two distinct
                // PlayerOnBoardRepository objects that share one SettingsStore and one
                // DatabaseHelper.
                TeamPickerDialogFragmentInjector.injectSelector(instance, getTeamRepo(AppComponent.this));
                TeamPickerDialogFragmentInjector.injectPresenter(instance, createTeamPresenter());
                return instance;
            }
        }

        private final class TeamPlayerCountPickerSubcomponentFactory
                implements TeamPlayerCountPickerDialogFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((TeamPlayerCountPickerDialogFragment) instance);
            }

            public TeamPlayerCountPickerDialogFragmentComponent newSubcomponent(TeamPlayerCountPickerDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TeamPlayerCountPickerSubcomponent(fragment);
            }
        }

        private final class TeamPlayerCountPickerSubcomponent
                implements TeamPlayerCountPickerDialogFragmentComponent {

            private TeamPlayerCountPickerSubcomponent(TeamPlayerCountPickerDialogFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((TeamPlayerCountPickerDialogFragment) instance);
            }

            public void inject(TeamPlayerCountPickerDialogFragment fragment) {
                injectFragment(fragment);
            }

            private TeamPlayerCountPickerDialogFragment injectFragment(TeamPlayerCountPickerDialogFragment instance) {
                // injectPresenter receives the SettingsStore singleton itself. No separate
                // presenter object is built for this dialog.
                TeamPlayerCountPickerDialogFragmentInjector.injectPresenter(instance, (SettingsStore) provideSettingsStoreProvider(AppComponent.this).get());
                return instance;
            }
        }

        private final class TeamShapesPickerSubcomponentFactory
                implements TeamShapesPickerDialogFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((TeamShapesPickerDialogFragment) instance);
            }

            public TeamShapesPickerDialogFragmentComponent newSubcomponent(TeamShapesPickerDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TeamShapesPickerSubcomponent(fragment);
            }
        }

        private final class TeamShapesPickerSubcomponent
                implements TeamShapesPickerDialogFragmentComponent {

            private TeamShapesPickerSubcomponent(TeamShapesPickerDialogFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((TeamShapesPickerDialogFragment) instance);
            }

            public void inject(TeamShapesPickerDialogFragment fragment) {
                injectFragment(fragment);
            }

            private TeamShapesPickerDialogFragment injectFragment(TeamShapesPickerDialogFragment instance) {
                // Same as the player count picker: the setter named injectPresenter is handed the
                // shared SettingsStore.
                TeamShapesPickerDialogFragmentInjector.injectPresenter(instance, (SettingsStore) provideSettingsStoreProvider(AppComponent.this).get());
                return instance;
            }
        }

        private final class TacticsSubcomponentFactory
                implements TacticsFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((TacticsFragment) instance);
            }

            public TacticsFragmentComponent newSubcomponent(TacticsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TacticsSubcomponent(fragment);
            }
        }

        private final class TacticsSubcomponent
                implements TacticsFragmentComponent {

            private TacticsSubcomponent(TacticsFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((TacticsFragment) instance);
            }

            private TacticsLoadUseCase createTacticsLoadUseCase() {
                // A new AsyncExecutor per use case, paired with the single TacticsAssetLoader.
                return new TacticsLoadUseCase(new AsyncExecutor(), (TacticsAssetLoader) provideTacticsAssetLoaderProvider(AppComponent.this).get());
            }

            private TacticsPresenter createTacticsPresenter() {
                // Built on each injection, so each TacticsFragment instance has its own presenter
                // and use case.
                return new TacticsPresenter(createTacticsLoadUseCase());
            }

            public void inject(TacticsFragment fragment) {
                injectFragment(fragment);
            }

            private TacticsFragment injectFragment(TacticsFragment instance) {
                TacticsFragmentInjector.injectPresenter(instance, createTacticsPresenter());
                return instance;
            }
        }

        private final class CategorizedBoardsSubcomponentFactory
                implements CategorizedBoardsFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((CategorizedBoardsFragment) instance);
            }

            public CategorizedBoardsFragmentComponent newSubcomponent(CategorizedBoardsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CategorizedBoardsSubcomponent(fragment);
            }
        }

        private final class CategorizedBoardsSubcomponent
                implements CategorizedBoardsFragmentComponent {

            private CategorizedBoardsSubcomponent(CategorizedBoardsFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((CategorizedBoardsFragment) instance);
            }

            public void inject(CategorizedBoardsFragment fragment) {
                injectFragment(fragment);
            }

            private CategorizedBoardsFragment injectFragment(CategorizedBoardsFragment instance) {
                // The presenter comes from the static BoardsHelper.createPresenter, not from any
                // provider of this component.
                CategorizedBoardsFragmentInjector.inject(instance, BoardsHelper.createPresenter());
                return instance;
            }
        }

        private final class CategorizedBoardsListSubcomponentFactory
                implements CategorizedBoardsListFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((CategorizedBoardsListFragment) instance);
            }

            public CategorizedBoardsListFragmentComponent newSubcomponent(CategorizedBoardsListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CategorizedBoardsListSubcomponent(fragment);
            }
        }

        private final class CategorizedBoardsListSubcomponent
                implements CategorizedBoardsListFragmentComponent {

            private CategorizedBoardsListSubcomponent(CategorizedBoardsListFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((CategorizedBoardsListFragment) instance);
            }

            public void inject(CategorizedBoardsListFragment fragment) {
                // This subcomponent also takes its presenter from BoardsHelper.createPresenter,
                // skipping the injectFragment helper that the others use.
                CategorizedBoardsListFragmentInjector.inject(fragment, BoardsHelper.createPresenter());
            }
        }

        private final class FoldersListSubcomponentFactory
                implements FoldersListFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((FoldersListFragment) instance);
            }

            public FoldersListFragmentComponent newSubcomponent(FoldersListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FoldersListSubcomponent(fragment);
            }
        }

        private final class FoldersListSubcomponent
                implements FoldersListFragmentComponent {

            private FoldersListSubcomponent(FoldersListFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((FoldersListFragment) instance);
            }

            private DeleteFolderUseCase createDeleteFolderUseCase() {
                // Created with a new executor, and injectDeleteFolderUseCase then sets the shared
                // helper.
                return injectDeleteFolderUseCase(DeleteFolderUseCaseFactory.create(new AsyncExecutor()));
            }

            private FoldersPresenter createFoldersPresenter() {
                // The presenter gets a loader and a delete use case, each with its own executor
                // and both bound to the same helper.
                return new FoldersPresenter(createLoadAllTask(), createDeleteFolderUseCase());
            }

            private LoadAllTask createLoadAllTask() {
                // The helper is set by injectLoadAllTask after the factory builds the task.
                return injectLoadAllTask(LoadAllTaskFactory.create(new AsyncExecutor()));
            }

            public void inject(FoldersListFragment fragment) {
                injectFragment(fragment);
            }

            private DeleteFolderUseCase injectDeleteFolderUseCase(DeleteFolderUseCase instance) {
                DeleteFolderUseCaseInjector.injectDatabase(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }

            private FoldersListFragment injectFragment(FoldersListFragment instance) {
                // Only the presenter is set on the fragment.
                FoldersListFragmentInjector.injectPresenter(instance, createFoldersPresenter());
                return instance;
            }

            private LoadAllTask injectLoadAllTask(LoadAllTask instance) {
                LoadAllTaskInjector.injectDatabaseHelper(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }
        }

        private final class AddNewPositionSubcomponentFactory
                implements AddNewPositionFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((AddNewPositionFragment) instance);
            }

            public AddNewPositionFragmentComponent newSubcomponent(AddNewPositionFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AddNewPositionSubcomponent(fragment);
            }
        }

        private final class AddNewPositionSubcomponent
                implements AddNewPositionFragmentComponent {

            private AddNewPositionSubcomponent(AddNewPositionFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((AddNewPositionFragment) instance);
            }

            private AddPositionPresenter createAddPositionPresenter() {
                // Three operations, each with its own AsyncExecutor and with the shared
                // DatabaseHelper set after construction by the matching inject helper below.
                return new AddPositionPresenter(createAddPositionTask(), createUpdatePlayerAction(), createGetPositionTask());
            }

            private AddPositionTask createAddPositionTask() {
                return injectAddPositionTask(AddPositionTaskFactory.create(new AsyncExecutor()));
            }

            private UpdatePlayerAction createUpdatePlayerAction() {
                return injectUpdatePlayerAction(UpdatePlayerActionFactory.create(new AsyncExecutor()));
            }

            private GetPositionTask createGetPositionTask() {
                return injectGetPositionTask(GetPositionTaskFactory.create(new AsyncExecutor()));
            }

            public void inject(AddNewPositionFragment fragment) {
                injectFragment(fragment);
            }

            private AddNewPositionFragment injectFragment(AddNewPositionFragment instance) {
                // A new presenter and three new operations are built for each
                // AddNewPositionFragment injection.
                AddNewPositionFragmentInjector.injectPresenter(instance, createAddPositionPresenter());
                return instance;
            }

            private AddPositionTask injectAddPositionTask(AddPositionTask instance) {
                // Post-construction step. Without it the task has no database.
                AddPositionTaskInjector.injectDatabaseHelper(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }

            private UpdatePlayerAction injectUpdatePlayerAction(UpdatePlayerAction instance) {
                UpdatePlayerActionInjector.injectDatabase(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }

            private GetPositionTask injectGetPositionTask(GetPositionTask instance) {
                GetPositionTaskInjector.injectDatabaseHelper(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }
        }

        private final class RosterSubcomponentFactory
                implements RosterFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((RosterFragment) instance);
            }

            public RosterFragmentComponent newSubcomponent(RosterFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new RosterSubcomponent(fragment);
            }
        }

        private final class RosterSubcomponent
                implements RosterFragmentComponent {

            private RosterSubcomponent(RosterFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((RosterFragment) instance);
            }

            public void inject(RosterFragment fragment) {
                injectRoster(fragment);
            }

            private RosterFragment injectRoster(RosterFragment instance) {
                // Three members: AppPrefs through setTeamState, a new Messenger, and the
                // SettingsStore through setSettings.
                FragmentInjector.setTeamState(instance, (AppPrefs) provideAppPrefsProvider(AppComponent.this).get());
                FragmentInjector.setMessenger(instance, getMessenger(MainActivitySubcomponent.this));
                FragmentInjector.setSettings(instance, (SettingsStore) provideSettingsStoreProvider(AppComponent.this).get());
                return instance;
            }
        }

        private final class AddFolderDialogSubcomponentFactory
                implements AddFolderDialogFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((AddFolderDialogFragment) instance);
            }

            public AddFolderDialogFragmentComponent newSubcomponent(AddFolderDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AddFolderDialogSubcomponent(fragment);
            }
        }

        private final class AddFolderDialogSubcomponent
                implements AddFolderDialogFragmentComponent {

            private AddFolderDialogSubcomponent(AddFolderDialogFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((AddFolderDialogFragment) instance);
            }

            private FolderAddAction createFolderAddAction() {
                // Created with a new executor and bound to the shared helper in
                // injectFolderAddAction.
                return injectFolderAddAction(FolderAddActionFactory.create(new AsyncExecutor()));
            }

            private BoardRecordUpdateUseCase createBoardRecordUpdateUseCase() {
                // Same two-step construction: factory first, then the helper through
                // injectBoardRecordUpdateUseCase.
                return injectBoardRecordUpdateUseCase(BoardRecordUpdateUseCaseFactory.create(new AsyncExecutor()));
            }

            public void inject(AddFolderDialogFragment fragment) {
                injectFragment(fragment);
            }

            private FolderAddAction injectFolderAddAction(FolderAddAction instance) {
                FolderAddActionInjector.injectDatabase(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }

            private AddFolderDialogFragment injectFragment(AddFolderDialogFragment instance) {
                // The fragment gets two separate operations instead of a presenter: one to create
                // folders and one to update board records.
                AddFolderDialogFragmentInjector.injectFolderCreator(instance, createFolderAddAction());
                AddFolderDialogFragmentInjector.injectFolderUpdater(instance, createBoardRecordUpdateUseCase());
                return instance;
            }

            private BoardRecordUpdateUseCase injectBoardRecordUpdateUseCase(BoardRecordUpdateUseCase instance) {
                BoardRecordUpdateUseCaseInjector.injectDatabase(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }
        }

        private final class AddNewTeamSubcomponentFactory
                implements AddNewTeamFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((AddNewTeamFragment) instance);
            }

            public AddNewTeamFragmentComponent newSubcomponent(AddNewTeamFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AddNewTeamSubcomponent(fragment);
            }
        }

        private final class AddNewTeamSubcomponent
                implements AddNewTeamFragmentComponent {

            private AddNewTeamSubcomponent(AddNewTeamFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((AddNewTeamFragment) instance);
            }

            private AddTeamPresenter createAddTeamPresenter() {
                // Three operations, each built with its own executor and bound to the shared
                // helper before the presenter receives them.
                return new AddTeamPresenter(createAddTeamTask(), createEditPlayerAction(), createTeamLoadUseCase());
            }

            private AddTeamTask createAddTeamTask() {
                return injectAddTeamTask(AddTeamTaskFactory.create(new AsyncExecutor()));
            }

            private EditPlayerAction createEditPlayerAction() {
                return injectEditPlayerAction(EditPlayerActionFactory.create(new AsyncExecutor()));
            }

            private TeamLoadUseCase createTeamLoadUseCase() {
                return injectTeamLoadUseCase(TeamLoadUseCaseFactory.create(new AsyncExecutor()));
            }

            public void inject(AddNewTeamFragment fragment) {
                injectFragment(fragment);
            }

            private AddNewTeamFragment injectFragment(AddNewTeamFragment instance) {
                AddNewTeamFragmentInjector.injectPresenter(instance, createAddTeamPresenter());
                return instance;
            }

            private AddTeamTask injectAddTeamTask(AddTeamTask instance) {
                // Sets the helper on the new AddTeamTask.
                AddTeamTaskInjector.injectDatabaseHelper(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }

            private EditPlayerAction injectEditPlayerAction(EditPlayerAction instance) {
                EditPlayerActionInjector.injectDatabase(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }

            private TeamLoadUseCase injectTeamLoadUseCase(TeamLoadUseCase instance) {
                TeamLoadUseCaseInjector.injectDatabase(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }
        }

        private final class AddPlayerSubcomponentFactory
                implements AddPlayerFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((AddPlayerFragment) instance);
            }

            public AddPlayerFragmentComponent newSubcomponent(AddPlayerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AddPlayerSubcomponent(fragment);
            }
        }

        private final class AddPlayerSubcomponent
                implements AddPlayerFragmentComponent {

            private AddPlayerSubcomponent(AddPlayerFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((AddPlayerFragment) instance);
            }

            private PlayerInsertAction createInsertAction() {
                // Created with a new executor, and injectInsertAction then sets the shared helper.
                return injectInsertAction(PlayerInsertActionFactory.create(new AsyncExecutor()));
            }

            private AddPlayerPresenter createAddPlayerPresenter() {
                // The presenter is constructed with no arguments. Its collaborators arrive only
                // through injectAddPlayerPresenter, so it is not ready until that returns.
                return injectAddPlayerPresenter(new AddPlayerPresenter());
            }

            private PlayerAddAction createPlayerAddAction() {
                // Created with a new executor, and injectPlayerAddAction then binds it to the
                // shared helper.
                return injectPlayerAddAction(PlayerAddActionFactory.create(new AsyncExecutor()));
            }

            public void inject(AddPlayerFragment fragment) {
                injectAddPlayerFragment(fragment);
            }

            private PlayerInsertAction injectInsertAction(PlayerInsertAction instance) {
                PlayerInsertActionInjector.injectDatabaseHelper(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }

            private AddPlayerFragment injectAddPlayerFragment(AddPlayerFragment instance) {
                // The fragment receives the presenter only after all three of its operations are
                // set.
                AddPlayerFragmentInjector.inject(instance, createAddPlayerPresenter());
                return instance;
            }

            private AddPlayerPresenter injectAddPlayerPresenter(AddPlayerPresenter instance) {
                // Each of the three operations set on the presenter is newly built and already
                // bound to the DatabaseHelper.
                AddPlayerPresenterInjector.injectInsertAction(instance, createInsertAction());
                AddPlayerPresenterInjector.injectAddAction(instance, createPlayerAddAction());
                // getPlayerTask builds a new GetPlayerTask, which carries its own
                // PlayerOnBoardRepository.
                AddPlayerPresenterInjector.injectGetPlayerTask(instance, getPlayerTask(AppComponent.this));
                return instance;
            }

            private PlayerAddAction injectPlayerAddAction(PlayerAddAction instance) {
                PlayerAddActionInjector.injectDatabase(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }
        }

        private final class SaveEditBoardDialogSubcomponentFactory
                implements SaveEditBoardDialogFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((SaveEditBoardDialogFragment) instance);
            }

            public SaveEditBoardDialogFragmentComponent newSubcomponent(SaveEditBoardDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SaveEditBoardDialogSubcomponent(fragment);
            }
        }

        private final class SaveEditBoardDialogSubcomponent
                implements SaveEditBoardDialogFragmentComponent {

            private SaveEditBoardDialogSubcomponent(SaveEditBoardDialogFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((SaveEditBoardDialogFragment) instance);
            }

            private BoardLoader createBoardLoader() {
                // Factory first, then the shared helper through injectBoardLoader.
                return injectBoardLoader(BoardLoaderFactory.create(new AsyncExecutor()));
            }

            private LoadAllTask createLoadAllTask() {
                // Same steps as the FoldersListSubcomponent version: a new executor, then the
                // shared helper.
                return injectLoadAllTask(LoadAllTaskFactory.create(new AsyncExecutor()));
            }

            private FolderPresenter createFolderPresenter() {
                // getBoardSaveUseCase supplies a new BoardSaveUseCase that already has its
                // DatabaseHelper set.
                return new FolderPresenter(createLoadAllTask(), createBoardLoader(), getBoardSaveUseCase(AppComponent.this));
            }

            public void inject(SaveEditBoardDialogFragment fragment) {
                injectFragment(fragment);
            }

            private BoardLoader injectBoardLoader(BoardLoader instance) {
                BoardLoaderInjector.injectDatabase(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }

            private LoadAllTask injectLoadAllTask(LoadAllTask instance) {
                LoadAllTaskInjector.injectDatabaseHelper(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }

            private SaveEditBoardDialogFragment injectFragment(SaveEditBoardDialogFragment instance) {
                // The folder presenter is the only member set on this dialog.
                BoardDialogInjector.injectPresenter(instance, createFolderPresenter());
                return instance;
            }
        }

        private final class BoardDetailsSubcomponentFactory
                implements BoardDetailsFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((BoardDetailsFragment) instance);
            }

            public BoardDetailsFragmentComponent newSubcomponent(BoardDetailsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BoardDetailsSubcomponent(fragment);
            }
        }

        private final class BoardDetailsSubcomponent
                implements BoardDetailsFragmentComponent {

            private BoardDetailsSubcomponent(BoardDetailsFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((BoardDetailsFragment) instance);
            }

            private BoardDetailsPresenter createBoardDetailsPresenter() {
                // The presenter depends only on a BoardLoader, which is built the same way as in
                // SaveEditBoardDialogSubcomponent.
                return new BoardDetailsPresenter(createBoardLoader());
            }

            private BoardLoader createBoardLoader() {
                return injectBoardLoader(BoardLoaderFactory.create(new AsyncExecutor()));
            }

            public void inject(BoardDetailsFragment fragment) {
                injectBoardDetailsFragment(fragment);
            }

            private BoardDetailsFragment injectBoardDetailsFragment(BoardDetailsFragment instance) {
                // A new presenter is built for each BoardDetailsFragment injection.
                BoardDetailsFragmentMembersInjector.injectPresenter(instance, createBoardDetailsPresenter());
                return instance;
            }

            private BoardLoader injectBoardLoader(BoardLoader instance) {
                BoardLoaderInjector.injectDatabase(instance, (DatabaseHelper) databaseHelperProvider.get());
                return instance;
            }
        }

        private final class SaveEditNoteDialogSubcomponentFactory
                implements SaveEditNoteDialogFragmentComponent.Builder {

            @Override
            public AndroidInjector create(Object instance) {
                return newSubcomponent((SaveEditNoteDialogFragment) instance);
            }

            public SaveEditNoteDialogFragmentComponent newSubcomponent(SaveEditNoteDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SaveEditNoteDialogSubcomponent(fragment);
            }
        }

        private final class SaveEditNoteDialogSubcomponent
                implements SaveEditNoteDialogFragmentComponent {

            private SaveEditNoteDialogSubcomponent(SaveEditNoteDialogFragment fragment) {}

            @Override
            public void inject(Object instance) {
                inject((SaveEditNoteDialogFragment) instance);
            }

            private BoardStorageUseCase createBoardStorageUseCase() {
                // Created with a new executor, and injectBoardStorageUseCase then sets the helper.
                return injectBoardStorageUseCase(BoardStorageUseCaseFactory.create(new AsyncExecutor()));
            }

            private TeamTaskBase createTeamTaskBase() {
                // Created with a new executor, and injectTeamTaskBase then sets the helper through
                // the static accessor.
                return injectTeamTaskBase(TeamTaskBaseFactory.create(new AsyncExecutor()));
            }

            public void inject(SaveEditNoteDialogFragment fragment) {
                injectNoteFragment(fragment);
            }

            private BoardStorageUseCase injectBoardStorageUseCase(BoardStorageUseCase instance) {
                // Reads the DatabaseHelper through provideDatabaseHelperProvider. That returns the
                // same databaseHelperProvider field the other subcomponents use directly.
                BoardStorageUseCaseInjector.injectDatabase(instance, (DatabaseHelper) provideDatabaseHelperProvider(AppComponent.this).get());
                return instance;
            }

            private TeamTaskBase injectTeamTaskBase(TeamTaskBase instance) {
                // Reads the helper the same way as the storage use case above, so both operations
                // hold one DatabaseHelper.
                TeamTaskBaseInjector.injectDatabaseHelper(instance, (DatabaseHelper) provideDatabaseHelperProvider(AppComponent.this).get());
                return instance;
            }

            private SaveEditNoteDialogFragment injectNoteFragment(SaveEditNoteDialogFragment instance) {
                // Two members: a new ObjectPresenter and the shared AppPrefs passed to
                // injectNotePreferences.
                NoteDialogInjector.injectNotePresenter(instance, createNotePresenter());
                NoteDialogInjector.injectNotePreferences(instance, (AppPrefs) provideAppPrefsProvider(AppComponent.this).get());
                return instance;
            }

            private ObjectPresenter createNotePresenter() {
                // ObjectPresenter takes the team task first and the storage use case second, each
                // already bound to the database.
                return new ObjectPresenter(createTeamTaskBase(), createBoardStorageUseCase());
            }
        }
    }
}
