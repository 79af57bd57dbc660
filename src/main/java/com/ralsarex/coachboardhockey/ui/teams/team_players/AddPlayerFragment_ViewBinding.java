/*
 * Connects AddPlayerFragment's annotated fields to the views of an inflated layout, and routes
 * clicks on four of those views to the fragment's onClick. The constructor looks up each view by
 * id, casts it to the field's type and stores it on the fragment. unbind reverses this by setting
 * every field to null and removing the listeners. The fragment keeps this object as the Unbinder
 * returned by ButterKnife.bind and calls unbind from onDestroyView.
 */
package com.ralsarex.coachboardhockey.ui.teams.team_players;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;

public class AddPlayerFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private AddPlayerFragment target;

    /**
     * These four views are kept only so that unbind can remove their click listeners.
     */
    private View photoView;
    private View deletePhotoView;
    private View cancelView;
    private View addView;

    public AddPlayerFragment_ViewBinding(AddPlayerFragment target, View source) {
        this.target = target;

        // Fails with the quoted description if the layout lacks the id or the view has a different
        // type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etNewPlayerName = Utils.findRequiredViewAsType(source, R.id.etNewPlayerName, "field 'etNewPlayerName'", EditText.class);
        target.etPlayerNumber = Utils.findRequiredViewAsType(source, R.id.etPlayerNumber, "field 'etPlayerNumber'", EditText.class);
        target.etNewPlayerNote = Utils.findRequiredViewAsType(source, R.id.etNewPlayerNote, "field 'etNewPlayerNote'", EditText.class);
        target.spinnerSelectPosition = Utils.findRequiredViewAsType(source, R.id.spinnerSelectPosition, "field 'spinnerSelectPosition'", Spinner.class);
        View view;
        // Views that also take clicks are found and cast in two steps, so the untyped view can
        // carry the listener.
        view = Utils.findRequiredView(source, R.id.ivNewPlayerPhoto, "field 'ivNewPlayerPhoto' and method 'onClick'");
        target.ivNewPlayerPhoto = (ImageView) Utils.castView(view, R.id.ivNewPlayerPhoto, "field 'ivNewPlayerPhoto'", ImageView.class);
        photoView = view;
        // Clicks go through ButterKnife's DebouncingOnClickListener, whose doClick passes the view
        // on to the fragment's single onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDeletePlayerPhoto, "field 'ivDeletePlayerPhoto' and method 'onClick'");
        target.ivDeletePlayerPhoto = (ImageView) Utils.castView(view, R.id.ivDeletePlayerPhoto, "field 'ivDeletePlayerPhoto'", ImageView.class);
        deletePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancelAddNewPlayer, "field 'btnCancelAddNewPlayer' and method 'onClick'");
        target.btnCancelAddNewPlayer = (Button) Utils.castView(view, R.id.btnCancelAddNewPlayer, "field 'btnCancelAddNewPlayer'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        
        view = Utils.findRequiredView(source, R.id.btnAddNewPlayer, "field 'btnAddNewPlayer' and method 'onClick'");
        target.btnAddNewPlayer = (Button) Utils.castView(view, R.id.btnAddNewPlayer, "field 'btnAddNewPlayer'", Button.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound last, without a listener, because the fragment only writes text to it.
        target.tvEditPlayerWarning = Utils.findRequiredViewAsType(source, R.id.tvEditPlayerWarning, "field 'tvEditPlayerWarning'", TextView.class);
    }

    @Override @CallSuper
    public void unbind() {
        AddPlayerFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops holding the fragment.
        this.target = null;

        target.toolbar = null;
        target.etNewPlayerName = null;
        target.etPlayerNumber = null;
        target.etNewPlayerNote = null;
        target.spinnerSelectPosition = null;
        target.ivNewPlayerPhoto = null;
        target.ivDeletePlayerPhoto = null;
        target.btnCancelAddNewPlayer = null;
        target.btnAddNewPlayer = null;
        target.tvEditPlayerWarning = null;

        // Removing the listeners stops the views from referencing this binding, and through it the
        // fragment.
        photoView.setOnClickListener(null);
        photoView = null;
        deletePhotoView.setOnClickListener(null);
        deletePhotoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
