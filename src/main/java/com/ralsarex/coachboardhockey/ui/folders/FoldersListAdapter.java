/*
 * Feeds a RecyclerView with folder rows, each showing one Folder's name. Each row holder forwards
 * row taps and context-menu choices to the FolderActionListener given to the adapter. The list
 * starts empty and is replaced whole by setFolders, after which the caller must notify the
 * adapter, as FoldersListFragment.showFolders does.
 */
package com.ralsarex.coachboardhockey.ui.folders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Folder;

import java.util.ArrayList;
import java.util.List;

public class FoldersListAdapter extends RecyclerView.Adapter {
   private FolderActionListener listener;
   private Context context;
   /**
    * A raw List whose elements are cast to Folder when bound. setFolders swaps the reference
    * rather than copying the elements.
    */
   private List folders;

   public FoldersListAdapter(FolderActionListener listener, Context context) {
      this.folders = new ArrayList();
      this.listener = listener;
      this.context = context;
   }

   /**
    * Returns the list itself, so listeners can map a row position back to its Folder.
    */
   public List getFolders() {
      return this.folders;
   }

   public void bindFolder(FolderViewHolder holder, int position) {
      holder.tvFolderName.setText(((Folder)this.folders.get(position)).getName());
   }

   @Override
   public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
      return new FolderViewHolder(view, this.listener);
   }

   public void setFolders(List folders) {
      this.folders = folders;
   }

   @Override
   public int getItemCount() {
      return this.folders.size();
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      this.bindFolder((FolderViewHolder)holder, position);
   }

   public interface FolderActionListener {
      void onDeleteFolder(View view, int position);

      void onEditFolder(View view, int position);

      void onFolderClick(View view, int position);
   }

   public static class FolderViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.iv_context_menu_icon)
      ImageView ivContextMenuIcon;
      @BindView(R.id.tv_folder_name)
      TextView tvFolderName;

      public FolderViewHolder(View itemView, FoldersListAdapter.FolderActionListener listener) {
         super(itemView);
         ButterKnife.bind(this, itemView);
         // The popup listener keeps this holder so that it can read the row's position once a menu
         // item is chosen.
         this.ivContextMenuIcon.setOnClickListener(new FolderMenuClickListener(this, listener));
         itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
               // Skipped when no listener was supplied. Otherwise the position is read at tap
               // time.
               if (listener != null) {
                  listener.onFolderClick(clickedView, FolderViewHolder.this.getAdapterPosition());
               }

            }
         });
      }
   }
}
