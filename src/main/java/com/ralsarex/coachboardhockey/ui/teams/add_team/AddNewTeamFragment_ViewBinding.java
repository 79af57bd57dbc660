/*
 * Binds the views of AddNewTeamFragment's layout to its fields and routes clicks to its handlers,
 * then undoes both in unbind. The constructor looks up each required view by id in the source view
 * and casts it to the field's type. The three clickable views are also kept here so that unbind
 * can remove their listeners.
 */
package com.ralsarex.coachboardhockey.ui.teams.add_team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddNewTeamFragment_ViewBinding implements Unbinder {
  private AddNewTeamFragment target;

  private View viewSettings;
  private View viewNewPhoto;
  private View viewDeletePhoto;

  public AddNewTeamFragment_ViewBinding(final AddNewTeamFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.player_color_settings, "field 'shapeColorSettings' and method 'onSelectColorClicked'");
    target.shapeColorSettings = Utils.castView(view, R.id.player_color_settings, "field 'shapeColorSettings'", RelativeLayout.class);
    viewSettings = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectColorClicked();
      }
    });
    target.teamColorImg = Utils.findRequiredViewAsType(source, R.id.player_color_img, "field 'teamColorImg'", PlayerView.class);
    target.etNewTeamName = Utils.findRequiredViewAsType(source, R.id.et_new_team_name, "field 'etNewTeamName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_team_photo, "field 'ivNewTeamPhoto' and method 'onClick'");
    target.ivNewTeamPhoto = Utils.castView(view, R.id.iv_new_team_photo, "field 'ivNewTeamPhoto'", ImageView.class);
    viewNewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both photo views pass themselves to the same onClick, which switches on their ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_team_photo, "field 'ivDeleteTeamPhoto' and method 'onClick'");
    target.ivDeleteTeamPhoto = Utils.castView(view, R.id.iv_delete_team_photo, "field 'ivDeleteTeamPhoto'", ImageView.class);
    viewDeletePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddNewTeamFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shapeColorSettings = null;
    target.teamColorImg = null;
    target.etNewTeamName = null;
    target.ivNewTeamPhoto = null;
    target.ivDeleteTeamPhoto = null;
    target.toolbar = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer call
    // back into it.
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewNewPhoto.setOnClickListener(null);
    viewNewPhoto = null;
    viewDeletePhoto.setOnClickListener(null);
    viewDeletePhoto = null;
  }
}
