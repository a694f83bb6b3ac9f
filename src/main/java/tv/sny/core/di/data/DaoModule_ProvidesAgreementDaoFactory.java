/*
 * Supplies an AgreementDao for injection. get() takes a Database from the injected provider and
 * passes it to DaoModule's singleton instance, and the static methods let callers build the
 * factory or obtain a DAO directly.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.db.Database;
import tv.sny.data.db.daos.AgreementDao;

public final class DaoModule_ProvidesAgreementDaoFactory implements Factory<AgreementDao> {
  private final Provider<Database> databaseProvider;

  public DaoModule_ProvidesAgreementDaoFactory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AgreementDao get() {
    return providesAgreementDao(databaseProvider.get());
  }

  public static DaoModule_ProvidesAgreementDaoFactory create(Provider<Database> databaseProvider) {
    return new DaoModule_ProvidesAgreementDaoFactory(databaseProvider);
  }

  public static AgreementDao providesAgreementDao(Database database) {
    // If the module returns null, this throws NullPointerException, so a null DAO never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.providesAgreementDao(database));
  }
}
