/*
 * Sets the fragment's messenger field to the supplied Messenger instance.
 */
package com.ralsarex.coachboardhockey.ui.saved_boards;

import messaging.Messenger;

public abstract class FoldersSelectionFragmentInjector {
    public static void inject(FoldersSelectionFragment target, Messenger messenger) {
        target.messenger = messenger;
    }
}
