/*
 * Connects a BoardSettingsFragment to its settings views. The constructor looks up every view by
 * id as required and stores each one in a fragment field. It attaches click handlers that route
 * board colour, board background mode, board sport and player style taps to four fragment methods,
 * and it groups related views into four ordered lists. unbind reverses this by nulling every
 * fragment field and detaching each listener. Sixteen views carry listeners and are also kept in
 * private fields here, so unbind can still reach them after the fragment's fields are cleared.
 */
package com.ralsarex.coachboardhockey.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.widget.OvalColorSelectionView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * spent.
 */
public class BoardSettingsFragment_ViewBinding implements Unbinder {
  private BoardSettingsFragment target;

  /**
   * Each of these fields keeps the clickable view whose listener the constructor set. This lets
   * unbind remove the listener from the view itself rather than through the fragment field it has
   * already nulled.
   */
  private View viewBoardColorGreen;

  private View viewBoardColorGray;

  private View viewBoardColorWhite;

  private View viewBoardBackgroundFull;

  private View viewBoardBackgroundHalf;

  private View viewBoardBackgroundOuterLinesOnly;

  private View viewBoardBackgroundEmpty;

  private View viewBoardSport0;

  private View viewBoardSport1;

  private View viewBoardSport2;

  private View viewBoardSport3;

  private View viewBoardSport4;

  private View viewPlayerMode0;

  private View viewPlayerMode1;

  private View viewPlayerMode2;

  private View viewPlayerMode3;

  /**
   * Every lookup is required, so the layout inflated into source must contain all ids used here. A
   * missing id or a view of the wrong class raises an exception naming the field from the
   * description string, and the fields assigned before that point stay set.
   */
  public BoardSettingsFragment_ViewBinding(final BoardSettingsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the raw lookup long enough to cast it into the
    // fragment field, remember it for unbind and attach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ivBoardColorOptionGreen, "field 'ivBoardColorGreenOption' and method 'onBoardColorClicked'");
    target.ivBoardColorGreenOption = Utils.castView(view, R.id.ivBoardColorOptionGreen, "field 'ivBoardColorGreenOption'", OvalColorSelectionView.class);
    viewBoardColorGreen = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on a later main-thread post. A second tap on any of these options before then is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The three colour options share onBoardColorClicked and pass the tapped view, so the
        // fragment has to tell them apart from the view argument.
        target.onBoardColorClicked(view);
      }
    });
    // Follows the same pattern as the green option: one lookup, a cast into the fragment field, a
    // saved reference for unbind and the shared colour handler.
    view = Utils.findRequiredView(source, R.id.ivBoardColorOptionGray, "field 'ivBoardColorGrayOption' and method 'onBoardColorClicked'");
    target.ivBoardColorGrayOption = Utils.castView(view, R.id.ivBoardColorOptionGray, "field 'ivBoardColorGrayOption'", OvalColorSelectionView.class);
    viewBoardColorGray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBoardColorClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardColorOptionWhite, "field 'ivBoardColorWhiteOption' and method 'onBoardColorClicked'");
    target.ivBoardColorWhiteOption = Utils.castView(view, R.id.ivBoardColorOptionWhite, "field 'ivBoardColorWhiteOption'", OvalColorSelectionView.class);
    viewBoardColorWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBoardColorClicked(view);
      }
    });
    // The four background options below all route to onBoardModeSelected with the tapped view,
    // mirroring the colour group.
    view = Utils.findRequiredView(source, R.id.ivBoardBackgroundFull, "field 'ivBoardBackgroundFull' and method 'onBoardModeSelected'");
    target.ivBoardBackgroundFull = Utils.castView(view, R.id.ivBoardBackgroundFull, "field 'ivBoardBackgroundFull'", ImageView.class);
    viewBoardBackgroundFull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBoardModeSelected(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardBackgroundHalf, "field 'ivBoardBackgroundHalf' and method 'onBoardModeSelected'");
    target.ivBoardBackgroundHalf = Utils.castView(view, R.id.ivBoardBackgroundHalf, "field 'ivBoardBackgroundHalf'", ImageView.class);
    viewBoardBackgroundHalf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBoardModeSelected(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardBackgroundOuterLinesOnly, "field 'ivBoardBackgroundOuterLinesOnly' and method 'onBoardModeSelected'");
    target.ivBoardBackgroundOuterLinesOnly = Utils.castView(view, R.id.ivBoardBackgroundOuterLinesOnly, "field 'ivBoardBackgroundOuterLinesOnly'", ImageView.class);
    viewBoardBackgroundOuterLinesOnly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBoardModeSelected(view);
      }
    });
    // Each background view is looked up a second time below for boardModesImageViews. Both lookups
    // return the same instance, so the field and the list entry refer to one view.
    view = Utils.findRequiredView(source, R.id.ivBoardBackgroundEmpty, "field 'ivBoardBackgroundEmpty' and method 'onBoardModeSelected'");
    target.ivBoardBackgroundEmpty = Utils.castView(view, R.id.ivBoardBackgroundEmpty, "field 'ivBoardBackgroundEmpty'", ImageView.class);
    viewBoardBackgroundEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBoardModeSelected(view);
      }
    });
    // Five sport options, indices 0 to 4, share onBoardSportClicked. Their order here matches
    // their order in boardSportsImageViews.
    view = Utils.findRequiredView(source, R.id.ivBoardSportOption0, "field 'ivBoardSportOption0' and method 'onBoardSportClicked'");
    target.ivBoardSportOption0 = Utils.castView(view, R.id.ivBoardSportOption0, "field 'ivBoardSportOption0'", ImageView.class);
    viewBoardSport0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBoardSportClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardSportOption1, "field 'ivBoardSportOption1' and method 'onBoardSportClicked'");
    target.ivBoardSportOption1 = Utils.castView(view, R.id.ivBoardSportOption1, "field 'ivBoardSportOption1'", ImageView.class);
    viewBoardSport1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBoardSportClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardSportOption2, "field 'ivBoardSportOption2' and method 'onBoardSportClicked'");
    target.ivBoardSportOption2 = Utils.castView(view, R.id.ivBoardSportOption2, "field 'ivBoardSportOption2'", ImageView.class);
    viewBoardSport2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBoardSportClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardSportOption3, "field 'ivBoardSportOption3' and method 'onBoardSportClicked'");
    target.ivBoardSportOption3 = Utils.castView(view, R.id.ivBoardSportOption3, "field 'ivBoardSportOption3'", ImageView.class);
    viewBoardSport3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBoardSportClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardSportOption4, "field 'ivBoardSportOption4' and method 'onBoardSportClicked'");
    target.ivBoardSportOption4 = Utils.castView(view, R.id.ivBoardSportOption4, "field 'ivBoardSportOption4'", ImageView.class);
    viewBoardSport4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBoardSportClicked(view);
      }
    });
    // tvBoardColor only receives a reference and has no listener, so unbind nulls it without
    // touching any saved view.
    target.tvBoardColor = Utils.findRequiredViewAsType(source, R.id.tvBoardColor, "field 'tvBoardColor'", TextView.class);
    // The player style click targets are the RelativeLayout rows rlPLayerMode0 to rlPLayerMode3,
    // and the handler receives the row view. The matching CircleImageViews further down have no
    // listener.
    view = Utils.findRequiredView(source, R.id.rlPLayerMode0, "field 'rlPLayerMode0' and method 'onPlayerStyleClicked'");
    target.rlPLayerMode0 = Utils.castView(view, R.id.rlPLayerMode0, "field 'rlPLayerMode0'", RelativeLayout.class);
    viewPlayerMode0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPlayerStyleClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPLayerMode1, "field 'rlPLayerMode1' and method 'onPlayerStyleClicked'");
    target.rlPLayerMode1 = Utils.castView(view, R.id.rlPLayerMode1, "field 'rlPLayerMode1'", RelativeLayout.class);
    viewPlayerMode1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPlayerStyleClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPLayerMode2, "field 'rlPLayerMode2' and method 'onPlayerStyleClicked'");
    target.rlPLayerMode2 = Utils.castView(view, R.id.rlPLayerMode2, "field 'rlPLayerMode2'", RelativeLayout.class);
    viewPlayerMode2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPlayerStyleClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPLayerMode3, "field 'rlPLayerMode3' and method 'onPlayerStyleClicked'");
    target.rlPLayerMode3 = Utils.castView(view, R.id.rlPLayerMode3, "field 'rlPLayerMode3'", RelativeLayout.class);
    viewPlayerMode3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPlayerStyleClicked(view);
      }
    });
    // These four CircleImageView fields are bound without listeners. The same views also fill
    // playerStyleImageViews, typed there as ImageView because CircleImageView extends it.
    target.ivPlayer0Image = Utils.findRequiredViewAsType(source, R.id.ivPlayer0Image, "field 'ivPlayer0Image'", CircleImageView.class);
    target.ivPlayer1Image = Utils.findRequiredViewAsType(source, R.id.ivPlayer1Image, "field 'ivPlayer1Image'", CircleImageView.class);
    target.ivPlayer2Image = Utils.findRequiredViewAsType(source, R.id.ivPlayer2Image, "field 'ivPlayer2Image'", CircleImageView.class);
    target.ivPlayer3Image = Utils.findRequiredViewAsType(source, R.id.ivPlayer3Image, "field 'ivPlayer3Image'", CircleImageView.class);
    // The radio group and its three buttons are only referenced here. Any change handling for them
    // must be attached by the fragment itself.
    target.radioGroupPlayerSize = Utils.findRequiredViewAsType(source, R.id.radioGroupPlayerSize, "field 'radioGroupPlayerSize'", RadioGroup.class);
    target.radioButtonPlSize0 = Utils.findRequiredViewAsType(source, R.id.radioButtonPlSize0, "field 'radioButtonPlSize0'", RadioButton.class);
    target.radioButtonPlSize1 = Utils.findRequiredViewAsType(source, R.id.radioButtonPlSize1, "field 'radioButtonPlSize1'", RadioButton.class);
    target.radioButtonPlSize2 = Utils.findRequiredViewAsType(source, R.id.radioButtonPlSize2, "field 'radioButtonPlSize2'", RadioButton.class);
    // listFilteringNull builds a list from the given views and skips nulls. Because
    // findRequiredViewAsType throws instead of returning null, the list always holds four views in
    // the order Full, Half, OuterLinesOnly, Empty. Index 0 is the full background view and index 3
    // is the empty one.
    target.boardModesImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivBoardBackgroundFull, "field 'boardModesImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardBackgroundHalf, "field 'boardModesImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardBackgroundOuterLinesOnly, "field 'boardModesImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardBackgroundEmpty, "field 'boardModesImageViews'", ImageView.class));
    // Holds five sport views in order, from ivBoardSportOption0 at index 0 to ivBoardSportOption4
    // at index 4.
    target.boardSportsImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivBoardSportOption0, "field 'boardSportsImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardSportOption1, "field 'boardSportsImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardSportOption2, "field 'boardSportsImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardSportOption3, "field 'boardSportsImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardSportOption4, "field 'boardSportsImageViews'", ImageView.class));
    // The colour list order is green, gray, white. Its elements keep the OvalColorSelectionView
    // type, so users of the list can call that class's methods without casting.
    target.boardColorsImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivBoardColorOptionGreen, "field 'boardColorsImageViews'", OvalColorSelectionView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardColorOptionGray, "field 'boardColorsImageViews'", OvalColorSelectionView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardColorOptionWhite, "field 'boardColorsImageViews'", OvalColorSelectionView.class));
    // Holds the four player images indexed 0 to 3, while clicks arrive on the rlPLayerMode rows.
    // Code that maps a clicked row to an image must use matching indices.
    target.playerStyleImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivPlayer0Image, "field 'playerStyleImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivPlayer1Image, "field 'playerStyleImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivPlayer2Image, "field 'playerStyleImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivPlayer3Image, "field 'playerStyleImageViews'", ImageView.class));
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a repeated unbind throw before
    // any field is touched.
    BoardSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, including the four lists. A field
    // added above must be added here too, or the fragment keeps a reference to a destroyed view.
    target.ivBoardColorGreenOption = null;
    target.ivBoardColorGrayOption = null;
    target.ivBoardColorWhiteOption = null;
    target.ivBoardBackgroundFull = null;
    target.ivBoardBackgroundHalf = null;
    target.ivBoardBackgroundOuterLinesOnly = null;
    target.ivBoardBackgroundEmpty = null;
    target.ivBoardSportOption0 = null;
    target.ivBoardSportOption1 = null;
    target.ivBoardSportOption2 = null;
    target.ivBoardSportOption3 = null;
    target.ivBoardSportOption4 = null;
    target.tvBoardColor = null;
    target.rlPLayerMode0 = null;
    target.rlPLayerMode1 = null;
    target.rlPLayerMode2 = null;
    target.rlPLayerMode3 = null;
    target.ivPlayer0Image = null;
    target.ivPlayer1Image = null;
    target.ivPlayer2Image = null;
    target.ivPlayer3Image = null;
    target.radioGroupPlayerSize = null;
    target.radioButtonPlSize0 = null;
    target.radioButtonPlSize1 = null;
    target.radioButtonPlSize2 = null;
    target.boardModesImageViews = null;
    target.boardSportsImageViews = null;
    target.boardColorsImageViews = null;
    target.playerStyleImageViews = null;

    // Listeners are removed through the saved views because the fragment's own fields are already
    // null at this point. Removing them drops the anonymous listeners, which hold the fragment as
    // target.
    viewBoardColorGreen.setOnClickListener(null);
    viewBoardColorGreen = null;
    viewBoardColorGray.setOnClickListener(null);
    viewBoardColorGray = null;
    viewBoardColorWhite.setOnClickListener(null);
    viewBoardColorWhite = null;
    viewBoardBackgroundFull.setOnClickListener(null);
    viewBoardBackgroundFull = null;
    viewBoardBackgroundHalf.setOnClickListener(null);
    viewBoardBackgroundHalf = null;
    viewBoardBackgroundOuterLinesOnly.setOnClickListener(null);
    viewBoardBackgroundOuterLinesOnly = null;
    viewBoardBackgroundEmpty.setOnClickListener(null);
    viewBoardBackgroundEmpty = null;
    viewBoardSport0.setOnClickListener(null);
    viewBoardSport0 = null;
    viewBoardSport1.setOnClickListener(null);
    viewBoardSport1 = null;
    viewBoardSport2.setOnClickListener(null);
    viewBoardSport2 = null;
    viewBoardSport3.setOnClickListener(null);
    viewBoardSport3 = null;
    viewBoardSport4.setOnClickListener(null);
    viewBoardSport4 = null;
    viewPlayerMode0.setOnClickListener(null);
    viewPlayerMode0 = null;
    viewPlayerMode1.setOnClickListener(null);
    viewPlayerMode1 = null;
    viewPlayerMode2.setOnClickListener(null);
    viewPlayerMode2 = null;
    viewPlayerMode3.setOnClickListener(null);
    // After this the binding holds no views and no fragment, and it cannot be reused.
    viewPlayerMode3 = null;
  }
}
