/*
 * Static helper that exposes a MainActivity as an AppCompatActivity through ActivityBindingModule,
 * throwing NullPointerException with the fixed message if that binding returns null, as it would
 * for a null activity.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsarex.coachboardhockey.ui.MainActivity;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class MainActivityModule implements Provider<AppCompatActivity> {
  public static AppCompatActivity provideAppCompatActivity(MainActivity activity) {
    return Preconditions.checkNotNull(ActivityBindingModule.bindAppCompatActivity(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
