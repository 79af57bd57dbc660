/*
 * Bottom sheet that shows one board's name, notes, points, progressions and folders. newInstance
 * stores the board id in the arguments. onViewCreated reads it and asks the presenter to load, and
 * the presenter fills the views through showBoardDetails. The edit button closes the sheet and,
 * after a delay, logs an analytics event and posts two EventBus events carrying the presenter's
 * board and folder ids.
 */
package com.ralsarex.coachboardhockey.ui.board_details;

import app.injection.BaseView;

import errors.FolderError;

import details.BoardDetailsView;
import details.BoardDetailsPresenter;

import events.BoardEditedEvent;
import events.EditGameDetailsEvent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.FolderEntry;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BoardDetailsFragment extends BottomSheetDialogFragment implements BaseView,BoardDetailsView {

  /**
   * The presenter is set from outside by BoardDetailsFragmentMembersInjector and must be in place
   * before onViewCreated calls loadBoard.
   */
  BoardDetailsPresenter presenter;
  
  @BindView(R.id.board_details_title)
  TextView titleTextView;
  @BindView(R.id.board_details_description)
  TextView descriptionTextView;
  @BindView(R.id.board_details_points)
  TextView pointsTextView;
  @BindView(R.id.board_details_progressions)
  TextView progressionsTextView;
  @BindView(R.id.board_details_folders)
  TextView foldersTextView;  
    
  Unbinder unbinder;

  /**
   * Called from the delayed runnable, so it reads the ids from the presenter rather than from the
   * arguments. BoardEditedEvent is posted before EditGameDetailsEvent.
   */
  private void notifyBoardEdited() {
    App.getInstance().analytics.logEvent("play_edited", null);
    EventBus.getDefault().post(
        new BoardEditedEvent(presenter.getBoardId(), presenter.getFolderId()));
    // the board editor opens the board's edit form
    EventBus.getDefault().post(new EditGameDetailsEvent(presenter.getBoardId(), false));
  }
  
  public static BoardDetailsFragment newInstance(int boardId){
    BoardDetailsFragment frag =  new BoardDetailsFragment();
    Bundle bundle = new Bundle();
    // The "BOARD_ID" key must match the one read in onViewCreated.
    bundle.putInt("BOARD_ID", boardId);
    frag.setArguments(bundle);
    return frag;
  }



  @Override
  public void onError(FolderError error) {
      
  }

  @OnClick(R.id.board_details_close_view_btn)
  public void closeView(){
    dismiss();
  }
    
  @OnClick(R.id.board_details_edit_board_btn)
  public void editBoard(){
    dismiss();
    // The events are delayed 500 ms so the sheet is already dismissing before listeners react to
    // the edit.
    new Handler(Looper.getMainLooper()).postDelayed(() -> notifyBoardEdited(), 500);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The presenter is attached here, after onViewCreated has asked it to load; the load's
    // result comes by a post to the main looper, so it finds the view attached.
    presenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_board_details, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // Bundle.getInt returns 0 when the key is absent, so a fragment created without newInstance
    // loads board 0.
    int boardId = getArguments().getInt("BOARD_ID");
    presenter.loadBoard(boardId);
  }
  
  @Override
  public void showBoardDetails(Board board, List folders) {

      titleTextView.setText(board.getName());
        
      String description = board.getNotes();
      // A null or empty notes value shows "N/A"; points and progressions below follow the same
      // rule.
      if(description!=null &&  !description.isEmpty()){
        descriptionTextView.setText(description);
      }else{
        descriptionTextView.setText("N/A");
      }
      
      String points = board.getPoints();
      if(points!=null &&  !points.isEmpty()){
        pointsTextView.setText(points);
      }else{
        pointsTextView.setText("N/A");
      }
      
      String progressions = board.getProgressions();
      if(progressions!=null &&  !progressions.isEmpty()){
        progressionsTextView.setText(progressions);
      }else{
        progressionsTextView.setText("N/A");
      }
      
      String folderList = "";
      // Every folder name gets a check-mark prefix, with a newline between entries but none after
      // the last. For example, folders A and B give "✓ A\n✓ B", and an empty list gives an empty
      // string.
      for(int i=0; i< folders.size();i++){
        // The list is raw, so each element is cast to FolderEntry; any other element type throws
        // ClassCastException.
        FolderEntry entry = (FolderEntry) folders.get(i);
        if(!(i==(folders.size()-1))){
          folderList = folderList+"✓ "+entry.getFolder().getName()+"\n";
        }else{
          folderList = folderList+"✓ "+entry.getFolder().getName();
        }
      }
      
      foldersTextView.setText(folderList);
      
  }



}
