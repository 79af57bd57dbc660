/*
 * Sets the presenter field of a MoreAppsFragment, which must happen before that fragment's
 * onActivityCreated runs.
 */
package com.ralsarex.coachboardhockey.ui.more_apps;

import moreapps.MoreAppsPresenter;

public abstract class MoreAppsFragmentInjector {
    public static void injectPresenter(MoreAppsFragment target, MoreAppsPresenter presenter) {
        target.presenter = presenter;
    }
}
