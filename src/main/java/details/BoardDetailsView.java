package details;

import errors.FolderError;

import com.ralsarex.coachboardhockey.data.models.Board;

import java.util.List;

/**
 * The details sheet of a saved board.
 */
public interface BoardDetailsView {
    /**
     * The presenter passes the board's FolderEntry list here.
     */
    void showBoardDetails(Board board, List folders);

    void onError(FolderError error);
}
