/*
 * Shows folders as checkable rows and keeps each folder's ticked state on the Folder object
 * itself. A tap flips that flag, redraws the row and posts a FolderSelectedEvent with the new
 * state on the default EventBus. The list given to the constructor is the list the adapter edits,
 * so the caller sees every added folder and every flipped flag.
 */
package boards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import events.FolderSelectedEvent;

import com.ralsarex.coachboardhockey.data.models.Folder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The folders of the save dialog, each ticked when the board is to be in it; a tap ticks or
 * unticks a folder and tells the dialog.
 */
public class FoldersSelectionAdapter extends RecyclerView.Adapter<FoldersSelectionAdapter.FolderHolder> {
    /**
     * The caller's own list, kept by reference: addFolder appends to it and toggle changes the
     * Folder objects inside it.
     */
    private final ArrayList<Folder> folders;

    public FoldersSelectionAdapter(ArrayList<Folder> folders) {
        this.folders = folders;
    }

    public void addFolder(Folder folder) {
        folders.add(folder);
        // add appends at the end, so the new row's position is the old size; with three folders
        // the new one is inserted at position 3.
        notifyItemInserted(folders.size() - 1);
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        FolderHolder holder = new FolderHolder(view);
        // The position is read when the tap happens, not when the holder is created, so a row that
        // has moved since then still toggles the folder now shown in it.
        view.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
        return holder;
    }

    private void toggle(int position) {
        Folder folder = folders.get(position);
        // Flipping the model before notifyItemChanged lets onBindViewHolder draw the new tick. The
        // event is then posted with the flag after the flip, so false means the folder was just
        // unticked.
        folder.setSelected(!folder.isSelected());
        notifyItemChanged(position);
        EventBus.getDefault().post(new FolderSelectedEvent(folder, folder.isSelected()));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        Folder folder = folders.get(position);
        holder.name.setText(folder.getName());
        // Set on every bind, because a recycled row still shows the previous folder's tick until
        // this line runs.
        holder.name.setChecked(folder.isSelected());
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        final CheckedTextView name;

        FolderHolder(View itemView) {
            super(itemView);
            // The row layout's root view is the CheckedTextView itself, so the cast is of the
            // whole item view.
            name = (CheckedTextView) itemView;
        }
    }
}
