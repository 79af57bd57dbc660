package app.di;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsarex.coachboardhockey.ui.MainActivity;

import dagger.Module;
import dagger.Provides;

/** Binds {@link AppCompatActivity} to the {@link MainActivity} instance. */
@Module
public abstract class ActivityBindingModule {
  /**
   * Returns the activity itself, so both types resolve to one object.
   */
  @Provides
  static AppCompatActivity bindAppCompatActivity(MainActivity activity) {
    return activity;
  }
}
