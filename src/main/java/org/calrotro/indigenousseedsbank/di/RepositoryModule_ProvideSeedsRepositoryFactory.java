/*
 * Supplies a SeedsRepository to Dagger through RepositoryModule.INSTANCE.provideSeedsRepository
 * rather than the repository's own constructor, so whatever the module does with the four
 * dependencies applies. create captures the providers, and get resolves all four on each call and
 * forwards them. provideSeedsRepository lets code that already holds the dependencies invoke the
 * module directly, with the same null check.
 */
package org.calrotro.indigenousseedsbank.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao;
import org.calrotro.indigenousseedsbank.data.local.dao.SeedDao;
import org.calrotro.indigenousseedsbank.data.repository.SeedsRepository;
import org.calrotro.indigenousseedsbank.network.ApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideSeedsRepositoryFactory implements Factory<SeedsRepository> {
  // The fields hold providers, not values, so nothing is built until get is called. Each call then
  // pulls values under whatever scoping those providers apply.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SeedDao> seedDaoProvider;

  private final Provider<GuardianDao> guardianDaoProvider;

  private final Provider<Context> contextProvider;

  private RepositoryModule_ProvideSeedsRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<SeedDao> seedDaoProvider, Provider<GuardianDao> guardianDaoProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.seedDaoProvider = seedDaoProvider;
    this.guardianDaoProvider = guardianDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SeedsRepository get() {
    return provideSeedsRepository(apiServiceProvider.get(), seedDaoProvider.get(), guardianDaoProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideSeedsRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<SeedDao> seedDaoProvider,
      Provider<GuardianDao> guardianDaoProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideSeedsRepositoryFactory(apiServiceProvider, seedDaoProvider, guardianDaoProvider, contextProvider);
  }

  public static SeedsRepository provideSeedsRepository(ApiService apiService, SeedDao seedDao,
      GuardianDao guardianDao, Context context) {
    // A null from the module is rejected with a NullPointerException, unlike
    // SeedsRepository_Factory.newInstance, which calls the constructor and so needs no check.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSeedsRepository(apiService, seedDao, guardianDao, context));
  }
}
