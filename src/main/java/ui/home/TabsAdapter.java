/*
 * Supplies a FragmentPagerAdapter with one tab per fragment added through addFragment. The tabs
 * are titled by the string resources given to the constructor and drawn in bold italic.
 */
package ui.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralsarex.coachboardhockey.R;

import java.util.ArrayList;
import java.util.List;

public class TabsAdapter extends FragmentPagerAdapter {

    private final Context context;
    /**
     * getCount follows this list, not titles, so the tab count is however many fragments were
     * added, in the order they were added.
     */
    private final List fragments = new ArrayList<>();
    private final int[] titles;

    public TabsAdapter(FragmentManager fm, Context context) {
        // Default titles: title_teams, title_team and title_settings for positions 0, 1 and 2.
        this(fm, context, R.string.title_teams, R.string.title_team, R.string.title_settings);
    }

    /**
     * The playbook's pager: the same tabs under its own titles.
     */
    public TabsAdapter(FragmentManager fm, Context context, int... titles) {
        super(fm);
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position without a title gets a single-space title.
        String title = position < titles.length ? context.getString(titles[position]) : " ";

        SpannableString sb = new SpannableString(title);

        StyleSpan style = new StyleSpan(Typeface.BOLD_ITALIC);
        // The span covers the whole title, with flags 0. Example: with three titles, position 3
        // gets a single space in bold italic.
        sb.setSpan(style, 0, sb.length(), 0);

        return sb;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
