package board.editor;

import com.ralsarex.coachboardhockey.data.models.BoardObject;

public interface BoardObjectListener {
    void onObjectSelected(BoardObject object);
}
