/*
 * Dagger module with no bindings of its own; it only includes ScheduleDomainModule.
 */
package tv.sny.core.di.domain;

@dagger.Module(includes = ScheduleDomainModule.class)
public final class HiltWrapper_ScheduleDomainModule {}
