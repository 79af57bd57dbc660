/*
 * Binds AddFolderDialogFragment's text field, accept button and toolbar to views found under a
 * given root view. Button taps go to onAddNewFolderClicked through ButterKnife's debouncing
 * listener, so rapid repeat taps collapse into one call. unbind reverses all of this, nulling the
 * fields and removing the listener, and it can succeed only once.
 */
package com.ralsarex.coachboardhockey.ui.folders;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AddFolderDialogFragment_ViewBinding implements Unbinder {
   private AddFolderDialogFragment target;
   private View acceptFolderButtonView;

   public AddFolderDialogFragment_ViewBinding(final AddFolderDialogFragment target, View source) {
      this.target = target;
      target.etFolderName = Utils.findRequiredViewAsType(source, R.id.et_folder_name, "field 'etFolderName'", EditText.class);
      // The button is looked up once as a plain View. That single instance becomes the field value
      // and is kept as the click target, so unbind can remove the same listener.
      View buttonView = Utils.findRequiredView(source, R.id.fab_accept_new_folder, "field 'fabAcceptNewFolder' and method 'onAddNewFolderClicked'");
      target.fabAcceptNewFolder = Utils.castView(buttonView, R.id.fab_accept_new_folder, "field 'fabAcceptNewFolder'", FloatingActionButton.class);
      this.acceptFolderButtonView = buttonView;
      buttonView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onAddNewFolderClicked();
         }
      });
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar'", Toolbar.class);
   }

   @Override
   public void unbind() {
      AddFolderDialogFragment boundTarget = this.target;
      if (boundTarget != null) {
         this.target = null;
         boundTarget.etFolderName = null;
         boundTarget.fabAcceptNewFolder = null;
         boundTarget.toolbar = null;
         this.acceptFolderButtonView.setOnClickListener(null);
         this.acceptFolderButtonView = null;
      } else {
         // On a second unbind, target is already null, so the call throws instead of passing
         // silently.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
