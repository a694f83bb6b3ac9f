/*
 * Dagger module with no bindings of its own; it only includes UserDomainModule.
 */
package tv.sny.core.di.domain;

@dagger.Module(includes = UserDomainModule.class)
public final class HiltWrapper_UserDomainModule {}
