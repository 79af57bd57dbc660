package com.ralsarex.coachboardhockey.data.models;

public abstract class PeriodRules {

    /**
     * Valid periods are 1 through 5 inclusive; 0 and negatives are out of range.
     */
    public static boolean inPeriodRange(int period) {
        return period <= 5 && period >= 1;
    }

    /**
     * Only checks the upper bound, so 0 and negatives return false here too.
     */
    public static boolean exceedsFive(int period) {
        return period > 5;
    }

    /**
     * The free periods are 1 to 3, as the free board colours are; the settings offer 5 beyond
     * them, for paying users only.
     */
    public static boolean isPremiumOnly(int period) {
        return period > 3;
    }
}
