/*
 * Holds one numbered sequence of frame objects, players and lines. Objects and players are kept by
 * reference, while each Line is duplicated through its copy constructor, so later edits to the
 * caller's lines do not reach this sequence.
 */
package com.ralsarex.coachboardhockey.data.video;

import com.ralsarex.coachboardhockey.data.models.Line;

import java.util.ArrayList;
import java.util.List;

public class FrameSequence {
    private int id;

    private List objects;

    private List players;

    private List lines;

    public FrameSequence(int id, List objects, List players, List lines) {
        this.id = id;
        this.objects = objects;
        this.players = players;
        // A null lines argument throws NullPointerException in the loop below.
        this.lines = new ArrayList();
        for (Line line :
                (List<Line>)lines) {
            this.lines.add(new Line(line));
        }
    }

    public List getLines() {
        return lines;
    }

    public List getObjects() {
        return objects;
    }

    public List getPlayers() {
        return players;
    }
}
