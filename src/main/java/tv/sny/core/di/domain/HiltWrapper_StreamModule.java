/*
 * Dagger module with no bindings of its own; it only includes StreamModule.
 */
package tv.sny.core.di.domain;

@dagger.Module(includes = StreamModule.class)
public final class HiltWrapper_StreamModule {}
