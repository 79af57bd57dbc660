/*
 * Fills the package-private fields of RosterFragment from outside. settings and teamState must be
 * set before onCreateView, which reads them; messenger must be set before the first restricted
 * tap.
 */
package ui.home;

import messaging.Messenger;

import app.board.AppPrefs;
import app.board.SettingsStore;

public abstract class FragmentInjector {

	public static void setSettings(
			RosterFragment fragment,
			SettingsStore settings
	) {
		fragment.settings = settings;
	}

	public static void setMessenger(
			RosterFragment fragment,
			Messenger messenger
	) {
		fragment.messenger = messenger;
	}

	public static void setTeamState(
			RosterFragment fragment,
			AppPrefs teamState
	) {
		fragment.teamState = teamState;
	}
}
