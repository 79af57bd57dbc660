/*
 * Looks up a required LinearLayout in the given view by resource id, in the same Unbinder form as
 * the other binding classes, for a TeamsOnBoardView target.
 */
package com.ralsarex.coachboardhockey.ui.main_board;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TeamsOnBoardView_ViewBinding implements Unbinder {
	public TeamsOnBoardView_ViewBinding(TeamsOnBoardView target, View view) {
		LinearLayout substitutesTeamA = Utils.findRequiredViewAsType(view, 2131362361, "field 'llSubstitutesTeamA'", LinearLayout.class);
		throw null;
	}

	@Override
	public void unbind() {
		throw new IllegalStateException("Bindings already cleared.");
	}
}
