/*
 * Adapts a list of MyApp entries to rows that show each app's localized name and icon, plus a
 * share button. The fragment passes the list in with setItems and then calls notifyDataSetChanged;
 * until then items is null and the list shows no rows. Row taps go to the OnAppItemClickListener
 * given at construction. Share taps are handled here by opening a chooser with the app's store
 * links.
 */
package com.ralsarex.coachboardhockey.ui.more_apps.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ralsarex.coachboardhockey.ui.more_apps.model.MyApp;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyAppsListAdapter extends RecyclerView.Adapter {
    /**
     * Must hold MyApp objects, since getItem casts each element it returns.
     */
    List items;
    Context context;
    MyAppsListAdapter.OnAppItemClickListener listener;

    public MyAppsListAdapter(MyAppsListAdapter.OnAppItemClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    MyApp getItem(int position) {
        return (MyApp) items.get(position);
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        MyAppsListAdapter.MyAppItemViewHolder holder = (MyAppsListAdapter.MyAppItemViewHolder) viewHolder;
        MyApp app = getItem(position);
        holder.tvAppName.setText(app.getLocalizedName());
        String iconName = app.getIconName();
        // Finds the icon by resource name, for example iconName "logo" gives
        // <package>:drawable/logo; getIdentifier returns 0 when no drawable has that name.
        int imageKey = context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + iconName, null, null);
        holder.ivAppImage.setImageResource(imageKey);
        // The listener is set on every bind, so a recycled holder shares the app now in its row,
        // not the one it showed before.
        holder.ivAppShare.setOnClickListener(view -> {
            shareApp(app, view);
        });
    }

    private void shareApp(MyApp app, View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Three lines of text: the localized name, a Play Store link built from the package name,
        // and the iOS URL as read into MyApp.
        String shareAppText = app.getLocalizedName() + "\n" + "Android: https://play.google.com/store/apps/details?id=" + app.getPackageName() + "\n" + "iOS: " + app.getIosUrl();
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareAppText);
        sendIntent.setType("text/plain");
        // createChooser lets the user pick the receiving app, with R.string.share as the chooser
        // title.
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share)));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_app, parent, false);
        // Each holder gets the same listener, which it calls with the row's current adapter
        // position.
        return new MyAppsListAdapter.MyAppItemViewHolder(v, listener);
    }

    public static class MyAppItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_app_name)
        TextView tvAppName;

        @BindView(R.id.iv_app_image)
        ImageView ivAppImage;

        @BindView(R.id.iv_share_icon)
        ImageView ivAppShare;

        public MyAppItemViewHolder(@NonNull View itemView, MyAppsListAdapter.OnAppItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> handleClick(listener, view));
        }

        private void handleClick(OnAppItemClickListener listener, View view) {
            // With a null listener, row taps do nothing.
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
    public interface OnAppItemClickListener {
        void onItemClick(View view, int position);
    }
}
