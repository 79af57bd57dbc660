package com.ralsarex.coachboardhockey.ui.positions.add_position;

import positions.AddPositionPresenter;

public abstract class AddNewPositionFragmentInjector {
    /**
     * Injects the presenter into the given fragment.
     */
    public static void injectPresenter(AddNewPositionFragment target, AddPositionPresenter presenter) {
        // Must run before onActivityCreated, which uses the presenter straight away.
        target.presenter = presenter;
    }
}
