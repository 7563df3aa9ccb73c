/*
 * Supplies a GuardianDao to Dagger by taking an AppDatabase from its provider and passing it to
 * DatabaseModule.INSTANCE.provideGuardianDao, so the module alone decides how the DAO is obtained.
 */
package org.calrotro.indigenousseedsbank.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.calrotro.indigenousseedsbank.data.local.AppDatabase;
import org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideGuardianDaoFactory implements Factory<GuardianDao> {
  private final Provider<AppDatabase> databaseProvider;

  private DatabaseModule_ProvideGuardianDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GuardianDao get() {
    return provideGuardianDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideGuardianDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideGuardianDaoFactory(databaseProvider);
  }

  public static GuardianDao provideGuardianDao(AppDatabase database) {
    // checkNotNullFromProvides turns a null returned by the module into a NullPointerException
    // here, so injected consumers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGuardianDao(database));
  }
}
