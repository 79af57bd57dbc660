/*
 * Carries what is needed to save an existing board again: its id, the list of items, four text
 * fields and a shared flag. Each value is set once in the constructor and read through a getter.
 */
package events;

import java.util.List;

/**
 * A stored board is to be saved again; the constructor keeps the save dialog's argument order.
 */
public class EditGameEvent {
    private final int gameId;
    /**
     * A raw List, so the element type is not checked here; readers must cast the items.
     */
    private final List items;
    private final String description;
    private final String note;
    private final String category;
    private final String title;
    private final boolean shared;

    /**
     * description, note, category and title are all Strings, so passing them in the wrong order
     * still compiles and silently mixes the fields.
     */
    public EditGameEvent(int gameId, List items, String description, String note, String category, String title, boolean shared) {
        this.gameId = gameId;
        this.items = items;
        this.description = description;
        this.note = note;
        this.category = category;
        this.title = title;
        this.shared = shared;
    }

    public int getGameId() {
        return gameId;
    }

    public List getItems() {
        return items;
    }

    public String getDescription() {
        return description;
    }

    public String getNote() {
        return note;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShared() {
        return shared;
    }
}
