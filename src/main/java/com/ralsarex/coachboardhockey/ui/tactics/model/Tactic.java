package com.ralsarex.coachboardhockey.ui.tactics.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One preset tactic: its name and where its players stand.
 */
public class Tactic {

    /**
     * The JSON keys are "name" and "players". A missing key leaves the field null.
     */
    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("players")
    List<TacticPlayer> players;

    public String getName() {
        return name;
    }

    public List<TacticPlayer> getPlayers() {
        return players;
    }
}
