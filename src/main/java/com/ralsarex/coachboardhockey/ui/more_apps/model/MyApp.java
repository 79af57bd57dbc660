/*
 * Holds one entry of the app list as read by Gson, and picks the display name for the device
 * language.
 */
package com.ralsarex.coachboardhockey.ui.more_apps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class MyApp {
    @SerializedName("localizedName")
    @Expose
    List<MyAppLocalizedName> localizedNames;

    @SerializedName("name")
    @Expose
    String name;

    @SerializedName("packageName")
    @Expose
    String packageName;

    @SerializedName("iosUrl")
    @Expose
    String iosUrl;

    public String getIconName() {
        return iconName;
    }

    public String getIosUrl() {
        return iosUrl;
    }

    @SerializedName("iconName")
    @Expose
    String iconName;

    public String getLocalizedName(){
        // Builds the key that is matched against MyAppLocalizedName.language. It is the bare
        // language code, for example "en", except for Chinese, which becomes "zh_TR" for Taiwan or
        // Hong Kong and "zh_SI" for any other country.
        String currentLocaleString = Locale.getDefault().getLanguage();
        if (currentLocaleString.equals("zh")) {
            String countryCode = Locale.getDefault().getCountry();
            if ((countryCode.compareTo("TW") == 0) || (countryCode.compareTo("HK") == 0)) {
                currentLocaleString = currentLocaleString + "_TR";
            } else {
                currentLocaleString = currentLocaleString + "_SI";
            }
        }

        // The first entry whose language equals the key exactly wins, and the comparison is
        // case-sensitive.
        for (MyAppLocalizedName nameLocalization: this.localizedNames) {
            if (nameLocalization.getLanguage().compareTo(currentLocaleString) == 0) return nameLocalization.getName();
        }

        return this.name; // Return default app name if no localized name is found.
    }

    public String getPackageName() {
        return packageName;
    }
}
