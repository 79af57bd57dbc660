/*
 * Finds the team picker's toolbar and recycler by id and stores them in the fragment's fields,
 * throwing at construction if either is missing or of the wrong type. Unbind clears both fields
 * and can run only once.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

import butterknife.internal.Utils;

public class TeamPickerDialogFragment_ViewBinding implements Unbinder {
    private TeamPickerDialogFragment target;

    public TeamPickerDialogFragment_ViewBinding(TeamPickerDialogFragment target, View source) {
        this.target = target;
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.dialog_select_team_toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.dialog_select_team_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TeamPickerDialogFragment target = this.target;
        // Target is nulled on the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.recyclerView = null;
    }
}
