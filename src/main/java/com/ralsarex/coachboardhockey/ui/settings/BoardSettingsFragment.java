/*
 * Lets the user pick the board's sport, color and mode and the players' style and size, and keeps
 * the bound views in step with the settings store. onCreateView binds the views, and
 * onActivityCreated restores every highlight and preview from the store before it attaches the
 * size listener. Each click handler clears the highlights of its group, writes the choice to the
 * store and posts an event on the app bus, then most of them rebuild the screen by reading the
 * store back. loadBackgroundImages picks the four mode previews from the sport and color pair, and
 * updateColorOptions tints and shows or hides the color row.
 */
package com.ralsarex.coachboardhockey.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.board.SettingsStore;
import app.injection.BaseView;

import events.BoardColorEvent;
import events.BoardModeEvent;
import events.BoardSportEvent;
import events.PlayerSizeEvent;
import events.PlayerStyleEvent;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Setter;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import com.bumptech.glide.Glide;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.ui.widget.OvalColorSelectionView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Settings screen for the board's sport, color and mode and the players' style and size. Each
 * choice is written to the settings store first and then posted on the app event bus, so listeners
 * that read the store already see the new value.
 */
public class BoardSettingsFragment extends Fragment implements BaseView {

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to release every bound
     * view.
     */
    Unbinder unbinder;

    /**
     * Label of the color row, hidden together with the color options when the sport is 1.
     */
    @BindView(R.id.tvBoardColor)
    TextView tvBoardColor;

    /**
     * The four player images only show the style highlight; clicks arrive on the rlPLayerMode
     * containers instead.
     */
    @BindView(R.id.ivPlayer0Image)
    CircleImageView ivPlayer0Image;

    @BindView(R.id.ivPlayer1Image)
    CircleImageView ivPlayer1Image;

    @BindView(R.id.ivPlayer2Image)
    CircleImageView ivPlayer2Image;

    @BindView(R.id.ivPlayer3Image)
    CircleImageView ivPlayer3Image;

    /**
     * Click targets for player style: rlPLayerMode0 to rlPLayerMode3 store styles 0 to 3, which
     * are then highlighted on ivPlayer0Image to ivPlayer3Image.
     */
    @BindView(R.id.rlPLayerMode0)
    RelativeLayout rlPLayerMode0;

    @BindView(R.id.rlPLayerMode1)
    RelativeLayout rlPLayerMode1;

    @BindView(R.id.rlPLayerMode2)
    RelativeLayout rlPLayerMode2;

    @BindView(R.id.rlPLayerMode3)
    RelativeLayout rlPLayerMode3;

    /**
     * Each of the four mode previews is both a click target for board mode and a Glide target in
     * loadBackgroundImages.
     */
    @BindView(R.id.ivBoardBackgroundFull)
    ImageView ivBoardBackgroundFull;

    @BindView(R.id.ivBoardBackgroundHalf)
    ImageView ivBoardBackgroundHalf;

    @BindView(R.id.ivBoardBackgroundOuterLinesOnly)
    ImageView ivBoardBackgroundOuterLinesOnly;

    @BindView(R.id.ivBoardBackgroundEmpty)
    ImageView ivBoardBackgroundEmpty;

    /**
     * Only the green option is retinted by updateColorOptions; gray and white keep their layout
     * color.
     */
    @BindView(R.id.ivBoardColorOptionGray)
    OvalColorSelectionView ivBoardColorGrayOption;

    @BindView(R.id.ivBoardColorOptionGreen)
    OvalColorSelectionView ivBoardColorGreenOption;

    @BindView(R.id.ivBoardColorOptionWhite)
    OvalColorSelectionView ivBoardColorWhiteOption;

    /**
     * Options 0 to 4 stand for sport ids 1 to 5, both when clicked and when restored in
     * loadBoardSettings.
     */
    @BindView(R.id.ivBoardSportOption0)
    ImageView ivBoardSportOption0;

    @BindView(R.id.ivBoardSportOption1)
    ImageView ivBoardSportOption1;

    @BindView(R.id.ivBoardSportOption2)
    ImageView ivBoardSportOption2;

    @BindView(R.id.ivBoardSportOption3)
    ImageView ivBoardSportOption3;

    @BindView(R.id.ivBoardSportOption4)
    ImageView ivBoardSportOption4;

    /**
     * Ordered Full, Half, OuterLinesOnly, Empty, the same order as board modes 1 to 4.
     */
    @BindViews({R.id.ivBoardBackgroundFull, R.id.ivBoardBackgroundHalf, R.id.ivBoardBackgroundOuterLinesOnly, R.id.ivBoardBackgroundEmpty})
    List<ImageView> boardModesImageViews;

    @BindViews({R.id.ivBoardSportOption0, R.id.ivBoardSportOption1, R.id.ivBoardSportOption2, R.id.ivBoardSportOption3, R.id.ivBoardSportOption4})
    List<ImageView> boardSportsImageViews;

    /**
     * Holds the image views, not the containers that take the clicks, so setters applied here
     * change what is highlighted.
     */
    @BindViews({R.id.ivPlayer0Image, R.id.ivPlayer1Image, R.id.ivPlayer2Image, R.id.ivPlayer3Image})
    List<ImageView> playerStyleImageViews;

    /**
     * Cleared with selectedSetter, so color options are never dimmed, unlike sports, modes and
     * player styles.
     */
    @BindViews({R.id.ivBoardColorOptionGray, R.id.ivBoardColorOptionGreen, R.id.ivBoardColorOptionWhite})
    List<OvalColorSelectionView> boardColorsImageViews;

    /**
     * Changes only the selected flag and ignores the index; alpha is left as it was.
     */
    static final Setter<View, Boolean> selectedSetter = new Setter<View, Boolean>() {
        @Override
        public void set(View view, Boolean selected, int index) {
            view.setSelected(selected);
        }
    };

    // Marks the view as selected and dims it when it is not selected.
    static final Setter<View, Boolean> selectedAlphaSetter = new Setter<View, Boolean>() {
        @Override
        public void set(View view, Boolean selected, int index) {
            view.setSelected(selected);
            // After ViewCollections.set with false, every view in the list sits at 0.4, and
            // callers then raise the chosen one to 1 by hand.
            if (selected) {
                view.setAlpha(1f);
            } else {
                view.setAlpha(0.4f);
            }
        }
    };

    @BindView(R.id.radioGroupPlayerSize)
    RadioGroup radioGroupPlayerSize;

    /**
     * The three buttons stand for player sizes 0, 1 and 2 in both the listener and the restore
     * code.
     */
    @BindView(R.id.radioButtonPlSize0)
    RadioButton radioButtonPlSize0;

    @BindView(R.id.radioButtonPlSize1)
    RadioButton radioButtonPlSize1;

    @BindView(R.id.radioButtonPlSize2)
    RadioButton radioButtonPlSize2;

    /**
     * The store is the only source of the highlights that loadBoardSettings and loadPlayerSettings
     * rebuild.
     */
    SettingsStore settingsRepository;

    public static BoardSettingsFragment newInstance() {
        // No arguments are put in the bundle, and the fragment reads none back.
        BoardSettingsFragment fragment = new BoardSettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the activity's inflater with no parent, so the inflater and container
        // passed in are not used; the fragment host attaches the returned view.
        View result = getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_board_settings, null);

        // The unbinder is kept so the bound views can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, result);

        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restoring runs here, after onCreateView has bound the views, because both loads touch
        // bound fields and getResources.
        loadBoardSettings();

        loadPlayerSettings();

        // The listener is attached only after both loads have called setChecked, so restoring the
        // saved size neither writes it back to the store nor posts a PlayerSizeEvent.
        radioGroupPlayerSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Size stays 0 for any other id, for example -1 when the group has been cleared,
                // so that case stores and posts size 0.
                int size = 0;
                if (checkedId == R.id.radioButtonPlSize0) {
                    size = 0;
                } else if (checkedId == R.id.radioButtonPlSize1) {
                    size = 1;
                } else if (checkedId == R.id.radioButtonPlSize2) {
                    size = 2;
                }
                // Saved before posting so that subscribers reading the store get the same size as the
                // event.
                settingsRepository.setPlayerSize(size);
                App.getEventBus().post(new PlayerSizeEvent(size));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Nothing is read from the arguments or the saved state here; all state comes from the
        // store in onActivityCreated.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields can no longer be used, so no handler or load in this class
        // may run after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Nothing is refreshed on resume, so changes made to the store elsewhere show only when
        // the view is created again.
        super.onResume();
    }


    @OnClick({R.id.ivBoardColorOptionGray, R.id.ivBoardColorOptionGreen, R.id.ivBoardColorOptionWhite})
    public void onBoardColorClicked(View v) {

        // Clears all three options first so that only the clicked one ends up selected; alpha is
        // untouched because colors use selectedSetter.
        ViewCollections.set(boardColorsImageViews, selectedSetter, false);

        // The current sport is read so that the previews are rebuilt for it; when it is 1,
        // loadBackgroundImages ignores the color.
        int sportId = settingsRepository.getBoardSport();

        // Gray stores 2, green 3 and white 1, the same ids that loadBoardSettings and
        // loadBackgroundImages check; unlike the other handlers, there is no reload from the store
        // afterwards.
        switch (v.getId()) {
            case R.id.ivBoardColorOptionGray:
                settingsRepository.setBoardColor(2);
                ivBoardColorGrayOption.setSelected(true);
                App.getEventBus().post(new BoardColorEvent(2));
                loadBackgroundImages(sportId, 2);
                break;
            case R.id.ivBoardColorOptionGreen:
                settingsRepository.setBoardColor(3);
                ivBoardColorGreenOption.setSelected(true);
                loadBackgroundImages(sportId, 3);
                App.getEventBus().post(new BoardColorEvent(3));
                break;
            case R.id.ivBoardColorOptionWhite:
                settingsRepository.setBoardColor(1);
                ivBoardColorWhiteOption.setSelected(true);
                App.getEventBus().post(new BoardColorEvent(1));
                loadBackgroundImages(sportId, 1);
                break;
        }

    }

    @OnClick({R.id.ivBoardBackgroundHalf, R.id.ivBoardBackgroundFull, R.id.ivBoardBackgroundOuterLinesOnly, R.id.ivBoardBackgroundEmpty})
    public void onBoardModeSelected(View v) {

        // Dims all four previews; the reload below selects and brightens the stored one again.
        ViewCollections.set(boardModesImageViews, selectedAlphaSetter, false);
        // Full stores 1, Half 2, OuterLinesOnly 3 and Empty 4, matching the switch in
        // loadBoardSettings.
        switch (v.getId()) {
            case R.id.ivBoardBackgroundFull:
                settingsRepository.setBoardMode(1);
                App.getEventBus().post(new BoardModeEvent(1));
                break;
            case R.id.ivBoardBackgroundHalf:
                settingsRepository.setBoardMode(2);
                App.getEventBus().post(new BoardModeEvent(2));
                break;
            case R.id.ivBoardBackgroundOuterLinesOnly:
                settingsRepository.setBoardMode(3);
                App.getEventBus().post(new BoardModeEvent(3));
                break;
            case R.id.ivBoardBackgroundEmpty:
                settingsRepository.setBoardMode(4);
                App.getEventBus().post(new BoardModeEvent(4));
                break;

        }

        // The mode has to be stored before this reload, because loadBoardSettings restores the
        // highlight from the store rather than from the clicked view.
        loadBoardSettings();

    }

    /**
     * Rebuilds every highlight from the store: sport, color, color row, mode, previews, player
     * style and player size. It runs at start-up and after sport and mode clicks, so every value
     * it reads must already have been written.
     */
    private void loadBoardSettings() {
        int sportId = settingsRepository.getBoardSport();
        int boardColor = settingsRepository.getBoardColor();

        int boardMode = settingsRepository.getBoardMode();
        int playerStyle = settingsRepository.getPlayerStyle();
        int playerSize = settingsRepository.getPlayerSize();

        // A sport id outside 1 to 5 leaves all five options dimmed and none selected.
        ViewCollections.set(boardSportsImageViews, selectedAlphaSetter, false);
        switch (sportId) {
            case 1:
                ivBoardSportOption0.setSelected(true);
                ivBoardSportOption0.setAlpha(1f);
                break;
            case 2:
                ivBoardSportOption1.setSelected(true);
                ivBoardSportOption1.setAlpha(1f);
                break;
            case 3:
                ivBoardSportOption2.setSelected(true);
                ivBoardSportOption2.setAlpha(1f);
                break;
            case 4:
                ivBoardSportOption3.setSelected(true);
                ivBoardSportOption3.setAlpha(1f);
                break;
            case 5:
                ivBoardSportOption4.setSelected(true);
                ivBoardSportOption4.setAlpha(1f);
                break;
        }

        // A color other than 1, 2 or 3 leaves no option selected.
        ViewCollections.set(boardColorsImageViews, selectedSetter, false);
        if (boardColor == 2) {
            ivBoardColorGrayOption.setSelected(true);
        } else if (boardColor == 3) {
            ivBoardColorGreenOption.setSelected(true);
        } else if (boardColor == 1) {
            ivBoardColorWhiteOption.setSelected(true);
        }

        // Runs before the previews load so that the color row's tint and visibility match the
        // stored sport.
        updateColorOptions(sportId);

        ViewCollections.set(boardModesImageViews, selectedAlphaSetter, false);
        switch (boardMode) {
            case 1:
                ivBoardBackgroundFull.setSelected(true);
                ivBoardBackgroundFull.setAlpha(1f);
                break;
            case 2:
                ivBoardBackgroundHalf.setSelected(true);
                ivBoardBackgroundHalf.setAlpha(1f);
                break;
            case 3:
                ivBoardBackgroundOuterLinesOnly.setSelected(true);
                ivBoardBackgroundOuterLinesOnly.setAlpha(1f);
                break;
            case 4:
                ivBoardBackgroundEmpty.setSelected(true);
                ivBoardBackgroundEmpty.setAlpha(1f);
                break;
        }

        // The stored sport and color pair picks the preview drawables, for example sport 2 with
        // color 3 loads board1_0, half1_0, plain1_0 and training1_0.
        loadBackgroundImages(sportId, boardColor);

        // Every player image gets the same drawable; only the selected flag and alpha tell the
        // styles apart.
        ivPlayer0Image.setImageResource(R.drawable.player_color_blue);
        ivPlayer1Image.setImageResource(R.drawable.player_color_blue);
        ivPlayer2Image.setImageResource(R.drawable.player_color_blue);
        ivPlayer3Image.setImageResource(R.drawable.player_color_blue);

        // Restores the style exactly as loadPlayerSettings does; a style outside 0 to 3 leaves all
        // four dimmed.
        ViewCollections.set(playerStyleImageViews, selectedAlphaSetter, false);
        switch (playerStyle) {
            case 0:
                ivPlayer0Image.setSelected(true);
                ivPlayer0Image.setAlpha(1f);
                break;
            case 1:
                ivPlayer1Image.setSelected(true);
                ivPlayer1Image.setAlpha(1f);
                break;
            case 2:
                ivPlayer2Image.setSelected(true);
                ivPlayer2Image.setAlpha(1f);
                break;
            case 3:
                ivPlayer3Image.setSelected(true);
                ivPlayer3Image.setAlpha(1f);
                break;
        }

        // A size outside 0 to 2 leaves the radio buttons as they were.
        if (playerSize == 0) {
            radioButtonPlSize0.setChecked(true);
        } else if (playerSize == 1) {
            radioButtonPlSize1.setChecked(true);
        } else if (playerSize == 2) {
            radioButtonPlSize2.setChecked(true);
        }
    }

    // Color options are hidden for the first sport; others tint the green option with the sport's color.
    private void updateColorOptions(int sportId) {
        // The green option's tint follows the sport: 2 gives green, 3 and 4 give orange, 5 gives
        // blue, and 1 keeps the previous tint because the row is hidden anyway.
        if (sportId == 2) {
            ivBoardColorGreenOption.setColor(ResourcesCompat.getColor(getResources(), R.color.board_background_green, null));
        } else if (sportId == 3) {
            ivBoardColorGreenOption.setColor(ResourcesCompat.getColor(getResources(), R.color.board_background_orange, null));
        } else if (sportId == 4) {
            ivBoardColorGreenOption.setColor(ResourcesCompat.getColor(getResources(), R.color.board_background_orange, null));
        } else if (sportId == 5) {
            ivBoardColorGreenOption.setColor(ResourcesCompat.getColor(getResources(), R.color.board_background_blue, null));
        }

        // INVISIBLE keeps the row's layout space, so other views do not move when the sport
        // switches to or from 1.
        tvBoardColor.setVisibility(sportId == 1 ? View.INVISIBLE : View.VISIBLE);
        ivBoardColorGrayOption.setVisibility(sportId == 1 ? View.INVISIBLE : View.VISIBLE);
        ivBoardColorGreenOption.setVisibility(sportId == 1 ? View.INVISIBLE : View.VISIBLE);
        ivBoardColorWhiteOption.setVisibility(sportId != 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.ivBoardSportOption0, R.id.ivBoardSportOption1, R.id.ivBoardSportOption2, R.id.ivBoardSportOption3, R.id.ivBoardSportOption4})
    public void onBoardSportClicked(View v) {

        // Only the selected flag is cleared here. Alpha is corrected by loadBoardSettings below,
        // which reads the sport just written to the store, so the store write in each case must come
        // first.
        ViewCollections.set(boardSportsImageViews, selectedSetter, false);

        // The color is read before any store write and is sent in BoardSportEvent with the new
        // sport id.
        int boardColor = settingsRepository.getBoardColor();
        // Stays 1 if the clicked id matches no case, so the final updateColorOptions call then
        // hides the color row.
        int sportId = 1;

        switch (v.getId()) {
            case R.id.ivBoardSportOption0:
                sportId = 1;
                // Writes through setMode, while loadBoardSettings reads the sport back with
                // getBoardSport.
                settingsRepository.setMode(sportId);
                ivBoardSportOption0.setSelected(true);
                loadBackgroundImages(sportId, boardColor);
                App.getEventBus().post(new BoardSportEvent(sportId, boardColor));
                break;
            case R.id.ivBoardSportOption1:
                sportId = 2;
                settingsRepository.setMode(sportId);
                ivBoardSportOption1.setSelected(true);
                App.getEventBus().post(new BoardSportEvent(sportId, boardColor));
                loadBackgroundImages(sportId, boardColor);
                break;
            case R.id.ivBoardSportOption2:
                sportId = 3;
                settingsRepository.setMode(sportId);
                ivBoardSportOption2.setSelected(true);
                App.getEventBus().post(new BoardSportEvent(sportId, boardColor));
                loadBackgroundImages(sportId, boardColor);
                break;
            case R.id.ivBoardSportOption3:
                sportId = 4;
                settingsRepository.setMode(sportId);
                ivBoardSportOption3.setSelected(true);
                App.getEventBus().post(new BoardSportEvent(sportId, boardColor));
                loadBackgroundImages(sportId, boardColor);
                break;
            case R.id.ivBoardSportOption4:
                sportId = 5;
                settingsRepository.setMode(sportId);
                ivBoardSportOption4.setSelected(true);
                App.getEventBus().post(new BoardSportEvent(sportId, boardColor));
                loadBackgroundImages(sportId, boardColor);
                break;
        }

        // This reload redraws the sport, color, mode and player highlights and reloads the
        // previews again, so the per-case setSelected and loadBackgroundImages calls are then
        // overwritten from the store.
        loadBoardSettings();

        // Runs after the reload, so the color row's tint and visibility follow the clicked sport
        // even if the store's sport differs from it.
        updateColorOptions(sportId);


    }

    @OnClick({R.id.rlPLayerMode0, R.id.rlPLayerMode1, R.id.rlPLayerMode2, R.id.rlPLayerMode3})
    public void onPlayerStyleClicked(View v) {

        // Clears only the selected flags; loadPlayerSettings then resets the alpha of all four and
        // brightens the stored style.
        ViewCollections.set(playerStyleImageViews, selectedSetter, false);
        // rlPLayerMode0 to rlPLayerMode3 store styles 0 to 3 and post the same number in
        // PlayerStyleEvent.
        switch (v.getId()) {
            case R.id.rlPLayerMode0:
                settingsRepository.setPlayerStyle(0);
                App.getEventBus().post(new PlayerStyleEvent(0));
                break;
            case R.id.rlPLayerMode1:
                settingsRepository.setPlayerStyle(1);
                App.getEventBus().post(new PlayerStyleEvent(1));
                break;
            case R.id.rlPLayerMode2:
                settingsRepository.setPlayerStyle(2);
                App.getEventBus().post(new PlayerStyleEvent(2));
                break;
            case R.id.rlPLayerMode3:
                settingsRepository.setPlayerStyle(3);
                App.getEventBus().post(new PlayerStyleEvent(3));
                break;
        }

        // The style must already be in the store, because the highlight is rebuilt from there and not
        // from the clicked view.
        loadPlayerSettings();

    }

    /**
     * Rebuilds the style highlight and the size radio button from the store; it runs at start-up
     * and after each style click.
     */
    private void loadPlayerSettings() {
        int playerStyle = settingsRepository.getPlayerStyle();
        int playerSize = settingsRepository.getPlayerSize();

        // The drawable is reset each time, so the images never keep a different picture from
        // earlier.
        ivPlayer0Image.setImageResource(R.drawable.player_color_blue);
        ivPlayer1Image.setImageResource(R.drawable.player_color_blue);
        ivPlayer2Image.setImageResource(R.drawable.player_color_blue);
        ivPlayer3Image.setImageResource(R.drawable.player_color_blue);

        // With a style outside 0 to 3, all four images stay at 0.4 alpha with none selected.
        ViewCollections.set(playerStyleImageViews, selectedAlphaSetter, false);
        switch (playerStyle) {
            case 0:
                ivPlayer0Image.setSelected(true);
                ivPlayer0Image.setAlpha(1f);
                break;
            case 1:
                ivPlayer1Image.setSelected(true);
                ivPlayer1Image.setAlpha(1f);
                break;
            case 2:
                ivPlayer2Image.setSelected(true);
                ivPlayer2Image.setAlpha(1f);
                break;
            case 3:
                ivPlayer3Image.setSelected(true);
                ivPlayer3Image.setAlpha(1f);
                break;
        }

        // Calling setChecked on the button that is already checked leaves the radio group as it
        // is.
        if (playerSize == 0) {
            radioButtonPlSize0.setChecked(true);
        } else if (playerSize == 1) {
            radioButtonPlSize1.setChecked(true);
        } else if (playerSize == 2) {
            radioButtonPlSize2.setChecked(true);
        }
    }


    // Loads the preview image of each board mode for the given sport and board color.
    private void loadBackgroundImages(int sportId, int colorId) {
        // Sport 1 has a single set of previews, so the color is ignored, and every color id loads
        // board0_0, half0_0, plain0_0 and training0_0.
        if (sportId == 1) {
            Glide.with(getActivity()).load(R.drawable.board0_0).into(ivBoardBackgroundFull);
            Glide.with(getActivity()).load(R.drawable.half0_0).into(ivBoardBackgroundHalf);
            Glide.with(getActivity()).load(R.drawable.plain0_0).into(ivBoardBackgroundOuterLinesOnly);
            Glide.with(getActivity()).load(R.drawable.training0_0).into(ivBoardBackgroundEmpty);
        } else if (sportId == 2) {
            // For sports 2 to 5, the drawable prefix is the sport id minus one and the suffix
            // comes from the color: 3 gives _0, 2 gives _1 and 1 gives _2; for example sport 3
            // with color 1 loads board2_2.
            if (colorId == 2) {
                Glide.with(getActivity()).load(R.drawable.board1_1).into(ivBoardBackgroundFull);
                Glide.with(getActivity()).load(R.drawable.half1_1).into(ivBoardBackgroundHalf);
                Glide.with(getActivity()).load(R.drawable.plain1_1).into(ivBoardBackgroundOuterLinesOnly);
                Glide.with(getActivity()).load(R.drawable.training1_1).into(ivBoardBackgroundEmpty);
            } else if (colorId == 3) {
                Glide.with(getActivity()).load(R.drawable.board1_0).into(ivBoardBackgroundFull);
                Glide.with(getActivity()).load(R.drawable.half1_0).into(ivBoardBackgroundHalf);
                Glide.with(getActivity()).load(R.drawable.plain1_0).into(ivBoardBackgroundOuterLinesOnly);
                Glide.with(getActivity()).load(R.drawable.training1_0).into(ivBoardBackgroundEmpty);
            } else if (colorId == 1) {
                Glide.with(getActivity()).load(R.drawable.board1_2).into(ivBoardBackgroundFull);
                Glide.with(getActivity()).load(R.drawable.half1_2).into(ivBoardBackgroundHalf);
                Glide.with(getActivity()).load(R.drawable.plain1_2).into(ivBoardBackgroundOuterLinesOnly);
                Glide.with(getActivity()).load(R.drawable.training1_2).into(ivBoardBackgroundEmpty);
            }
        } else if (sportId == 3) {
            if (colorId == 2) {
                Glide.with(getActivity()).load(R.drawable.board2_1).into(ivBoardBackgroundFull);
                Glide.with(getActivity()).load(R.drawable.half2_1).into(ivBoardBackgroundHalf);
                Glide.with(getActivity()).load(R.drawable.plain2_1).into(ivBoardBackgroundOuterLinesOnly);
                Glide.with(getActivity()).load(R.drawable.training2_1).into(ivBoardBackgroundEmpty);
            } else if (colorId == 3) {
                Glide.with(getActivity()).load(R.drawable.board2_0).into(ivBoardBackgroundFull);
                Glide.with(getActivity()).load(R.drawable.half2_0).into(ivBoardBackgroundHalf);
                Glide.with(getActivity()).load(R.drawable.plain2_0).into(ivBoardBackgroundOuterLinesOnly);
                Glide.with(getActivity()).load(R.drawable.training2_0).into(ivBoardBackgroundEmpty);
            } else if (colorId == 1) {
                Glide.with(getActivity()).load(R.drawable.board2_2).into(ivBoardBackgroundFull);
                Glide.with(getActivity()).load(R.drawable.half2_2).into(ivBoardBackgroundHalf);
                Glide.with(getActivity()).load(R.drawable.plain2_2).into(ivBoardBackgroundOuterLinesOnly);
                Glide.with(getActivity()).load(R.drawable.training2_2).into(ivBoardBackgroundEmpty);
            }
        } else if (sportId == 4) {
            if (colorId == 2) {
                Glide.with(getActivity()).load(R.drawable.board3_1).into(ivBoardBackgroundFull);
                Glide.with(getActivity()).load(R.drawable.half3_1).into(ivBoardBackgroundHalf);
                Glide.with(getActivity()).load(R.drawable.plain3_1).into(ivBoardBackgroundOuterLinesOnly);
                Glide.with(getActivity()).load(R.drawable.training3_1).into(ivBoardBackgroundEmpty);
            } else if (colorId == 3) {
                Glide.with(getActivity()).load(R.drawable.board3_0).into(ivBoardBackgroundFull);
                Glide.with(getActivity()).load(R.drawable.half3_0).into(ivBoardBackgroundHalf);
                Glide.with(getActivity()).load(R.drawable.plain3_0).into(ivBoardBackgroundOuterLinesOnly);
                Glide.with(getActivity()).load(R.drawable.training3_0).into(ivBoardBackgroundEmpty);
            } else if (colorId == 1) {
                Glide.with(getActivity()).load(R.drawable.board3_2).into(ivBoardBackgroundFull);
                Glide.with(getActivity()).load(R.drawable.half3_2).into(ivBoardBackgroundHalf);
                Glide.with(getActivity()).load(R.drawable.plain3_2).into(ivBoardBackgroundOuterLinesOnly);
                Glide.with(getActivity()).load(R.drawable.training3_2).into(ivBoardBackgroundEmpty);
            }
        } else if (sportId == 5) {
            if (colorId == 2) {
                // Each Glide call is tied to the activity and fills its image view when the
                // drawable has loaded.
                Glide.with(getActivity()).load(R.drawable.board4_1).into(ivBoardBackgroundFull);
                Glide.with(getActivity()).load(R.drawable.half4_1).into(ivBoardBackgroundHalf);
                Glide.with(getActivity()).load(R.drawable.plain4_1).into(ivBoardBackgroundOuterLinesOnly);
                Glide.with(getActivity()).load(R.drawable.training4_1).into(ivBoardBackgroundEmpty);
            } else if (colorId == 3) {
                Glide.with(getActivity()).load(R.drawable.board4_0).into(ivBoardBackgroundFull);
                Glide.with(getActivity()).load(R.drawable.half4_0).into(ivBoardBackgroundHalf);
                Glide.with(getActivity()).load(R.drawable.plain4_0).into(ivBoardBackgroundOuterLinesOnly);
                Glide.with(getActivity()).load(R.drawable.training4_0).into(ivBoardBackgroundEmpty);
            } else if (colorId == 1) {
                Glide.with(getActivity()).load(R.drawable.board4_2).into(ivBoardBackgroundFull);
                Glide.with(getActivity()).load(R.drawable.half4_2).into(ivBoardBackgroundHalf);
                Glide.with(getActivity()).load(R.drawable.plain4_2).into(ivBoardBackgroundOuterLinesOnly);
                Glide.with(getActivity()).load(R.drawable.training4_2).into(ivBoardBackgroundEmpty);
            }
        }
    }
}
