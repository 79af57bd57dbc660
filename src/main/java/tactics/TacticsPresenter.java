package tactics;

import app.data.ops.TacticsLoadUseCase;

import com.ralsarex.coachboardhockey.ui.tactics.model.TacticListItem;
import com.ralsarex.coachboardhockey.ui.tactics.model.TacticsListItemsMapper;

import errors.FolderError;
import events.TacticsAppliedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import presenter.BasePresenter;

/**
 * Loads the preset tactics as one flat list, a header row before each player count's tactics,
 * and applies the tactic at a position of that list to the board.
 */
public class TacticsPresenter extends BasePresenter {

    private final TacticsLoadUseCase loadUseCase;
    /**
     * Starts empty, so loadTactic before the first load applies nothing; each successful load
     * replaces it whole.
     */
    private List<TacticListItem> items = new ArrayList<>();

    public TacticsPresenter(TacticsLoadUseCase loadUseCase) {
        this.loadUseCase = loadUseCase;
    }

    public void loadTactics() {
        // Progress is turned off again on both the success and the error path.
        this.<TacticsView>executeCommand(view -> view.showProgress(true));
        loadUseCase.loadTactics(new TacticsLoadUseCase.TacticsLoadCallback() {
            @Override
            public void onSuccess(List tactics) {
                // Assigned before the view is updated, so positions the view reports index into
                // the list it shows.
                items = TacticsListItemsMapper.map(tactics);
                TacticsPresenter.this.<TacticsView>executeCommand(view -> {
                    view.showProgress(false);
                    view.showTactics(items);
                });
            }

            @Override
            public void onError(FolderError error) {
                TacticsPresenter.this.<TacticsView>executeCommand(view -> {
                    view.showProgress(false);
                    view.showMessage(error.getMessage());
                });
            }
        });
    }

    /**
     * Header rows and a position the list no longer has (-1 while it changes) apply nothing.
     */
    public void loadTactic(int position) {
        if (position < 0 || position >= items.size() || items.get(position).isHeader()) {
            return;
        }
        // Posted to the default EventBus; the board side must subscribe there to receive the
        // tactic.
        EventBus.getDefault().post(new TacticsAppliedEvent(items.get(position).getTactic()));
    }
}
