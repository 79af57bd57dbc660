package com.ralsarex.coachboardhockey.data.models;

import com.ralsarex.coachboardhockey.data.video.VideoFrameObject;
import com.ralsarex.coachboardhockey.data.video.VideoFramePlayer;

import lineups.TeamLineups;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Immutable-looking snapshot built only through Builder; getters hand out the stored lists and
 * lineups directly, so callers can still mutate them.
 */
public class Formation {

    private List players;

    private int period;

    private int width;

    private int height;

    private int speed;

    private int layer;

    private TeamLineups start;

    private TeamLineups end;

    private List markers;

    private List shots;

    private List notes;

    private int count;

    /**
     * Copies every Builder field once; later changes to the builder's primitive fields do not
     * reach this Formation, but its lists are shared with the builder.
     */
    public Formation(Formation.Builder builder) {
        this.players = Builder.readPlayers(builder);
        this.period = Builder.readPeriod(builder);
        this.width = Builder.readWidth(builder);
        this.height = Builder.readHeight(builder);
        this.speed = Builder.readSpeed(builder);
        this.layer = Builder.readLayer(builder);
        start = Builder.readStart(builder);
        end = Builder.readEnd(builder);
        markers = Builder.readMarkers(builder);
        shots = Builder.readShots(builder);
        notes = Builder.readNotes(builder);
        count = Builder.readCount(builder);
    }

    public List<Line> getMarkers() {
        return markers;
    }

    public List getPlayers() {
        return players;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getPeriod() {
        return period;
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

    public int getLayer() {
        return layer;
    }

    public int getSpeed() {
        return speed;
    }

    public TeamLineups getEnd() {
        return end;
    }

    public TeamLineups getStart() {
        return start;
    }

    public static class Builder {

        private int width;

        private int height;

        /**
         * Starts empty so a Formation built without setPlayers has an empty list rather than null.
         */
        private List players = new ArrayList();

        /**
         * Starts empty for the same reason as players; shots and notes have no default and stay
         * null unless set.
         */
        private List markers = new ArrayList();

        private int period;

        private TeamLineups start;

        private int speed;

        private TeamLineups end;

        private int layer;

        /**
         * Stored as given, not copied, unlike players and markers.
         */
        private List shots;

        private List notes;

        private int count;

        public Builder() {

        }

        static int readWidth(Formation.Builder builder) {
            return builder.width;
        }

        static int readHeight(Formation.Builder builder) {
            return builder.height;
        }

        static List readPlayers(Formation.Builder builder) {
            return builder.players;
        }

        static int readPeriod(Formation.Builder builder) {
            return builder.period;
        }

        static List readMarkers(Formation.Builder builder) {
            return builder.markers;
        }

        static TeamLineups readStart(Formation.Builder builder) {
            return builder.start;
        }

        static int readSpeed(Formation.Builder builder) {
            return builder.speed;
        }

        static TeamLineups readEnd(Formation.Builder builder) {
            return builder.end;
        }

        static int readLayer(Formation.Builder builder) {
            return builder.layer;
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

        public Formation.Builder setWidth(int value) {
            this.width = value;
            return this;
        }

        public Formation.Builder setHeight(int value) {
            this.height = value;
            return this;
        }

        /**
         * A null argument is ignored and keeps the previous list; a non-null one is copied, so
         * later edits to the caller's list do not show up here.
         */
        public Formation.Builder setPlayers(List value) {
            if (value != null) {
                this.players = new ArrayList(value);
            }
            return this;
        }

        public Formation.Builder setPeriod(int value) {
            this.period = value;
            return this;
        }

        /**
         * Same null handling and copying as setPlayers.
         */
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

        public Formation.Builder setSpeed(int speed) {
            this.speed = speed;
            return this;
        }

        /**
         * Copies the lineup the same way as setStart and also throws on null.
         */
        public Formation.Builder setEnd(TeamLineups end) {
            this.end = new TeamLineups.TeamLineupsBuilder().setTeam(end.team).setPlayers(Arrays.asList(end.onIce)).setSubstitutes(Arrays.asList(end.substitutes)).build();
            return this;
        }

        public Formation.Builder setLayer(int layer) {
            this.layer = layer;
            return this;
        }

        /**
         * Keeps the caller's list itself, so edits made to it after this call are visible in the
         * built Formation.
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
         * Each call creates a new Formation, but all of them share this builder's list instances.
         */
        public Formation build() {
            return new Formation(this);
        }
    }
}
