package com.ralsarex.coachboardhockey.ui.tactics;

import tactics.TacticsPresenter;

/**
 * Sets the injected presenter on a {@link TacticsFragment}.
 */
public abstract class TacticsFragmentInjector {

    public static void injectPresenter(TacticsFragment instance, TacticsPresenter presenter) {
        instance.presenter = presenter;
    }
}
