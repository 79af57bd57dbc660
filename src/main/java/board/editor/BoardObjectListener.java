/*
 * View callback through which ObjectPresenter.loadNote shows a board object.
 */
package board.editor;

import com.ralsarex.coachboardhockey.data.models.BoardObject;

public interface BoardObjectListener {
    void showNote(BoardObject object);
}
