package adapters;

import app.util.ResourceMapper;

import com.ralsarex.coachboardhockey.data.models.BoardValueChecks;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The board colours (formats) of a sport, drawn as their swatches. Colours 1 to 3 are free; the
 * others are locked until the user is premium. Sport 1 has the one colour 3.
 */
public class BoardColorAdapter extends OptionAdapter {

    private int mode;
    private boolean premium;

    /**
     * Premium is set before update, because update redraws the rows and each lock badge reads it.
     */
    public BoardColorAdapter(int mode, int color, boolean premium) {
        this.premium = premium;
        update(mode, color);
    }

    public void update(int mode, int color) {
        this.mode = mode;
        selected = color;
        // Sport 1 offers only colour 3; a selected colour missing from the list leaves no row
        // highlighted.
        items = mode == 1 ? new ArrayList<>(Arrays.asList(3)) : new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8));
        notifyDataSetChanged();
    }

    /**
     * Called once the user has upgraded: nothing is locked any more.
     */
    public void refresh() {
        // This only turns premium on; nothing here locks the values again.
        premium = true;
        notifyDataSetChanged();
    }

    @Override
    protected boolean isLocked(int value) {
        return !premium && BoardValueChecks.isOtherFormat(value);
    }

    @Override
    protected void bind(OptionHolder holder, int value) {
        holder.image.setImageResource(ResourceMapper.getStatusIconResId(mode, value));
    }
}
