/*
 * Carries the board's items together with the save dialog's text fields and sharing flag to
 * whatever saves the board; every value is fixed at construction and read back through getters.
 */
package events;

import java.util.List;

/**
 * The board is to be saved as a new board; the constructor keeps the save dialog's argument order.
 */
public class SaveGameEvent {
    /**
     * The caller's list itself, kept by reference, so later changes to that list show through
     * getItems.
     */
    private final List items;
    private final String description;
    private final String note;
    private final String category;
    private final String title;
    private final boolean shared;

    public SaveGameEvent(List items, String description, String note, String category, String title, boolean shared) {
        this.items = items;
        this.description = description;
        this.note = note;
        this.category = category;
        this.title = title;
        this.shared = shared;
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
