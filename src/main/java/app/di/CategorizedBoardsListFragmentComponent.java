/*
 * Per-fragment AndroidInjector component; its Builder is a plain AndroidInjector.Factory.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface CategorizedBoardsListFragmentComponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {}
}
