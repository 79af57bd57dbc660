/*
 * Gson model of one player in a tactic, holding a number, a name, a position name, and the xp and
 * yp values. Each field is exposed and mapped to a JSON key of the same name. Absent keys leave 0
 * for the ints and null for the strings.
 */
package com.ralsarex.coachboardhockey.ui.tactics.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TacticPlayer {

    @Expose
    @SerializedName("number")
    int number;

    @Expose
    @SerializedName("playerName")
    String playerName;

    @Expose
    @SerializedName("posName")
    String posName;

    @Expose
    @SerializedName("xp")
    int xp;

    @Expose
    @SerializedName("yp")
    int yp;

    public int getNumber() {
        return number;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPosName() {
        return posName;
    }

    public int getXp() {
        return xp;
    }

    public int getYp() {
        return yp;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setXp(int xp) {
        this.xp = xp;
    }

    public void setYp(int yp) {
        this.yp = yp;
    }
}
