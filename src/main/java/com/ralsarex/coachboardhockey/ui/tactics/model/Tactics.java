/*
 * Gson model of one group of tactics that share a player count. It maps the numPlayers and tactics
 * keys.
 */
package com.ralsarex.coachboardhockey.ui.tactics.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tactics {

    @Expose
    @SerializedName("numPlayers")
    int numPlayers;

    /**
     * This list is left null when the tactics key is absent from the JSON.
     */
    @Expose
    @SerializedName("tactics")
    List<Tactic> tactics;

    public int getNumPlayers() {
        return numPlayers;
    }

    public List<Tactic> getTactics() {
        return tactics;
    }

    public void setNumPlayers(int numPlayers) {
        this.numPlayers = numPlayers;
    }

    public void setTactics(List<Tactic> tactics) {
        this.tactics = tactics;
    }
}
