/*
 * Flattens groups into the adapter's row list. Each group gives one header whose text is its
 * player count, followed by its tactics in order.
 */
package com.ralsarex.coachboardhockey.ui.tactics.model;

import java.util.ArrayList;
import java.util.List;

public class TacticsListItemsMapper {

    public static List<TacticListItem> map(List<Tactics> list) {
        List<TacticListItem> items = new ArrayList<>();

        for (Tactics tactics : list) {
            // For example, a group with five players and tactics A and B yields the rows "5", A,
            // B.
            items.add(new TacticListItem(String.valueOf(tactics.getNumPlayers()), true, null));
            for (Tactic tactic : tactics.getTactics()) {
                items.add(new TacticListItem(null, false, tactic));
            }
        }
        return items;
    }
}
