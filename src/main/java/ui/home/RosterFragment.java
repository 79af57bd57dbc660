/*
 * Builds a view of three horizontal lists, a player-size bar and three switches. Each control
 * takes its starting state from settings and writes every change back to it, and most changes are
 * also posted on the default EventBus. teamState.isPremium() gates some formats and periods, and a
 * gated choice shows messenger's upgrade prompt instead. A popup menu changes the sport mode,
 * which retitles the view and updates the first two lists.
 */
package ui.home;

import app.injection.BaseView;

import app.board.AppPrefs;
import app.board.SettingsStore;

import events.AppUpgradedEvent;
import events.BallVisibilityEvent;
import events.BoardColorEvent;
import events.BoardSportEvent;
import events.GridVisibilityEvent;
import events.BoardModeEvent;
import events.PlayerSizeEvent;
import events.PlayerStyleEvent;

import adapters.BoardColorAdapter;
import adapters.BoardModeAdapter;
import adapters.PlayerStyleAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.BoardValueChecks;
import com.ralsarex.coachboardhockey.data.models.PeriodRules;
import com.ralsarex.coachboardhockey.data.models.PlayerSizeBar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import messaging.Messenger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RosterFragment extends Fragment implements BaseView {

	/**
	 * Shows the upgrade prompt when a gated option is tapped; set through FragmentInjector.
	 */
	Messenger messenger;

	/**
	 * Only isPremium() is read; it feeds the adapters' constructors and gates restricted formats
	 * and periods.
	 */
	AppPrefs teamState;

	/**
	 * Read for every control's starting value and written on each change; it must be set before
	 * onCreateView.
	 */
	SettingsStore settings;

	/**
	 * Kept as fields, unlike the tertiary adapter, because selectMode, onAppUpgradedEvent and
	 * handlePrimaryClick reach these adapters after creation.
	 */
	BoardColorAdapter primaryAdapter;
	BoardModeAdapter secondaryAdapter;

	/**
	 * Held so that selectMode can retitle the view after the menu changes the mode.
	 */
	TextView titleView;

	public RosterFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_roster, null);

		bindTitle(view);

		RecyclerView primary = view.findViewById(R.id.rosterPrimary);
		primary.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		primaryAdapter = createPrimaryAdapter();
		primary.setAdapter(primaryAdapter);

		RecyclerView secondary = view.findViewById(R.id.rosterSecondary);
		secondary.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		secondaryAdapter = createSecondaryAdapter();
		secondary.setAdapter(secondaryAdapter);

		RecyclerView tertiary = view.findViewById(R.id.rosterTertiary);
		tertiary.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		// Kept local because nothing touches this list after setup.
		PlayerStyleAdapter tertiaryAdapter = createTertiaryAdapter();
		tertiary.setAdapter(tertiaryAdapter);

		bindSeekBar(view);

		bindFirstSwitch(view);

		bindSwitches(view);

		return view;

	}

	private BoardColorAdapter createPrimaryAdapter() {

		BoardColorAdapter adapter = new BoardColorAdapter(
				settings.getMode(),
				settings.getFormat(),
				teamState.isPremium()
		);

		// The lambda captures this same adapter, so the handler turns the tapped index into a
		// value with getItem on the list that was tapped.
		adapter.setOnItemClickListener(index -> handlePrimaryClick(adapter, index));

		return adapter;
	}

	private BoardModeAdapter createSecondaryAdapter() {

		BoardModeAdapter adapter = new BoardModeAdapter(
				settings.getMode(),
				settings.getFormat(),
				settings.getPeriod(),
				teamState.isPremium()
		);

		adapter.setOnItemClickListener(index -> handleSecondaryClick(adapter, index));

		return adapter;
	}

	private PlayerStyleAdapter createTertiaryAdapter() {

		PlayerStyleAdapter adapter = new PlayerStyleAdapter(settings.getPlayerStyle());

		adapter.setOnItemClickListener(index -> handleTertiaryClick(adapter, index));

		return adapter;
	}

	/**
	 * A non-premium user who picks a format flagged by BoardValueChecks.isOtherFormat gets only
	 * the upgrade prompt; no selection, stored value or event changes. Otherwise the format is
	 * selected here, handed to the secondary adapter, stored, then posted as a BoardColorEvent.
	 */
	private void handlePrimaryClick(BoardColorAdapter adapter, int index) {

		int format = adapter.getItem(index);

		if (!teamState.isPremium() &&
				BoardValueChecks.isOtherFormat(format)) {
			messenger.showUpgradePrompt();
			return;
		}

		adapter.setSelected(format);
		adapter.notifyDataSetChanged();

		secondaryAdapter.setFormat(format);
		secondaryAdapter.notifyDataSetChanged();

		settings.setFormat(format);

		EventBus.getDefault()
				.post(new BoardColorEvent(format));
	}

	/**
	 * Uses the same gate as the primary list, with PeriodRules.isPremiumOnly deciding; an allowed
	 * period is selected, stored and posted as a BoardModeEvent.
	 */
	private void handleSecondaryClick(BoardModeAdapter adapter, int index) {

		int period = adapter.getItem(index);

		if (!teamState.isPremium() &&
				PeriodRules.isPremiumOnly(period)) {

			messenger.showUpgradePrompt();
			return;
		}

		adapter.setSelected(period);
		adapter.notifyDataSetChanged();

		settings.setPeriod(period);

		EventBus.getDefault()
				.post(new BoardModeEvent(period));
	}

	/**
	 * Player style has no premium check, so every tap selects, stores and posts the style.
	 */
	private void handleTertiaryClick(PlayerStyleAdapter adapter, int index) {

		int style = adapter.getItem(index);

		adapter.setSelected(style);
		adapter.notifyDataSetChanged();

		settings.setPlayerStyle(style);

		EventBus.getDefault()
				.post(new PlayerStyleEvent(style));
	}

	private void bindTitle(View view) {

		titleView = view.findViewById(R.id.rosterTitle);

		titleView.setText(titleResFor(settings.getMode()));

		ImageView menuIcon =
				view.findViewById(R.id.rosterMoreOptions);

		menuIcon.setOnClickListener(
				this::showPopupMenu
		);
	}

	/**
	 * Maps mode numbers 1 to 8 to title strings, for example 8 to title_basketball, and returns 0
	 * for any other value. Modes come from settings.getMode() or from selectMode, whose callers
	 * pass only 1 to 8.
	 */
	private int titleResFor(int mode) {
		switch (mode) {
			case 1:
				return R.string.title_football;
			case 2:
				return R.string.title_floor_hockey;
			case 3:
				return R.string.title_soccer;
			case 4:
				return R.string.title_flag_football;
			case 5:
				return R.string.title_field_hockey;
			case 6:
				return R.string.title_walleyball;
			case 7:
				return R.string.title_lacrosse;
			case 8:
				return R.string.title_basketball;
			default:
				return 0;
		}
	}

	private void showPopupMenu(View view) {
		PopupMenu popup = new PopupMenu(view.getContext(), view);
		popup.getMenuInflater().inflate(R.menu.menu_title, popup.getMenu());

		popup.setOnMenuItemClickListener(
				this::onMenuItemSelected
		);

		popup.show();
	}

	/**
	 * Turns menu ids into the same mode numbers that titleResFor uses, for example menuLacrosse to
	 * 7. Every path returns false, and an id not listed changes nothing.
	 */
	private boolean onMenuItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menuFloorHockey:
				selectMode(2);
				return false;
			case R.id.menuSoccer:
				selectMode(3);
				return false;
			case R.id.menuFlagFootball:
				selectMode(4);
				return false;
			case R.id.menuBasketball:
				selectMode(8);
				return false;
			case R.id.menuFieldHockey:
				selectMode(5);
				return false;
			case R.id.menuLacrosse:
				selectMode(7);
				return false;
			case R.id.menuFootball:
				selectMode(1);
				return false;
			case R.id.menuWalleyball:
				selectMode(6);
				return false;
		}
		return false;
	}

	/**
	 * The mode is stored first; mode 1 also forces format 3, and the format is read back only
	 * after that write so that both adapters and the event see it. Example: menuFootball stores
	 * mode 1 and format 3 and posts BoardSportEvent(1, 3), while menuSoccer keeps whatever format
	 * was already stored.
	 */
	private void selectMode(int mode) {

		settings.setMode(mode);

		if (mode == 1) {
			settings.setFormat(3);
		}

		int format = settings.getFormat();

		titleView.setText(titleResFor(mode));

		primaryAdapter.update(mode, format);
		secondaryAdapter.update(mode, format);

		EventBus.getDefault()
				.post(new BoardSportEvent(mode, format));
	}

	private void bindSeekBar(View view) {
		SeekBar bar =
				view.findViewById(R.id.rosterSeekBar);
		// The starting progress is set before the listener is attached, so showing the saved size
		// neither writes settings nor posts an event.
		bar.setProgress(
				PlayerSizeBar.toProgress(settings.getPlayerSize())
		);
		bar.setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener() {

					// fromUser is ignored, so programmatic changes are handled like drags. Each
					// step converts progress with PlayerSizeBar.fromProgress, stores the result
					// and posts a PlayerSizeEvent.
					@Override
					public void onProgressChanged(
							SeekBar seekBar,
							int progress,
							boolean fromUser
					) {
						int value =
								PlayerSizeBar.fromProgress(progress);

						settings.setPlayerSize(value);

						EventBus.getDefault()
								.post(new PlayerSizeEvent(value));
					}

					@Override
					public void onStartTrackingTouch(
							SeekBar seekBar
					) {
					}

					@Override
					public void onStopTrackingTouch(
							SeekBar seekBar
					) {
					}
				}
		);
	}

	private void bindFirstSwitch(View view) {
		boolean hideBall = settings.isBallHidden();
		SwitchMaterial ballVisibilitySwitch =
				view.findViewById(R.id.rosterBallVisibilitySwitch);
		// Checked means the ball is shown, the opposite of the stored isBallHidden flag. The
		// listener is attached after this line, so setup fires no event.
		ballVisibilitySwitch.setChecked(!hideBall);
		ballVisibilitySwitch.setOnCheckedChangeListener(
				this::onSwitchOneChanged
		);
	}

	private void bindSwitches(View view) {

		boolean showGrid = settings.isGridVisible();

		SwitchMaterial gridSwitch =
				view.findViewById(R.id.rosterGridVisibilitySwitch);

		gridSwitch.setChecked(showGrid);

		gridSwitch.setOnCheckedChangeListener(
				this::onSwitchTwoChanged
		);

		boolean showPlayerName = settings.isPlayerNameVisible();

		SwitchMaterial playerNameSwitch =
				view.findViewById(R.id.rosterPlayerNameSwitch);

		playerNameSwitch.setChecked(showPlayerName);

		playerNameSwitch.setOnCheckedChangeListener(
				this::onSwitchThreeChanged
		);
	}

	private void onSwitchOneChanged(CompoundButton buttonView, boolean isChecked) {
		// The stored flag is the inverse of the switch, while the event carries the switch state:
		// turning the switch on stores hidden as false and posts BallVisibilityEvent(true).
		settings.setBallHidden(!isChecked);
		EventBus.getDefault()
				.post(new BallVisibilityEvent(isChecked));
	}

	private void onSwitchTwoChanged(CompoundButton buttonView, boolean isChecked) {
		settings.setGridVisible(isChecked);
		EventBus.getDefault()
				.post(new GridVisibilityEvent(isChecked));
	}

	private void onSwitchThreeChanged(CompoundButton buttonView, boolean isChecked) {
		// The value is only stored; unlike the ball and grid switches, this switch posts no event.
		settings.setPlayerNameVisible(isChecked);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The fragment is registered in onStart and removed in onStop, so onAppUpgradedEvent
		// arrives only while it is started. The adapters exist by then because onCreateView runs
		// before onStart.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * The event is delivered on the main thread, so the adapters can be refreshed directly. The
	 * tertiary list is left alone because its constructor takes no premium flag.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAppUpgradedEvent(AppUpgradedEvent event) {
		primaryAdapter.refresh();
		secondaryAdapter.refresh();
	}

	/**
	 * Returns a fragment with no fields set; FragmentInjector must supply them before the view is
	 * created.
	 */
	public static RosterFragment newInstance() {
		return new RosterFragment();
	}
}
