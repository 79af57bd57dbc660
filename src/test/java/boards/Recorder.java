/*
 * Acts as a fake view and bus subscriber for presenter tests. view() returns a dynamic proxy for
 * any view interface; the proxy stores each call's arguments in calls under the method name,
 * replacing earlier calls of that name. onEvent collects each posted event in posted. await and
 * awaitPosted poll those records, idling the Robolectric main looper between polls so that queued
 * callbacks run, and remove what they return, so the next wait sees only newer calls. The static
 * helpers read and seed the app's database.
 */
package boards;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.database.DatabaseHelper;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.data.models.FolderEntry;
import com.ralsarex.coachboardhockey.data.models.Team;

import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Stands in for a screen: records what a presenter calls on its view and what is posted on the
 * bus, and waits for the data operations, whose callbacks come on the main looper.
 */
public class Recorder {
    /**
     * LinkedHashMap keeps names in first-call order, so the failure message of await lists them as
     * they came.
     */
    public final Map<String, Object[]> calls = new LinkedHashMap<>();
    public final List<Object> posted = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A call with no arguments is stored as an empty array, so await never returns null.
            // The proxy returns null, so view methods called through it must return void or an
            // object type, never a primitive.
            calls.put(method.getName(), args == null ? new Object[0] : args);
            return null;
        });
    }

    @Subscribe
    public void onEvent(Object event) {
        posted.add(event);
    }

    /**
     * The arguments of the view's latest call of that name, once it has come.
     */
    public Object[] await(String name) throws InterruptedException {
        // Polls for up to 10 s. Each round sleeps 5 ms so the ops' thread can work, then runs
        // whatever is due on the main looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!calls.containsKey(name) && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("view call " + name + ", got " + calls.keySet(), calls.containsKey(name));
        // Removing the entry means a second await for the same name waits for a new call.
        return calls.remove(name);
    }

    @SuppressWarnings("unchecked")
    public <T> T awaitPosted(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (Object event : posted) {
                if (type.isInstance(event)) {
                    // The event is removed and the method returns at once, so the loop never goes
                    // on over the changed list.
                    posted.remove(event);
                    return (T) event;
                }
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no " + type.getSimpleName() + " posted, got " + posted);
    }

    public static DatabaseHelper db() {
        return App.getInstance().getDatabaseHelper();
    }

    public static Folder folder(int id) throws SQLException {
        return (Folder) db().getFolderDao().queryForId(id);
    }

    /**
     * A stored board in the given folders, read back as the lists read it.
     */
    public static Board board(String name, Folder... folders) throws SQLException {
        // This needs at least two active teams; teams.get(1) throws if there are fewer.
        List<Team> teams = db().getActiveTeams();
        Board board = new Board();
        board.setName(name);
        board.setTeamA(teams.get(0));
        board.setTeamB(teams.get(1));
        db().getBoardDao().create(board);
        for (int i = 0; i < folders.length; i++) {
            // The third argument is the folder's entry count, read before this entry is created.
            db().getFolderEntryDao().create(new FolderEntry(board, folders[i], db().countFolderEntries(folders[i].getId())));
        }
        // The board is read back from the database, so callers get the form the lists load rather
        // than the object just built.
        return db().getBoard(board.getId());
    }
}
