/*
 * Supplies the set of Napier Antilog instances that LogModule defines, rejecting a null result.
 * Because it has no inputs, every caller shares one factory instance.
 */
package tv.sny.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.aakira.napier.Antilog;

import java.util.Set;

public final class LogModule_ProvidesAntilogsFactory implements Factory<Set<Antilog>> {
  @Override
  public Set<Antilog> get() {
    return providesAntilogs();
  }

  public static LogModule_ProvidesAntilogsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<Antilog> providesAntilogs() {
    return Preconditions.checkNotNullFromProvides(LogModule.INSTANCE.providesAntilogs());
  }

  /**
   * This holder class creates the shared factory the first time create() touches it, and JVM class
   * initialization makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final LogModule_ProvidesAntilogsFactory INSTANCE = new LogModule_ProvidesAntilogsFactory();
  }
}
