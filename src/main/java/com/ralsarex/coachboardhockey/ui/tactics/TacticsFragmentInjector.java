package com.ralsarex.coachboardhockey.ui.tactics;

import presenter.AddPlayerPresenter;

/**
 * Sets the injected presenter on a {@link TacticsFragment}.
 */
public abstract class TacticsFragmentInjector {

    public static void injectPresenter(TacticsFragment instance, AddPlayerPresenter presenter) {
        instance.presenter = presenter;
    }
}
