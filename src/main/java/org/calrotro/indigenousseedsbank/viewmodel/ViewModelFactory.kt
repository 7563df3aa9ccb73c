/*
 * Builds the app's view models for ViewModelProvider, giving each one the shared repository, the
 * API service or a DAO taken from the database. create tests the requested class against each
 * supported type in order and constructs the first match. The two detail view models also receive
 * a SavedStateHandle built from the creation extras. Any other class throws
 * IllegalArgumentException.
 */
package org.calrotro.indigenousseedsbank.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.calrotro.indigenousseedsbank.data.local.AppDatabase
import org.calrotro.indigenousseedsbank.data.repository.SeedsRepository
import org.calrotro.indigenousseedsbank.network.ApiService

class ViewModelFactory(
    private val repository: SeedsRepository,
    private val apiService: ApiService,
    private val database: AppDatabase
) : ViewModelProvider.Factory {
    /**
     * The casts hold because each branch builds a type that isAssignableFrom has just matched
     * against modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when {
            modelClass.isAssignableFrom(SeedsViewModel::class.java) -> {
                SeedsViewModel(repository) as T
            }
            modelClass.isAssignableFrom(GuardiansViewModel::class.java) -> {
                GuardiansViewModel(repository) as T
            }
            modelClass.isAssignableFrom(RegionsViewModel::class.java) -> {
                RegionsViewModel(apiService, database.regionDao()) as T
            }
            modelClass.isAssignableFrom(RegionDetailViewModel::class.java) -> {
                // The handle comes from the extras the provider passes in, and
                // createSavedStateHandle throws if those extras lack the saved-state and
                // view-model-store owners.
                val savedStateHandle = extras.createSavedStateHandle()
                RegionDetailViewModel(apiService, savedStateHandle) as T
            }
            modelClass.isAssignableFrom(KnowledgeViewModel::class.java) -> {
                KnowledgeViewModel(apiService, database.knowledgeDao()) as T
            }
            modelClass.isAssignableFrom(KnowledgeDetailViewModel::class.java) -> {
                val savedStateHandle = extras.createSavedStateHandle()
                KnowledgeDetailViewModel(apiService, savedStateHandle) as T
            }
            modelClass.isAssignableFrom(GalleryViewModel::class.java) -> {
                GalleryViewModel(apiService, database.galleryItemDao()) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
