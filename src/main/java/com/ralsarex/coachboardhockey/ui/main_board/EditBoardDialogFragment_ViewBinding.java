/*
 * Connects an EditBoardDialogFragment to its layout: the constructor fills seven view fields by id
 * and routes clicks on the folder arrow to nextFolder, and unbind clears those fields and that
 * listener. Unbind works only once; a second call throws.
 */
package com.ralsarex.coachboardhockey.ui.main_board;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;

public class EditBoardDialogFragment_ViewBinding implements Unbinder {
  private EditBoardDialogFragment target;

  private View clickedView;

  public EditBoardDialogFragment_ViewBinding(EditBoardDialogFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field when the id is missing or holds another
    // view type, so a layout mismatch fails at bind time.
    target.etPlayName = Utils.findRequiredViewAsType(source, R.id.etPlayName, "field 'etPlayName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.etPoints = Utils.findRequiredViewAsType(source, R.id.etPoints, "field 'etPoints'", EditText.class);
    target.etProgressions = Utils.findRequiredViewAsType(source, R.id.etProgressions, "field 'etProgressions'", EditText.class);
    target.rlAddToFolder = Utils.findRequiredViewAsType(source, R.id.rlAddToFolder, "field 'rlAddToFolder'", RelativeLayout.class);
    // Fetched as a plain View first because the same view both fills a field and takes the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.ivAddToFolderArrowRight, "field 'ivAddToFolderArrowRight' and method 'nextFolder'");
    target.ivAddToFolderArrowRight = Utils.castView(view, R.id.ivAddToFolderArrowRight, "field 'ivAddToFolderArrowRight'", ImageView.class);
    this.clickedView = view;
          // Debounced, so a quick double tap advances the folder once instead of twice.
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextFolder();
            }
          });
    target.tvFolderName = Utils.findRequiredViewAsType(source, R.id.tvFolderName, "field 'tvFolderName'", TextView.class);
  }

  @Override
  public void unbind() {
    EditBoardDialogFragment target = this.target;
    // target is nulled right after, so only the first call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlayName = null;
    target.etDesc = null;
    target.etPoints = null;
    target.etProgressions = null;
    target.rlAddToFolder = null;
    target.ivAddToFolderArrowRight = null;
    target.tvFolderName = null;

    // Drops the listener's hold on the fragment, so later clicks no longer reach nextFolder.
    clickedView.setOnClickListener(null);
        clickedView = null;
  }
}
