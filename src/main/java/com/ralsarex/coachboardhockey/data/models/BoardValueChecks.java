/*
 * Static range checks on an integer board mode.
 */
package com.ralsarex.coachboardhockey.data.models;

public abstract class BoardValueChecks {
    // true unless the mode is 1, 2 or 3
    public static boolean isOtherFormat (int boardMode) {
        if (boardMode != 3 && boardMode != 2 && boardMode != 1) {
            return true;
        }
        return false;
    }
    /**
     * Accepts 1 through 8 inclusive; 0 and 9 both return false.
     */
    public static boolean isValidBoardValue (int boardMode)
    {
        if (boardMode < 1 || boardMode > 8)
        {
            return false;
        }
        return true;
    }
}
