/*
 * Empty abstract type used as the binding target of TeamsOnBoardView_ViewBinding.
 */
package com.ralsarex.coachboardhockey.ui.main_board;

public abstract class TeamsOnBoardView {
}
