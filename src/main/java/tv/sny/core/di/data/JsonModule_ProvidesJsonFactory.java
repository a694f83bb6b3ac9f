/*
 * Supplies the kotlinx Json instance from JsonModule's singleton through one shared factory that
 * keeps no state.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class JsonModule_ProvidesJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return providesJson();
  }

  public static JsonModule_ProvidesJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json providesJson() {
    // Each call goes to the module again, so whether the same Json object comes back depends on
    // JsonModule.
    return Preconditions.checkNotNullFromProvides(JsonModule.INSTANCE.providesJson());
  }

  private static final class InstanceHolder {
    private static final JsonModule_ProvidesJsonFactory INSTANCE = new JsonModule_ProvidesJsonFactory();
  }
}
