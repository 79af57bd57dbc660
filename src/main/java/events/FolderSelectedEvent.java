package events;

import com.ralsarex.coachboardhockey.data.models.Folder;

/**
 * A folder was ticked or unticked in the folder list of the save dialog.
 */
public class FolderSelectedEvent {
    private final Folder folder;
    private final boolean selected;

    /**
     * selected is false when the folder was unticked. FoldersPresenter posts only true.
     */
    public FolderSelectedEvent(Folder folder, boolean selected) {
        this.folder = folder;
        this.selected = selected;
    }

    public Folder getFolder() {
        return folder;
    }

    public boolean isSelected() {
        return selected;
    }
}
