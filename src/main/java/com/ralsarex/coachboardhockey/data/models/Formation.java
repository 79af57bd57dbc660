/*
 * Immutable-style snapshot of a coaching board, created only through the nested Builder: chained
 * setters fill the builder, build() passes it to the Formation constructor, and the constructor
 * pulls each value out through the builder's static read methods. Players and markers start as
 * empty lists and are copied when set with a non-null list. Shots and notes are kept as handed in
 * and stay null if never set. Start and end lineups are rebuilt into new TeamLineups objects, and
 * the getters hand back the stored objects themselves.
 */
package com.ralsarex.coachboardhockey.data.models;

import com.ralsarex.coachboardhockey.data.video.VideoFrameObject;
import com.ralsarex.coachboardhockey.data.video.VideoFramePlayer;

import lineups.TeamLineups;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Formation {

    /**
     * Never null: either the builder's default empty list or the copy made in setPlayers.
     */
    private List players;

    private int sport;

    private int boardColor;

    private int boardMode;

    private int teamACount;

    private int teamBCount;

    private TeamLineups start;

    private TeamLineups end;

    private List markers;

    /**
     * May be null, because setShots stores its argument by reference and the builder has no
     * default for it.
     */
    private List shots;

    private List notes;

    private int count;

    /**
     * The int fields are copied here, but the list and lineup fields are references to the
     * builder's objects. A Formation built earlier from the same builder therefore shares those
     * lists with any later build.
     */
    public Formation(Formation.Builder builder) {
        this.players = Builder.readPlayers(builder);
        this.sport = Builder.readSport(builder);
        this.boardColor = Builder.readBoardColor(builder);
        this.boardMode = Builder.readBoardMode(builder);
        this.teamACount = Builder.readTeamACount(builder);
        this.teamBCount = Builder.readTeamBCount(builder);
        start = Builder.readStart(builder);
        end = Builder.readEnd(builder);
        markers = Builder.readMarkers(builder);
        shots = Builder.readShots(builder);
        notes = Builder.readNotes(builder);
        count = Builder.readCount(builder);
    }

    /**
     * Returns the internal list, typed as List<Line> by an unchecked conversion from the raw
     * field, so adding to it changes this Formation.
     */
    public List<Line> getMarkers() {
        return markers;
    }

    public List getPlayers() {
        return players;
    }

    public int getBoardMode() {
        return boardMode;
    }

    public int getBoardColor() {
        return boardColor;
    }

    public int getSport() {
        return sport;
    }

    public List<VideoFramePlayer> getNotes() {
        return notes;
    }

    public List<VideoFrameObject> getShots() {
        return shots;
    }

    public int getCount() {
        return count;
    }

    public int getTeamBCount() {
        return teamBCount;
    }

    public int getTeamACount() {
        return teamACount;
    }

    public TeamLineups getEnd() {
        return end;
    }

    public TeamLineups getStart() {
        return start;
    }

    public static class Builder {

        private int boardColor;

        private int boardMode;

        /**
         * The empty defaults mean a Formation built without setPlayers or setMarkers gets empty
         * lists rather than null.
         */
        private List players = new ArrayList();

        private List markers = new ArrayList();

        private int sport;

        private TeamLineups start;

        private int teamACount;

        private TeamLineups end;

        private int teamBCount;

        /**
         * Unlike players and markers, shots and notes have no default and remain null until their
         * setters are called.
         */
        private List shots;

        private List notes;

        private int count;

        public Builder() {

        }

        /**
         * The package-private static readers are how the Formation constructor reaches the
         * builder's private fields.
         */
        static int readBoardColor(Formation.Builder builder) {
            return builder.boardColor;
        }

        static int readBoardMode(Formation.Builder builder) {
            return builder.boardMode;
        }

        static List readPlayers(Formation.Builder builder) {
            return builder.players;
        }

        static int readSport(Formation.Builder builder) {
            return builder.sport;
        }

        static List readMarkers(Formation.Builder builder) {
            return builder.markers;
        }

        static TeamLineups readStart(Formation.Builder builder) {
            return builder.start;
        }

        static int readTeamACount(Formation.Builder builder) {
            return builder.teamACount;
        }

        static TeamLineups readEnd(Formation.Builder builder) {
            return builder.end;
        }

        static int readTeamBCount(Formation.Builder builder) {
            return builder.teamBCount;
        }

        static List readNotes(Formation.Builder builder) {
            return builder.notes;
        }

        static List readShots(Formation.Builder builder) {
            return builder.shots;
        }

        static int readCount(Formation.Builder builder) {
            return builder.count;
        }

        public Formation.Builder setShots(List shots) {
            this.shots = shots;
            return this;
        }

        public Formation.Builder setBoardColor(int value) {
            this.boardColor = value;
            return this;
        }

        public Formation.Builder setBoardMode(int value) {
            this.boardMode = value;
            return this;
        }

        /**
         * A null argument is ignored and keeps the previous list. For example, setPlayers(a)
         * followed by setPlayers(null) still holds the copy of a, so later changes to the caller's
         * list do not reach the Formation.
         */
        public Formation.Builder setPlayers(List value) {
            if (value != null) {
                this.players = new ArrayList(value);
            }
            return this;
        }

        public Formation.Builder setSport(int value) {
            this.sport = value;
            return this;
        }

        public Formation.Builder setMarkers(List value) {
            if (value != null) {
                this.markers = new ArrayList(value);
            }
            return this;
        }

        /**
         * Rebuilds the lineup from its team, field players and substitutes so the Formation does not
         * share the caller's TeamLineups instance; a null argument throws NullPointerException.
         */
        public Formation.Builder setStart(TeamLineups start) {
            this.start = new TeamLineups.TeamLineupsBuilder().setTeam(start.team).setPlayers(Arrays.asList(start.onIce)).setSubstitutes(Arrays.asList(start.substitutes)).build();
            return this;
        }

        public Formation.Builder setTeamACount(int teamACount) {
            this.teamACount = teamACount;
            return this;
        }

        /**
         * Copies the lineup the same way setStart does, so a null end also fails on end.team.
         */
        public Formation.Builder setEnd(TeamLineups end) {
            this.end = new TeamLineups.TeamLineupsBuilder().setTeam(end.team).setPlayers(Arrays.asList(end.onIce)).setSubstitutes(Arrays.asList(end.substitutes)).build();
            return this;
        }

        public Formation.Builder setTeamBCount(int teamBCount) {
            this.teamBCount = teamBCount;
            return this;
        }

        /**
         * Stored by reference, unlike setPlayers, so null passes straight through and the caller's
         * list stays shared.
         */
        public Formation.Builder setNotes(List notes) {
            this.notes = notes;
            return this;
        }

        public Formation.Builder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Can be called repeatedly, and each Formation reads the builder's current values at that
         * moment.
         */
        public Formation build() {
            return new Formation(this);
        }
    }
}
