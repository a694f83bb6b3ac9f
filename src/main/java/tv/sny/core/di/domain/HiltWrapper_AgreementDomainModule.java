/*
 * Dagger module with no bindings of its own; it only includes AgreementDomainModule.
 */
package tv.sny.core.di.domain;

@dagger.Module(includes = AgreementDomainModule.class)
public final class HiltWrapper_AgreementDomainModule {}
