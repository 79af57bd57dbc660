/*
 * Dialog for adding a player to a team, or for editing an existing player when a player id was
 * passed to newInstance. Once the host activity exists, onActivityCreated fills the position
 * spinner from the database. In edit mode it also asks the presenter to load the player, which
 * comes back through showPlayer to fill the form. A tap on the photo opens a content picker;
 * onActivityResult sends the chosen image to a square uCrop screen, whose result returns through
 * onCropResult. The add button validates the form and passes either the edited Player or the raw
 * fields plus the team id to the presenter, which closes the dialog through onPlayerAdded or
 * onPlayerEdited.
 */
package com.ralsarex.coachboardhockey.ui.teams.team_players;

import app.injection.BaseView;
import board.editor.BoardScreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Image;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.Position;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.sql.SQLException;
import java.util.List;

public class AddPlayerFragment extends DialogFragment implements AddPlayerPresenter.AddPlayerView, BaseView {

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires; it routes the crop screen's result to onCropResult.
     */
    private final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new StartActivityForResult(),
            res -> onCropResult(res)
    );
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Must be set before onActivityCreated, which attaches this view to it; onDestroyView detaches
     * it again.
     */
    AddPlayerPresenter presenter;
    @BindView(R.id.etNewPlayerName)
    EditText etNewPlayerName;
    @BindView(R.id.etPlayerNumber)
    EditText etPlayerNumber;
    @BindView(R.id.etNewPlayerNote)
    EditText etNewPlayerNote;
    @BindView(R.id.spinnerSelectPosition)
    Spinner spinnerSelectPosition;
    @BindView(R.id.ivNewPlayerPhoto)
    ImageView ivNewPlayerPhoto;
    @BindView(R.id.ivDeletePlayerPhoto)
    ImageView ivDeletePlayerPhoto;
    @BindView(R.id.btnCancelAddNewPlayer)
    Button btnCancelAddNewPlayer;
    @BindView(R.id.btnAddNewPlayer)
    Button btnAddNewPlayer;
    @BindView(R.id.tvEditPlayerWarning)
    TextView tvEditPlayerWarning;
    Unbinder unbinder;
    /**
     * Holds the same list, in the same order, as the spinner's adapter, so savePlayer can map the
     * selected spinner index straight to a Position.
     */
    private List<Position> positions;
    /**
     * Set by showPlayer in edit mode, and savePlayer edits this instance in place; it stays null
     * when adding.
     */
    private Player player;
    private boolean photoRemoved = false;

    /**
     * A null playerId leaves the PlayerId key out of the arguments, and hasPlayerId uses that
     * absence to choose add mode. The team id is always stored but is only read when adding.
     */
    public static AddPlayerFragment newInstance(Integer playerId, int selectedTeamId) {
        Bundle bundle = new Bundle();
        if (playerId != null) {
            bundle.putInt("PlayerId", playerId);
        }
        bundle.putInt("SELECTED_TEAM_ID", selectedTeamId);
        AddPlayerFragment fragment = new AddPlayerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resource id 0 empties the image view, so readPhotoImage then finds no drawable and the
     * player is saved without an image.
     */
    private void clearPhoto() {
        photoRemoved = true;
        ivNewPlayerPhoto.setImageResource(0);
        ivDeletePlayerPhoto.setVisibility(View.INVISIBLE);
        //delete player image
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the only caller checks hasPlayerId first.
     */
    private int getPlayerId() {
        Bundle bundle = getArguments();
        return bundle.getInt("PlayerId");
    }

    /**
     * Turns whatever the photo view currently shows into PNG bytes wrapped in an Image; an empty
     * view, or zero bytes after compressing, gives null. The cast assumes the view holds a
     * BitmapDrawable.
     */
    private Image readPhotoImage() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] imageInByte = null;
        BitmapDrawable drawable = (BitmapDrawable) ivNewPlayerPhoto.getDrawable();
        if (drawable != null) {
            Bitmap bitmap = drawable.getBitmap();
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
            imageInByte = stream.toByteArray();
            if (imageInByte.length == 0) {
                return null;
            }
            Image image = new Image();
            image.setImage(imageInByte);
            return image;
        }
        return null;
    }

    private int getSelectedTeamId() {
        Bundle bundle = this.getArguments();
        return bundle.getInt("SELECTED_TEAM_ID");
    }

    /**
     * Edit mode depends on whether PlayerId is present, not on its value, so a player id of 0
     * still counts as editing.
     */
    private boolean hasPlayerId() {
        Bundle bundle = getArguments();
        return bundle.containsKey("PlayerId");
    }

    /**
     * Only a finished crop sets the photo; a cancelled or failed one leaves the current photo
     * untouched.
     */
    private void onCropResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri croppedImage = UCrop.getOutput(result.getData());
            // Every crop goes to the same file, and the view skips a Uri it already shows, so it
            // is cleared first to load the new picture.
            ivNewPlayerPhoto.setImageURI(null);
            ivNewPlayerPhoto.setImageURI(croppedImage);
            ivDeletePlayerPhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setType accepts any image, and EXTRA_MIME_TYPES narrows the offer to JPEG and PNG. Request
     * code 2 is the code onActivityResult checks before sending the chosen Uri on to cropping.
     */
    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {"image/jpeg", "image/png"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(Intent.createChooser(intent, "Select player photo"), 2);
    }

    /**
     * Checks the name first and then the number; the first empty field gets an error and the save
     * stops, while the note may stay empty. In edit mode nothing is sent until showPlayer has
     * stored the player.
     */
    private void savePlayer() {
        String playerName = etNewPlayerName.getText().toString();
        String playerNumber = etPlayerNumber.getText().toString();
        String playerNote = etNewPlayerNote.getText().toString();
        Position position = positions.get(spinnerSelectPosition
                .getSelectedItemPosition());
        int positionId = position.getId();
        if (playerName.isEmpty()) {
            etNewPlayerName.setError(getString(R.string.must_fill_field));
            return;
        }
        if (playerNumber.isEmpty()) {
            etPlayerNumber.setError(getString(R.string.must_fill_number));
            return;
        }
        if (this.hasPlayerId()) {
            if (player != null) {
                player.setName(playerName);
                player.setNumber(Integer.valueOf(playerNumber));
                player.setNote(playerNote);
                player.setPositionID(positionId);
                // The image is read again from the view on every save, so a cleared photo is saved
                // as null and an unchanged one is encoded afresh.
                player.setImage(readPhotoImage());
                presenter.savePlayer(player);
            }
        } else {
            Image image = readPhotoImage();
            // In add mode the presenter builds the player from the raw fields and places it in the
            // team taken from the arguments.
            presenter.addPlayerWithDetails(playerName, Integer.valueOf(playerNumber), playerNote, positionId,
                    image, getSelectedTeamId());
        }
    }

    /**
     * Finds the spinner index for the player's position, by id when the player has one (not -1)
     * and otherwise by matching the position name; with no match the first entry is chosen. For
     * example, a player with id -1 whose position name equals the third entry's selects index 2.
     * Positions are queried again here instead of read from the field, so the index matches the
     * spinner only while both queries return the same order.
     */
    private void selectPosition(Player player) {
        List<Position> positions = null;
        try {
            positions = App.getInstance().getDatabaseHelper().getPositions(false);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        int position = 0;
        if (player.getPositionID() != -1) {
            for (int i = 0; i < positions.size(); ++i) {
                if (positions.get(i).getId() == player.getPositionID()) {
                    position = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < positions.size(); ++i) {
                if (positions.get(i).getName().equals(player.getPosition())) {
                    position = i;
                    break;
                }
            }
        }
        spinnerSelectPosition.setSelection(position);
    }

    /**
     * Crops to a 1:1 square of at most 220×220 pixels and saves it as JPEG to cropped.jpg in the
     * cache directory, overwriting that file on every crop.
     */
    private void startCrop(@NonNull Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getContext().getCacheDir(), "cropped.jpg")))
                .withAspectRatio(1f, 1f)
                .withOptions(options)
                .withMaxResultSize(220, 220);
        cropLauncher.launch(uCrop.getIntent(getContext()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached before loadPlayer below, because the presenter answers through this view.
        presenter.attachView(this);
        // Position spinner
        try {
            positions = App.getInstance().getDatabaseHelper().getPositions(false);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ArrayAdapter<Position> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item);
        adapter.addAll(positions);
        spinnerSelectPosition.setAdapter(adapter);
        // The title and the load both depend on the mode; add mode leaves the form empty, with the
        // first position selected.
        if (hasPlayerId()) {
            presenter.loadPlayer(getPlayerId());
            toolbar.setTitle(R.string.edit_player);
        } else {
            toolbar.setTitle(R.string.add_new_player);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The data is assumed to be non-null on success.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            Uri uri = data.getData();
            if (uri != null) {
                startCrop(uri);
            }
        }
    }

    /**
     * The binding class routes clicks on these four views here; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.btnAddNewPlayer, R.id.btnCancelAddNewPlayer, R.id.ivNewPlayerPhoto, R.id.ivDeletePlayerPhoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddNewPlayer:
                savePlayer();
                break;
            case R.id.btnCancelAddNewPlayer:
                dismiss();
                break;
            case R.id.ivNewPlayerPhoto:
                pickPhoto();
                break;
            case R.id.ivDeletePlayerPhoto:
                clearPhoto();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fields are bound to these views, and
        // onDestroyView releases the Unbinder kept here.
        View v = inflater.inflate(R.layout.activity_add_player, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, so nothing may touch them after this point; the
        // presenter is detached in the same step.
        unbinder.unbind();
        presenter.detachView();
        FragmentActivity activity = getActivity();
        // The board screen turns its hints back on once this dialog is gone.
        if (activity instanceof BoardScreen) {
            ((BoardScreen) activity).updateHintVisibilityOnBackStack();
        }
    }

    @Override
    public void onEmpty() {
    }

    /**
     * Presenter callbacks after a successful save; each shows a short toast and closes the dialog.
     */
    @Override
    public void onPlayerAdded() {
        Toast.makeText(getActivity(), "Player added", Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void onPlayerEdited() {
        Toast.makeText(getActivity(), "Player edited", Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 237 is handled here and never reaches the superclass; picking starts
        // whenever the result array is non-empty.
        if (requestCode == 237) {
            if (grantResults.length > 0) {
                pickPhoto();
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, once the dialog window exists.
        sizeDialog();
    }

    /**
     * Fills the form from the loaded player, or closes the dialog when the presenter found none.
     * The stored bytes are decoded first only to check that they form a bitmap; Glide then loads
     * the same bytes into the view at 200×200.
     */
    @Override
    public void showPlayer(Player player) {
        this.player = player;
        if (player != null) {
            tvEditPlayerWarning.setVisibility(View.VISIBLE);
            tvEditPlayerWarning.setText(getString(R.string.your_edit_will_be_saved_warning,
                    player.getTeam().getName()));
            etNewPlayerName.setText(player.getName());
            etNewPlayerNote.setText(player.getNote());
            etPlayerNumber.setText(String.valueOf(player.getNumber()));
            Image image = player.getImage();
            selectPosition(player);
            if (image != null) {
                if (image.getImage() != null) {
                    Bitmap bitmap =
                            BitmapFactory.decodeByteArray(image.getImage(), 0, image.getImage().length);
                    if (bitmap != null) {
                        Glide.with(App.getInstance().getApplicationContext())
                                .load(image.getImage())
                                .centerCrop()
                                .apply(new RequestOptions().override(200, 200))
                                .into(ivNewPlayerPhoto);
                    }
                }
                ivDeletePlayerPhoto.setVisibility(View.VISIBLE);
            } else {
                ivDeletePlayerPhoto.setVisibility(View.INVISIBLE);
            }
        } else {
            dismiss();
        }
    }

    /**
     * Tablets keep the modal_width dimension, while on phones the width is overridden to fill the
     * screen; the height always wraps the content. This must run after the dialog exists, because
     * requireDialog throws otherwise.
     */
    public void sizeDialog() {
        Dialog dialog = requireDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.modal_width);
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Builds a plain Dialog without a title around its own inflation of the layout and binds
        // the fields to those views.
        View v = getActivity().getLayoutInflater().inflate(R.layout.activity_add_player, null);
        unbinder = ButterKnife.bind(this, v);
        Dialog d = new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(v);
        return d;
    }


}
