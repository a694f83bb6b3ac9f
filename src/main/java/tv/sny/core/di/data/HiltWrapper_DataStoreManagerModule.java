/*
 * Empty Dagger module that only includes the bindings of DataStoreManagerModule.
 */
package tv.sny.core.di.data;

@dagger.Module(
  includes = DataStoreManagerModule.class
)
public final class HiltWrapper_DataStoreManagerModule {
}
