package com.ralsarex.coachboardhockey.ui.teams;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.ui.positions.add_position.AddNewPositionFragment;
import com.ralsarex.coachboardhockey.ui.positions.add_position.AddNewPositionFragmentInjector;
import com.ralsarex.coachboardhockey.ui.teams.add_team.AddNewTeamFragment;
import com.ralsarex.coachboardhockey.ui.teams.add_team.AddNewTeamFragmentInjector;
import com.ralsarex.coachboardhockey.ui.teams.team_players.AddPlayerFragment;
import com.ralsarex.coachboardhockey.ui.teams.team_players.AddPlayerFragmentInjector;
import com.ralsarex.coachboardhockey.ui.teams.team_players.AddPlayerPresenter;
import com.ralsarex.coachboardhockey.ui.teams.team_players.AddPlayerPresenterInjector;
import com.ralsarex.coachboardhockey.ui.teams.team_players.TeamPlayersListFragment;
import com.ralsarex.coachboardhockey.ui.teams.team_players.TeamPlayersListFragmentInjector;
import com.ralsarex.coachboardhockey.ui.teams.team_players.TeamPlayersPresenter;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.analytics.Analytics;
import app.board.AppPrefs;
import app.board.SettingsStore;
import app.data.ops.*;
import executor.AsyncExecutor;
import positions.AddPositionPresenter;
import prefs.SettingsStoreImpl;
import repository.PlayerOnBoardRepository;
import teams.AddTeamPresenter;
import ui.home.TeamPresenter;

/**
 * Hosts the team, player and position screens in an activity that holds the containers they add
 * to, and injects each screen, as the app's injector does, with the real ops on the app's database.
 */
public final class Screens {
    public final DatabaseHelper db = App.getInstance().getDatabaseHelper();
    public final SettingsStore settings = new SettingsStoreImpl();
    public final AppCompatActivity activity;

    public Screens() {
        App.getInstance().analytics = new Analytics(App.getAppContext());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        for (int id : new int[] {R.id.content_main, R.id.team_shapes_frag_container}) {
            FrameLayout container = new FrameLayout(activity);
            container.setId(id);
            root.addView(container);
        }
        activity.setContentView(root);
        fragments().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                inject(f);
            }
        }, true);
    }

    private void inject(Fragment f) {
        AsyncExecutor executor = new AsyncExecutor();
        PlayerOnBoardRepository repository = new PlayerOnBoardRepository(settings, db);
        if (f instanceof AddNewTeamFragment) {
            AddTeamTask add = AddTeamTaskFactory.create(executor);
            AddTeamTaskInjector.injectDatabaseHelper(add, db);
            EditPlayerAction edit = EditPlayerActionFactory.create(executor);
            EditPlayerActionInjector.injectDatabase(edit, db);
            TeamLoadUseCase load = TeamLoadUseCaseFactory.create(executor);
            TeamLoadUseCaseInjector.injectDatabase(load, db);
            AddNewTeamFragmentInjector.injectPresenter((AddNewTeamFragment) f, new AddTeamPresenter(add, edit, load));
        } else if (f instanceof TeamShapesPickerDialogFragment) {
            TeamShapesPickerDialogFragmentInjector.injectPresenter((TeamShapesPickerDialogFragment) f, settings);
        } else if (f instanceof TeamPlayersListFragment) {
            ReorderPlayersTask reorder = ReorderPlayersTaskFactory.create(executor);
            ReorderPlayersTaskInjector.injectDatabaseHelper(reorder, db);
            AppPrefs prefs = new AppPrefs(activity.getSharedPreferences("user_session_prefs", Context.MODE_PRIVATE));
            TeamPlayersListFragmentInjector.injectSettingsStore((TeamPlayersListFragment) f, settings);
            TeamPlayersListFragmentInjector.injectPresenter((TeamPlayersListFragment) f, new TeamPlayersPresenter(
                    settings, reorder, new LoadPositionsTask(executor, repository), prefs));
        } else if (f instanceof AddPlayerFragment) {
            AddPlayerPresenter presenter = new AddPlayerPresenter();
            PlayerInsertAction insert = PlayerInsertActionFactory.create(executor);
            PlayerInsertActionInjector.injectDatabaseHelper(insert, db);
            PlayerAddAction update = PlayerAddActionFactory.create(executor);
            PlayerAddActionInjector.injectDatabase(update, db);
            AddPlayerPresenterInjector.injectInsertAction(presenter, insert);
            AddPlayerPresenterInjector.injectAddAction(presenter, update);
            AddPlayerPresenterInjector.injectGetPlayerTask(presenter,
                    GetPlayerTaskFactory.create(() -> executor, () -> repository, () -> db).get());
            AddPlayerFragmentInjector.inject((AddPlayerFragment) f, presenter);
        } else if (f instanceof AddNewPositionFragment) {
            AddPositionTask add = AddPositionTaskFactory.create(executor);
            AddPositionTaskInjector.injectDatabaseHelper(add, db);
            UpdatePlayerAction update = UpdatePlayerActionFactory.create(executor);
            UpdatePlayerActionInjector.injectDatabase(update, db);
            GetPositionTask get = GetPositionTaskFactory.create(executor);
            GetPositionTaskInjector.injectDatabaseHelper(get, db);
            AddNewPositionFragmentInjector.injectPresenter((AddNewPositionFragment) f, new AddPositionPresenter(add, update, get));
        } else if (f instanceof TeamPickerDialogFragment) {
            TeamPickerDialogFragmentInjector.injectPrimaryField((TeamPickerDialogFragment) f, new TeamPresenter(repository));
            TeamPickerDialogFragmentInjector.injectSecondaryField((TeamPickerDialogFragment) f, repository);
        } else if (f instanceof TeamPlayerCountPickerDialogFragment) {
            TeamPlayerCountPickerDialogFragmentInjector.injectPresenter((TeamPlayerCountPickerDialogFragment) f, settings);
        }
    }

    public FragmentManager fragments() {
        return activity.getSupportFragmentManager();
    }

    /**
     * Adds the screen to the main container, as the screen that opens it does.
     */
    public <F extends Fragment> F open(F fragment, String tag) {
        fragments().beginTransaction().add(R.id.content_main, fragment, tag).addToBackStack(tag).commit();
        idle();
        return fragment;
    }

    @SuppressWarnings("unchecked")
    public <F extends Fragment> F shown(Class<F> type) {
        for (Fragment f : fragments().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return (F) f;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Runs the main looper, where the ops deliver from their thread, until the condition holds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Taps the row at the position, laid out as on screen.
     */
    public static void tapRow(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    /**
     * Taps the action of the snackbar the screen shows.
     */
    public void undo() {
        idle();
        View action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        action.performClick();
        idle();
    }
}
