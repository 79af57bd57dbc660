/*
 * Builds lookup maps from animation object ID to frame entry, for object lists and player lists.
 * When two elements share an ID, the later one overwrites the earlier, and an element of the wrong
 * type throws ClassCastException while looping.
 */
package com.ralsarex.coachboardhockey.data.video;

import java.util.HashMap;
import java.util.List;

public abstract class FrameIndex {

    public static HashMap indexObjects( List objects ) {
        HashMap indexedObjects = new HashMap();
        for (VideoFrameObject videoBoardObject :
                (List<VideoFrameObject>)objects) {
            indexedObjects.put(videoBoardObject.getAniObjectID(), videoBoardObject);
        }
        return indexedObjects;
    }

    public static HashMap indexPlayers( List objects ) {
        HashMap indexedPlayers = new HashMap();
        for (VideoFramePlayer player :
                (List<VideoFramePlayer>)objects) {
            indexedPlayers.put(player.getAniObjectID(), player);
        }
        return indexedPlayers;
    }
}
