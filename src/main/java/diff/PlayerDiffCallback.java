/*
 * Lets DiffUtil match players between an old and a new list. Rows are the same player when ids are
 * equal. Contents are unchanged when name, number, position and image id all match, and a null
 * image counts as id null.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import com.ralsarex.coachboardhockey.data.models.Image;
import com.ralsarex.coachboardhockey.data.models.Player;

import java.util.List;
import java.util.Objects;

/**
 * Compares two lists of players: the same player by id, the same row by what the row shows.
 */
public class PlayerDiffCallback extends DiffUtil.Callback {
    private final List<Player> oldPlayers;
    private final List<Player> newPlayers;

    public PlayerDiffCallback(List<Player> oldPlayers, List<Player> newPlayers) {
        this.oldPlayers = oldPlayers;
        this.newPlayers = newPlayers;
    }

    @Override
    public int getOldListSize() {
        return oldPlayers.size();
    }

    @Override
    public int getNewListSize() {
        return newPlayers.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Only the id decides identity, so a player whose name changed is still treated as the
        // same row and gets a content check.
        return oldPlayers.get(oldPosition).getId() == newPlayers.get(newPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        Player before = oldPlayers.get(oldPosition);
        Player after = newPlayers.get(newPosition);
        // Only these four values are compared. A change to any other Player field reports the row
        // as unchanged, so it is not rebound.
        return Objects.equals(before.getName(), after.getName())
                && before.getNumber() == after.getNumber()
                && Objects.equals(before.getPosition(), after.getPosition())
                && Objects.equals(imageId(before.getImage()), imageId(after.getImage()));
    }

    private static Integer imageId(Image image) {
        // A missing image maps to null, so two players without images compare equal and one with
        // an image does not equal one without.
        return image == null ? null : image.getId();
    }
}
