/*
 * Pairs a language key such as "en" or "zh_TR" with the app name to show for it;
 * MyApp.getLocalizedName compares that key exactly.
 */
package com.ralsarex.coachboardhockey.ui.more_apps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyAppLocalizedName {
    @SerializedName("language")
    @Expose
    String language;

    @SerializedName("name")
    @Expose
    String name;

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }
}
