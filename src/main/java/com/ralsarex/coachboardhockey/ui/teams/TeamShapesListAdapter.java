/*
 * Lists shape and color choices in one RecyclerView: a header, six shape rows, a second header and
 * twelve color rows, with a radio button marking the current shape and the current color.
 * Positions map to item values by fixed offsets, with shape rows at 1 to 6 and color rows at 8 to
 * 19. A tap on a row or on its radio goes through the holder's select. That method writes the new
 * value straight into the adapter's selectedShape or selectedColor, rebinds every row and reports
 * both values to the SelectionListener.
 */
package com.ralsarex.coachboardhockey.ui.teams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.widget.PlayerView;

import java.util.ArrayList;
import java.util.List;

public class TeamShapesListAdapter extends RecyclerView.Adapter {

    private static int VIEW_TYPE_HEADER = 1;
    private static int VIEW_TYPE_SHAPE = 2;
    private static int VIEW_TYPE_COLOR = 3;


    /**
     * Shapes hold 1 to 6 and colors hold 1 to 12, filled once by populateItems. The position
     * arithmetic below relies on each value being its index plus one.
     */
    List shapeItems = new ArrayList();
    List colorItems = new ArrayList();


    SelectionListener listener;
    Context context;
    /**
     * Current 1-based choices; the holders write them directly and onBindViewHolder reads them to
     * set the checked radios.
     */
    int selectedShape;
    int selectedColor;

    public TeamShapesListAdapter(
            SelectionListener listener,
            Context context,
            int selectedShape,
            int selectedColor) {
        this.listener = listener;
        this.context = context;
        this.selectedShape = selectedShape;
        this.selectedColor = selectedColor;

        populateItems();
    }

    private void populateItems() {
        shapeItems.add(1);
        shapeItems.add(2);
        shapeItems.add(3);
        shapeItems.add(4);
        shapeItems.add(5);
        shapeItems.add(6);

        colorItems.add(1);
        colorItems.add(2);
        colorItems.add(3);
        colorItems.add(4);
        colorItems.add(5);
        colorItems.add(6);
        colorItems.add(7);
        colorItems.add(8);
        colorItems.add(9);
        colorItems.add(10);
        colorItems.add(11);
        colorItems.add(12);


    }

    @Override
    public int getItemCount() {
        // 6 shapes + 12 colors + 2 headers = 20 rows.
        return shapeItems.size() + colorItems.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With six shapes the headers fall at positions 0 and 7, shapes at 1 to 6 and colors at 8
        // to 19.
        if (position == 0 || position == (shapeItems.size() + 1)) {
            return VIEW_TYPE_HEADER;
        } else if (position < shapeItems.size() + 1) {
            return VIEW_TYPE_SHAPE;
        } else {
            return VIEW_TYPE_COLOR;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType=getItemViewType(position);
        if (viewType == VIEW_TYPE_HEADER) {
            TeamShapesItemHeaderViewHolder headerViewHolder = (TeamShapesItemHeaderViewHolder) holder;
            // The header at position 0 titles the shape section, and the one at position 7 titles
            // the color section.
            headerViewHolder.tvTacticsSectionHeader.setText(context.getString(position == 0 ? R.string.team_shapes : R.string.team_colors));
        } else if (viewType == VIEW_TYPE_SHAPE) {
            // Position 3 reads shapeItems[2], which holds 3, so a shape row's value equals its
            // position.
            int item = (int) shapeItems.get(position - 1);
            TeamShapesItemItemViewHolder shapeViewHolder = (TeamShapesItemItemViewHolder) holder;
            // Each shape is drawn with the currently selected color, so picking a new color
            // changes every shape row on the next rebind.
            shapeViewHolder.typeImg.hidePlayerName(item, selectedColor);
            shapeViewHolder.typeRadio.setChecked(item == selectedShape);
        } else if (viewType == VIEW_TYPE_COLOR) {
            // Position 8 reads colorItems[0], which holds 1, so a color row's value is its
            // position minus 7.
            int item = (int) colorItems.get(position - shapeItems.size() - 2);
            TeamShapesItemItemViewHolder colorViewHolder = (TeamShapesItemItemViewHolder) holder;
            // Every color row is drawn with shape 1 and its own color, independent of the selected
            // shape.
            colorViewHolder.typeImg.hidePlayerName(1, item);
            colorViewHolder.typeRadio.setChecked(item == selectedColor);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (VIEW_TYPE_HEADER == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_shapes_header, parent, false);
            return new TeamShapesItemHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_shapes_item, parent, false);
            // Shape and color rows share one holder type; select tells them apart only by
            // position.
            return new TeamShapesItemItemViewHolder(view, listener, this);
        }
    }

    public static class TeamShapesItemHeaderViewHolder extends RecyclerView.ViewHolder {
        public TeamShapesItemHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tacticsSectionHeader)
        TextView tvTacticsSectionHeader;
    }

    public static class TeamShapesItemItemViewHolder extends RecyclerView.ViewHolder {
        SelectionListener listener;
        TeamShapesListAdapter adapter;

        @BindView(R.id.typeRadio)
        RadioButton typeRadio;

        @BindView(R.id.typeImg)
        PlayerView typeImg;

        public TeamShapesItemItemViewHolder(View itemView,
                                            SelectionListener listener,
                                            TeamShapesListAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
            this.listener = listener;
            // A tap anywhere on the row selects it, the same as a tap on its radio button.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectFromHolder(TeamShapesItemItemViewHolder.this,getAdapterPosition(),adapter);
                }
            });

        }

        /**
         * Gives the row's click listener a way to reach the private select.
         */
        static void selectFromHolder(TeamShapesItemItemViewHolder holder,int index,TeamShapesListAdapter adapter){
            holder.select(index,adapter);
        }

        // Positions before the second header pick a shape, the rest pick a color
        private void select(int index,TeamShapesListAdapter adapter) {
            // Position 4 sets selectedShape to 4. Position 10 sets selectedColor to 10 - 6 - 1 =
            // 3, matching the value onBindViewHolder shows at that row.
            if(index<(adapter.shapeItems.size()+1)){
                adapter.selectedShape=index;
            }else{
                adapter.selectedColor=index-adapter.shapeItems.size()-1;
            }

            // A full rebind is needed because the radio that was checked before, in the same
            // section, must now be unchecked.
            adapter.notifyDataSetChanged();
            if(listener!=null){
                // The listener receives both current values, even though only one of them changed.
                listener.onSelectionChanged(adapter.selectedShape,adapter.selectedColor);
            }

        }

        @OnClick(R.id.typeRadio)
        public void onClick(View v) {
            // Radio clicks come here through the debouncing listener set in the view binding.
            select(getAdapterPosition(),adapter);
        }
    }


    /**
     * Called after every selection with the 1-based shape and color values.
     */
    public interface SelectionListener {
        void onSelectionChanged(int selectedShape,int selectedColor);
    }


}
