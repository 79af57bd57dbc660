/*
 * Shows each folder as one built-in single-text row and reports a tapped row's folder to one
 * listener. Rows are created with a click handler that reads the folder at tap time. Binding only
 * sets the name text.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboardhockey.data.models.Folder;

import java.util.ArrayList;

/**
 * The folders of the folder picker by name; a tap hands the folder to the listener.
 */
public class FolderPickerAdapter extends RecyclerView.Adapter<FolderPickerAdapter.FolderHolder> {
    /**
     * The caller's list is kept, not copied, so a change to it shows only after the adapter is
     * notified.
     */
    private final ArrayList<Folder> folders;
    /**
     * Must be set before any row is tapped, because the click handler calls it without a check.
     */
    private OnFolderSelectedListener listener;

    public FolderPickerAdapter(ArrayList<Folder> folders) {
        this.folders = folders;
    }

    public void setOnFolderSelectedListener(OnFolderSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        FolderHolder holder = new FolderHolder(view);
        // The position is read when the tap happens, not captured at creation, because a recycled
        // holder can sit at a different position by then.
        view.setOnClickListener(v -> listener.onFolderSelected(folders.get(holder.getAdapterPosition())));
        return holder;
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        holder.name.setText(folders.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public interface OnFolderSelectedListener {
        void onFolderSelected(Folder folder);
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        final TextView name;

        FolderHolder(View itemView) {
            super(itemView);
            // The root of simple_list_item_1 is itself a TextView, so the whole row view is cast.
            name = (TextView) itemView;
        }
    }
}
