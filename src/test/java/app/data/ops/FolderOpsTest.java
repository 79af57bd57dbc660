package app.data.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Folder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import executor.AsyncExecutor;

@RunWith(RobolectricTestRunner.class)
public class FolderOpsTest {
    private final Ops ops = new Ops();

    private List<Folder> folders() throws Exception {
        LoadAllTask task = LoadAllTaskFactory.create(new AsyncExecutor());
        LoadAllTaskInjector.injectDatabaseHelper(task, ops.db);
        Ops.Result result = new Ops.Result();
        task.loadAll(result);
        return (List<Folder>) Ops.await(result);
    }

    private List<Board> boardsIn(int folderId) throws Exception {
        Ops.Result result = new Ops.Result();
        new PlayerListLoader(new AsyncExecutor(), ops.boards.get()).loadForBoard(result, folderId);
        return (List<Board>) Ops.await(result);
    }

    @Test
    public void aFolderIsAddedRenamedAndDeletedAndItsBoardsMoveToTheDefaultFolder() throws Exception {
        FolderAddAction add = FolderAddActionFactory.create(new AsyncExecutor());
        FolderAddActionInjector.injectDatabase(add, ops.db);
        Ops.run(r -> add.addFolder(r, "Drills"));
        Folder drills = folders().get(2);
        assertEquals("Drills", drills.getName());

        BoardRecordUpdateUseCase rename = BoardRecordUpdateUseCaseFactory.create(new AsyncExecutor());
        BoardRecordUpdateUseCaseInjector.injectDatabase(rename, ops.db);
        Ops.run(r -> rename.updateBoardRecord(r, "Power play", drills.getId()));
        assertEquals("Power play", folders().get(2).getName());

        Board board = ops.saveBoard(ops.editor(), drills);
        assertEquals(board.getId(), boardsIn(drills.getId()).get(0).getId());

        DeleteFolderUseCase delete = DeleteFolderUseCaseFactory.create(new AsyncExecutor());
        DeleteFolderUseCaseInjector.injectDatabase(delete, ops.db);
        Ops.run(r -> delete.deleteFolder(r, drills.getId()));
        assertEquals(2, folders().size());
        assertTrue(boardsIn(drills.getId()).isEmpty());
        assertEquals(board.getId(), boardsIn(1).get(0).getId());
    }
}
