package adapters;

import com.ralsarex.coachboardhockey.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The player styles, as PlayerView draws them: 0 name and number, 1 name and position, 2 number,
 * 3 position.
 */
public class PlayerStyleAdapter extends OptionAdapter {

    private static final int[] LABELS = {
            R.string.player_style_name_number,
            R.string.player_style_name_position,
            R.string.player_style_number,
            R.string.player_style_position
    };

    public PlayerStyleAdapter(int style) {
        selected = style;
        items = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
    }

    @Override
    protected void bind(OptionHolder holder, int value) {
        // The value indexes LABELS directly, so values must stay 0 to 3, in the same order as
        // LABELS.
        holder.label.setText(LABELS[value]);
    }
}
