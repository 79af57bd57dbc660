/*
 * Static setters that write dependencies into a MainActivity's package-visible fields, one field
 * per method. Each one only assigns the given object to its field, with no null check or copy.
 * injectPremium stores a Messenger in the field named premium.
 */
package com.ralsarex.coachboardhockey.ui;

import board.editor.BoardEditorPresenter;

import dagger.android.DispatchingAndroidInjector;

import messaging.Messenger;

import app.board.AppPrefs;
import app.board.IntPrefs;

public abstract class MainActivityMembersInjector {

  public static void injectPresenter(MainActivity activity, BoardEditorPresenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectPremium(MainActivity activity, Messenger messenger) {
    activity.premium = messenger;
  }

  public static void injectAndroidInjector(MainActivity activity, DispatchingAndroidInjector injector) {
    activity.androidInjector = injector;
  }

  public static void injectHints(MainActivity activity, IntPrefs intPrefs) {
    activity.hints = intPrefs;
  }

  public static void injectAppPrefs(MainActivity activity, AppPrefs prefs) {
    activity.prefs = prefs;
  }
}
