/*
 * Builds SeedsRepository instances for Dagger by calling the repository's constructor with an
 * ApiService, SeedDao, GuardianDao and Context. create stores the four providers and get resolves
 * them on each call. newInstance does the construction, so callers that already hold the
 * dependencies can skip the providers.
 */
package org.calrotro.indigenousseedsbank.data.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao;
import org.calrotro.indigenousseedsbank.data.local.dao.SeedDao;
import org.calrotro.indigenousseedsbank.network.ApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SeedsRepository_Factory implements Factory<SeedsRepository> {
  // Providers are resolved only inside get, never in the constructor, so creating the factory
  // builds no dependency.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SeedDao> seedDaoProvider;

  private final Provider<GuardianDao> guardianDaoProvider;

  private final Provider<Context> contextProvider;

  private SeedsRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SeedDao> seedDaoProvider, Provider<GuardianDao> guardianDaoProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.seedDaoProvider = seedDaoProvider;
    this.guardianDaoProvider = guardianDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SeedsRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in the order api, seed
    // dao, guardian dao, context. No result is cached here, so every call yields a new repository.
    return newInstance(apiServiceProvider.get(), seedDaoProvider.get(), guardianDaoProvider.get(), contextProvider.get());
  }

  public static SeedsRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SeedDao> seedDaoProvider, Provider<GuardianDao> guardianDaoProvider,
      Provider<Context> contextProvider) {
    return new SeedsRepository_Factory(apiServiceProvider, seedDaoProvider, guardianDaoProvider, contextProvider);
  }

  public static SeedsRepository newInstance(ApiService apiService, SeedDao seedDao,
      GuardianDao guardianDao, Context context) {
    return new SeedsRepository(apiService, seedDao, guardianDao, context);
  }
}
