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
    private final List fragments = new ArrayList<>();

    public TabsAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * The tab count equals the number of added fragments, so fragments must be added in tab order.
     */
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position past 2 gets a single-space title.
        String title = " ";
        if (position == 0) {
            title = context.getString(R.string.title_teams);
        } else if (position == 1) {
            title = context.getString(R.string.title_team);
        } else if (position == 2) {
            title = context.getString(R.string.title_settings);
        }

        SpannableString sb = new SpannableString(title);

        StyleSpan style = new StyleSpan(Typeface.BOLD_ITALIC);
        // The style covers the whole title; flag 0 is passed without any span-inclusion flag.
        sb.setSpan(style, 0, sb.length(), 0);

        return sb;
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position with no added fragment.
        return (Fragment) fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
