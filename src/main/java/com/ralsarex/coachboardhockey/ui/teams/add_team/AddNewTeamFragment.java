/*
 * Lets the user create a team or edit an existing one, with a name, a shape and color, and an
 * optional photo, and passes the result to AddTeamPresenter. When the arguments hold a teamId, the
 * presenter loads that team and calls showTeam to fill the form; otherwise the form starts with
 * shape 1 and color 1. The shape and color fields are shared state: showTeam and the shapes
 * picker's TeamColorChangedEvent, delivered through EventBus, write them, and saveTeam reads them.
 * A photo is picked through a content chooser, cropped square with UCrop, and on save re-encoded
 * from the image view's bitmap as PNG bytes. After a successful add or update the fragment posts
 * TeamsChangedEvent and pops itself off the back stack.
 */
package com.ralsarex.coachboardhockey.ui.teams.add_team;

import events.TeamColorChangedEvent;
import events.TeamsChangedEvent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Image;
import com.ralsarex.coachboardhockey.data.models.Team;
import com.ralsarex.coachboardhockey.ui.teams.TeamShapesPickerDialogFragment;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yalantis.ucrop.UCrop;

import app.injection.BaseView;
import teams.AddNewTeamView;
import teams.AddTeamPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.ColorUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AddNewTeamFragment extends DialogFragment implements BaseView, AddNewTeamView {

    /**
     * Set from outside through AddNewTeamFragmentInjector.injectPresenter, and it must be set
     * before onActivityCreated, which calls attachView on it.
     */
    AddTeamPresenter presenter;

    @BindView(R.id.player_color_settings) RelativeLayout shapeColorSettings;
    @BindView(R.id.player_color_img) PlayerView teamColorImg;
    @BindView(R.id.et_new_team_name) EditText etNewTeamName;

    @BindView(R.id.iv_new_team_photo) ImageView ivNewTeamPhoto;
    @BindView(R.id.iv_delete_team_photo) ImageView ivDeleteTeamPhoto;

    @BindView(R.id.toolbar) Toolbar toolbar;

    Unbinder unbinder;

    /**
     * Called by the presenter after loadTeam. Copying shape and color into the fields means a
     * later save keeps them unless the picker changes them.
     */
    @Override public void showTeam(Team team) {
        if(team != null) {
            // fill the form from the loaded team
            etNewTeamName.setText(team.getName());
            shape = team.getShape();
            color = team.getColor();
            Image newImage = team.getImage();
            applyShapeColor(shape, color);

            if(newImage != null){
                // Glide decodes the stored bytes into a 200 by 200 center crop, and the delete
                // button is shown only when the team has a photo.
                Glide.with(App.getInstance().getApplicationContext()).load(newImage.getImage())
                        .centerCrop().apply(new RequestOptions().override(200, 200)).into(ivNewTeamPhoto);
                ivDeleteTeamPhoto.setVisibility(View.VISIBLE);
            } else {
                ivDeleteTeamPhoto.setVisibility(View.INVISIBLE);
            }

        } else {
            // couldn't load the team, leave
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * With a null team the bundle stays empty, so hasTeamId reports false and the title, menu and
     * save all take the add path.
     */
    public static AddNewTeamFragment newInstance(Team team) {
        Bundle args = new Bundle();

        AddNewTeamFragment fragment = new AddNewTeamFragment();
        if(team != null){
            args.putInt("teamId", team.getId());
        }
        fragment.setArguments(args);
        return fragment;
    }

    private void onCropResult(ActivityResult result) {
        // Only a finished crop sets the photo; a cancelled or failed one leaves the current photo
        // as it was.
        if(result.getResultCode() == Activity.RESULT_OK && result.getData() != null){
            // UCrop.getOutput returns the output Uri that startCrop passed in.
            Uri uriResult = UCrop.getOutput(result.getData());

            // Every crop goes to the same file, and the view skips a Uri it already shows, so it
            // is cleared first to load the new picture.
            ivNewTeamPhoto.setImageURI(null);
            ivNewTeamPhoto.setImageURI(uriResult);
            ivDeleteTeamPhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * registerForActivityResult has to be called before the fragment is created, which a field
     * initializer guarantees.
     */
    private final androidx.activity.result.ActivityResultLauncher<Intent> cropLauncher =
            registerForActivityResult(
                    new StartActivityForResult(),
                    this::onCropResult
            );

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for the fragment's whole life, not just while visible, so color events from
        // the picker still arrive while this fragment is hidden behind it.
        EventBus.getDefault().register(this);
    }

    @Override public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_add_team, null);

        // Binding fills the @BindView fields and wires the @OnClick methods; onDestroyView undoes
        // this through unbinder.
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        // Inflate the layout for this fragment
        return view;
    }


    /**
     * Attached in onActivityCreated, so it runs on every edit of the name field, including the
     * edits it makes itself.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // a team name cannot start with white space
            String strName = s.toString();
            // Clearing the field fires the watcher again with an empty string, which passes both
            // checks.
            if(strName.startsWith(" ")){
                etNewTeamName.setText("");
            }

            // Team Name cannot end in more than 1 white space
            if(strName.endsWith("  ")){
                // delete(length - 2, length - 1) removes the first of the two trailing spaces,
                // e.g. "Blue  " (length 6) loses index 4 and becomes "Blue "; the cursor is then
                // moved back to the end.
                strName = s.delete(s.length() - 2, s.length() - 1).toString();
                etNewTeamName.setText(strName);
                etNewTeamName.setSelection(strName.length());
            }
        }
    };


    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached first so that the loadTeam call below can report back through showTeam or
        // onLoadError.
        presenter.attachView(this);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);

        if (hasTeamId()) {
            activity.getSupportActionBar().setTitle(R.string.actionbar_team);
        } else {
            activity.getSupportActionBar().setTitle(R.string.navigation_add_team);
        }

        // teamLoaded makes loadTeam run once per fragment instance; on a later pass the fields
        // already hold the loaded or picked values, so only the preview is redrawn.
        if (hasTeamId()) {
            if (!teamLoaded) {
                presenter.loadTeam(getTeamId());
                teamLoaded = true;
            } else {
                applyShapeColor(shape, color);
            }
        } else {
            // A new team has no photo yet, so there is nothing to delete.
            ivDeleteTeamPhoto.setVisibility(View.INVISIBLE);
            applyShapeColor(shape, color);
        }

        etNewTeamName.addTextChangedListener(nameWatcher);

    }

    @OnClick(R.id.player_color_settings) void onSelectColorClicked() {

        // The picker reports the choice back through a TeamColorChangedEvent, received in
        // onTeamColorSettingsChanged.
        TeamShapesPickerDialogFragment shapesPickerDialogFragment = TeamShapesPickerDialogFragment.newInstance(0, shape, color);

        // The picker is added and this fragment hidden in one transaction; the back stack entry
        // lets Back remove the picker and show this fragment again.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.team_shapes_frag_container, shapesPickerDialogFragment, "teamShapesFragment")
                .hide(this)
                .addToBackStack("teamShapesFragment")
                .commit();

    }


    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add_team, menu);
        if (hasTeamId()) {
            // Edit mode uses the same menu and only retitles the save item.
            menu.findItem(R.id.action_save_team).setTitle(R.string.action_update_team);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the system Back button.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (item.getItemId() == R.id.action_save_team) {
            saveTeam();
        }

        return true;
    }

    private void saveTeam() {

        // The name is used as typed; the watcher has already cleared a leading space and cut a
        // double trailing space to one.
        String strName = getTeamName();

        // validate inputs
        if (strName == null || strName.isEmpty()) {
            etNewTeamName.setError(getString(R.string.team_name_missing_text));
            return;
        }

        if (hasTeamId()) {
            // resolveColor swaps an invalid color for the default, and buildPhotoImage gives null
            // when no photo is shown. The presenter answers through onTeamUpdated, onTeamAdded,
            // onTeamAddedRefresh or onSaveError.
            presenter.updateTeam(getTeamId(), getTeamName(), getShape(), resolveColor(), buildPhotoImage());
        } else {
            presenter.addTeam(getTeamName(), getShape(), resolveColor(), buildPhotoImage());
        }
    }

    /**
     * Both photo views share this handler, which picks the action by view id.
     */
    @OnClick({R.id.iv_new_team_photo, R.id.iv_delete_team_photo}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_new_team_photo:
                pickPhoto();
                break;
            case R.id.iv_delete_team_photo:
                clearPhoto();
                break;
        }
    }

    /**
     * Only onRequestPermissionsResult compares against this code.
     */
    private static final int STORAGE_PERMISSION_CODE = 233;

    private void pickPhoto() {
        // Limits the chooser to openable JPEG and PNG content; request code 2 is what
        // onActivityResult checks to start the crop.
        Intent intent =
                new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                new String[] {"image/jpeg", "image/png"}
        );
        startActivityForResult(
                Intent.createChooser(intent, "Select team photo"),
                2
        );
    }

    private void clearPhoto() {
        // Resource 0 clears the drawable, so buildPhotoImage later finds none and the team is
        // saved without a photo.
        ivNewTeamPhoto.setImageResource(0);
        ivDeleteTeamPhoto.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a completed pick with request code 2 that carries a Uri goes on to cropping; any
        // other result is ignored.
        if(resultCode == Activity.RESULT_OK && requestCode == 2) {
            Uri imageUri = data.getData();
            if(imageUri != null) {
                startCrop(imageUri);
            }
        }
    }

    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        // Each crop is written to the same cache file, square and at most 220 by 220 pixels, as
        // JPEG.
        UCrop cropper = UCrop.of(uri, Uri.fromFile(new File(getContext().getCacheDir(), "cropped.jpg")))
                .withAspectRatio(1, 1)
                .withOptions(options)
                .withMaxResultSize(220, 220);

        cropLauncher.launch(cropper.getIntent(getContext()));
    }

    @Override public void onTeamUpdated() {
        Toast.makeText(getActivity(), R.string.edit_team_success, Toast.LENGTH_SHORT).show();
        // Listeners for TeamsChangedEvent are told to reload the team list before this screen
        // closes.
        EventBus.getDefault().post(new TeamsChangedEvent());
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override public void onTeamAdded() {
        Toast.makeText(getActivity(), R.string.add_team_success, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new TeamsChangedEvent());
        // Same steps as onTeamUpdated, with the add message.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override public void onTeamAddedRefresh() {
        // Same steps as onTeamAdded with a different message.
        Toast.makeText(getActivity(), R.string.add_team_refresh, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new TeamsChangedEvent());
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override public void onSaveError() {
        // On either error the form stays open, so the user can try again.
        Toast.makeText(getActivity(), R.string.add_team_error, Toast.LENGTH_SHORT).show();
    }

    @Override public void onLoadError() {
        Toast.makeText(getActivity(), R.string.load_team_error, Toast.LENGTH_SHORT).show();
    }

    private Image buildPhotoImage() {
        ByteArrayOutputStream objectByteStream = new ByteArrayOutputStream();
        // Reads whatever bitmap the view shows at save time, either the Glide image of a loaded
        // team or the cropped file, and encodes it as PNG.
        BitmapDrawable bd = (BitmapDrawable)ivNewTeamPhoto.getDrawable();
        if(bd != null) {
            bd.getBitmap().compress(Bitmap.CompressFormat.PNG, 50, objectByteStream);

            byte[] image = objectByteStream.toByteArray();
            // An empty encoding yields null, the same as having no photo.
            if (image.length == 0) {
                return null;
            }

            Image imgPhoto = new Image();
            imgPhoto.setImage(image);

            return imgPhoto;
        }

        return null;
    }

    private String getTeamName() {
        return etNewTeamName.getText().toString();
    }

    private int getShape() {
        return shape;
    }

    // falls back to the default color when the chosen one is not valid
    private int resolveColor() {
        if(ColorUtils.isValid(color)){
            return color;
        }

        return ColorUtils.getDefaultColor();
    }

    private int getTeamId() {
        // The -1 fallback applies only when the key is absent; callers check hasTeamId first.
        return getArguments().getInt("teamId", -1);
    }

    private boolean hasTeamId() {
        return getArguments().containsKey("teamId");
    }

    /**
     * Starting shape and color for a new team until the picker or showTeam replaces them.
     */
    int shape = 1;
    int color = 1;

    /**
     * Stays true for this instance once loadTeam has been requested, so the loaded values are not
     * fetched again.
     */
    boolean teamLoaded = false;

    /**
     * Posted by the shapes picker; updates the fields used on save and redraws the preview.
     */
    @Subscribe public void onTeamColorSettingsChanged(TeamColorChangedEvent settings) {
        shape = settings.getShape();
        color = settings.getColor();
        applyShapeColor(shape, color);
    }

    private void applyShapeColor(int shape, int color){
        // The preview PlayerView is redrawn with the given shape and color.
        teamColorImg.hidePlayerName(shape, color);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * When shown as a dialog, the same layout is inflated again and bound, and used as the content
     * of a dialog without a title.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_add_team, null);
        unbinder = ButterKnife.bind(this, view);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        return dialog;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults)
    {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // Any non-empty result array reopens the photo chooser; other request codes go to the
            // default handling.
            if (grantResults.length > 0) {
                pickPhoto();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
