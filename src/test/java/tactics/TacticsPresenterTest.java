/*
 * Loads the preset tactics through a presenter built on a real load use case and asset loader, and
 * records the results in a small view. The test waits for the list, checks that the first item is
 * a header for 6 players, then loads index 0 and expects no TacticsAppliedEvent. The view turns
 * any message into a failure.
 */
package tactics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.ops.TacticsLoadUseCase;

import com.ralsarex.coachboardhockey.ui.tactics.model.TacticListItem;
import com.ralsarex.coachboardhockey.ui.tactics.utils.TacticsAssetLoader;

import events.TacticsAppliedEvent;
import executor.AsyncExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The preset tactics come from the shipped raw file under a header per player count; a tap on a
 * header applies nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TacticsPresenterTest {

    /**
     * Stays null unless an event reaches the subscriber below.
     */
    private TacticsAppliedEvent applied;

    @Subscribe
    public void onTacticApplied(TacticsAppliedEvent event) {
        applied = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aHeaderRowAppliesNoTactic() throws Exception {
        TacticsPresenter presenter = new TacticsPresenter(new TacticsLoadUseCase(new AsyncExecutor(),
                new TacticsAssetLoader(RuntimeEnvironment.getApplication())));
        ListView view = new ListView();
        presenter.attachView(view);

        presenter.loadTactics();
        // Polls for up to about five seconds, 500 rounds of 10 ms, and idles the main looper each
        // time so results posted to it reach the view.
        for (int i = 0; i < 500 && view.tactics == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<TacticListItem> items = view.tactics;
        assertFalse(view.progress);
        assertTrue(items.get(0).isHeader());
        assertEquals("6", items.get(0).getHeaderText());

        // Registered only after loading, so the only event that could be seen is one from
        // loadTactic(0).
        EventBus.getDefault().register(this);
        // Index 0 is the header row checked above.
        presenter.loadTactic(0);
        assertNull(applied);
    }

    private static class ListView implements TacticsView {
        List<TacticListItem> tactics;
        boolean progress;

        @Override
        public void showMessage(String message) {
            // Any message the presenter shows, such as an error from loading, fails the test.
            throw new AssertionError(message);
        }

        @Override
        public void showProgress(boolean isProgressStart) {
            progress = isProgressStart;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void showTactics(List tacticsList) {
            tactics = tacticsList;
        }
    }
}
