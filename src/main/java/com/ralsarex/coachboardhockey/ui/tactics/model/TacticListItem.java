/*
 * One row of the tactics list. A header row carries text and, as the mapper builds it, no tactic;
 * a tactic row carries a tactic and no text. Neither the constructor nor the setters enforce that
 * pairing, so changing the flag alone can leave a row without the data it needs.
 */
package com.ralsarex.coachboardhockey.ui.tactics.model;

public class TacticListItem {

    private String headerText;
    private boolean isHeader;
    private Tactic tactic;

    public TacticListItem(String headerText, boolean isHeader, Tactic tactic) {
        this.headerText = headerText;
        this.isHeader = isHeader;
        this.tactic = tactic;
    }

    public String getHeaderText() {
        return headerText;
    }

    public Tactic getTactic() {
        return tactic;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setTactic(Tactic tactic) {
        this.tactic = tactic;
    }
}
