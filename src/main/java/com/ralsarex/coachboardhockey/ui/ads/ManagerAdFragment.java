/*
 * Full-screen dialog that sends the user to a fixed Play Store listing. shouldShow decides whether
 * to offer it, and open records that it was shown and displays it. The more button dismisses the
 * dialog and launches the store, and the toolbar's navigation button only dismisses. The window is
 * set to match-parent in onStart, and onResume may then shrink it to a fixed size from resources.
 */
package com.ralsarex.coachboardhockey.ui.ads;

import ads.AdUnits;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;

import app.board.AppPrefs;

public class ManagerAdFragment extends DialogFragment {
  @BindView(R.id.manager_ad_more_btn)
  Button moreBtn;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  Unbinder unbinder;

  /**
   * All three conditions must hold, checked left to right, so the ad loader is queried only when
   * the flag is 0 and the session count qualifies. A session_count of 11 passes; 10 does not.
   */
  public static boolean shouldShow(AppPrefs prefs) {
    return prefs.getIntValue("don_not_show_manager_ad") == 0
        && prefs.getIntValue("session_count") > 10
        && App.getInstance().adLoader.isReady(AdUnits.MANAGER);
  }

  public static ManagerAdFragment open(final FragmentManager fragmentManager, final AppPrefs prefs) {
    // The flag is written before the dialog is shown, so shouldShow returns false from then on
    // even if the user closes the dialog without acting.
    prefs.putIntValue("don_not_show_manager_ad", 1);
    final ManagerAdFragment managerAdFrag = new ManagerAdFragment();
    managerAdFrag.show(fragmentManager, "manager_ad_dialog");
    return managerAdFrag;
  }

  private void onMoreButtonClicked(View view) {
    openPlayStore();
  }

  /** Called when the toolbar's navigation button is clicked */
  private void onCloseClicked(View view) {
    dismiss();
  }

  /**
   * The dialog is dismissed first, so it is gone whether the store or the browser fallback opens.
   */
  private void openPlayStore() {
    dismiss();
    final Uri uri = Uri.parse("market://details?id=com.evlonsoft.smartcoach");
    final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
    // context rather than from an activity.
    goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      App.getInstance().getApplicationContext().startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
      final Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=com.evlonsoft.smartcoach");
      final Intent goToWeb = new Intent(Intent.ACTION_VIEW, webUri);
      goToWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      App.getInstance().getApplicationContext().startActivity(goToWeb);
    }
  }

  public void applyDialogSize() {
    // When the resource flag is false, the dialog keeps the match-parent size set in onStart.
    if (!getResources().getBoolean(R.bool.fixedDialogSize)) {
      return;
    }

    // apply the fixed dialog size.
    final Dialog d = getDialog();
    final Window window = d.getWindow();
    final WindowManager.LayoutParams layout = window.getAttributes();
    layout.width = getResources().getDimensionPixelSize(R.dimen.dialogWidth);
    layout.height = getResources().getDimensionPixelSize(R.dimen.dialogHeight);
    d.getWindow().setAttributes(layout);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // STYLE_NORMAL keeps the dialog's title and frame handling as normal, while the
    // FullScreenDialog theme supplies the window appearance.
    final int style = DialogFragment.STYLE_NORMAL, theme = R.style.FullScreenDialog;
    setStyle(style, theme);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // inflate the view
    View view = inflater.inflate(R.layout.fragment_manager_ad, container, false);
    // The unbinder is kept so onDestroyView can release the bound views.
    unbinder = ButterKnife.bind(this, view);

    // set up the view
    moreBtn.setOnClickListener(view1 -> onMoreButtonClicked(view1));

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();

    // onResume runs after onStart, so when the resource flag is set, the fixed width and height
    // here replace the match-parent layout.
    applyDialogSize();
  }

  @Override
  public void onStart() {
    super.onStart();

    Dialog dialog = getDialog();
    // getDialog returns null when the fragment is not being shown as a dialog, so the resize is
    // skipped in that case.
    if (dialog != null) {
      dialog.getWindow().setLayout(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
      );
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // set up the toolbar
    toolbar.setNavigationOnClickListener(view1 -> onCloseClicked(view1));
    toolbar.setTitle(R.string.more_apps);

  }
}
