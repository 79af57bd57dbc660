package adapters;

import app.util.ResourceMapper;

import com.ralsarex.coachboardhockey.data.models.PeriodRules;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The field-line layouts (periods) of a sport, drawn for the current board colour. Premium-only
 * periods are locked until the user is premium.
 */
public class BoardModeAdapter extends OptionAdapter {

    private int mode;
    private int format;
    private boolean premium;

    public BoardModeAdapter(int mode, int color, int period, boolean premium) {
        this.premium = premium;
        selected = period;
        // The periods are fixed at 1, 2, 3 and 5; update never changes this list.
        items = new ArrayList<>(Arrays.asList(1, 2, 3, 5));
        update(mode, color);
    }

    /**
     * No redraw happens here; rows pick up the new format on their next bind.
     */
    public void setFormat(int format) {
        this.format = format;
    }

    public void update(int mode, int color) {
        this.mode = mode;
        // The colour argument becomes the format that each row's image is drawn with.
        this.format = color;
        notifyDataSetChanged();
    }

    /**
     * Called once the user has upgraded: nothing is locked any more.
     */
    public void refresh() {
        premium = true;
        notifyDataSetChanged();
    }

    @Override
    protected boolean isLocked(int value) {
        return !premium && PeriodRules.isPremiumOnly(value);
    }

    @Override
    protected void bind(OptionHolder holder, int value) {
        holder.image.setImageResource(ResourceMapper.getSelectorResId(mode, value, format));
    }
}
