/*
 * Connects PlayerView's five child-view fields to their views and clears them again. The
 * constructor looks each one up by ID as a required view, typed where the field needs it. unbind
 * nulls every field and the target; a second call throws IllegalStateException because the target
 * is already cleared.
 */
package com.ralsarex.coachboardhockey.ui.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

public class PlayerView_ViewBinding implements Unbinder {
    private PlayerView target;

    public PlayerView_ViewBinding(PlayerView playerView, View view) {
        this.target = playerView;
        // A lookup fails when its ID is missing or the view has another type, so the layout must
        // keep these IDs and classes.
        playerView.tvPlayerNumber = Utils.findRequiredViewAsType(view, R.id.tvPlayerNumber, "field 'tvPlayerNumber'", TextView.class);
        playerView.tvPlayerName = Utils.findRequiredViewAsType(view, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
        playerView.rlPLayerViewMain = Utils.findRequiredViewAsType(view, R.id.rlPLayerViewMain, "field 'rlPLayerViewMain'", RelativeLayout.class);
        playerView.rlPLayerImgViewParent = Utils.findRequiredViewAsType(view, R.id.rlPLayerImgViewParent, "field 'rlPLayerImgViewParent'", RelativeLayout.class);
        playerView.ivPlayerShapeView = Utils.findRequiredView(view, R.id.ivPlayerShapeView, "field 'ivPlayerShapeView'");
    }

    @Override
    public void unbind() {
        PlayerView playerView = this.target;
        if (playerView != null) {
            this.target = null;
            playerView.tvPlayerNumber = null;
            playerView.tvPlayerName = null;
            playerView.rlPLayerViewMain = null;
            playerView.rlPLayerImgViewParent = null;
            playerView.ivPlayerShapeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
