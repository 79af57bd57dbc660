/*
 * Static setter that assigns a BoardDetailsPresenter to a BoardDetailsFragment's presenter field,
 * without checks.
 */
package com.ralsarex.coachboardhockey.ui.board_details;

import details.BoardDetailsPresenter;

/**
 *  injector used for dependency injection
 */
public abstract class BoardDetailsFragmentMembersInjector {

  public static void injectPresenter(BoardDetailsFragment fragment, BoardDetailsPresenter presenter) {
    fragment.presenter = presenter;
  }
  
}
