/*
 * Registers ScheduleViewModel under its full class name in two multibindings: a map of ViewModel
 * entries and a set of key strings.
 */
package tv.sny.feature.schedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScheduleViewModel_HiltModules {
  private ScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry aliases the existing ScheduleViewModel binding, so no wrapper object is
     * created. Its key is the same literal that KeyModule.provide returns, so the two must change
     * together.
     */
    @Binds
    @IntoMap
    @StringKey("tv.sny.feature.schedule.ScheduleViewModel")
    public abstract ViewModel binds(ScheduleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tv.sny.feature.schedule.ScheduleViewModel";
    }
  }
}
