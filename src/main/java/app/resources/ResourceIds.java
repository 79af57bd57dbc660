/*
 * Collects three R.id values under neutral names, so other code can refer to them through this
 * class rather than through R.
 */
package app.resources;

import com.ralsarex.coachboardhockey.R;

public abstract class ResourceIds {
    public static final int primaryId = R.id.action_menu_play;
    public static final int secondaryId = R.id.action_menu_tactics;
    public static final int tertiaryId = R.id.folder_play_count;
}
