/*
 * Loads gallery items from the API into a StateFlow of GalleryUiState that the UI observes, and
 * starts a load as soon as the ViewModel is created. Each successful load is kept in an in-memory
 * StateFlow and, when a DAO is supplied, also written to Room. When the response fails, an I/O
 * error occurs or an HttpException is thrown, the code falls back to stored data: it tries Room
 * first for I/O errors only, then the in-memory list. It emits Error only when no stored data is
 * found. Every load runs in viewModelScope and first resets the state to Loading.
 */
package org.calrotro.indigenousseedsbank.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.io.IOException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.calrotro.indigenousseedsbank.data.local.dao.GalleryItemDao
import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.remote.GalleryItemResponse
import org.calrotro.indigenousseedsbank.network.ApiService

import retrofit2.HttpException

/**
 * GalleryViewModel
 * - Source of truth: API
 * - Cache: Caches loaded items in-memory for display when offline
 * - Retries: Handles offline gracefully
 */
class GalleryViewModel(
    private val apiService: ApiService,
    private val galleryItemDao: GalleryItemDao? = null
) : ViewModel() {

    private val _uiState = MutableStateFlow<GalleryUiState>(GalleryUiState.Loading)
    val uiState: StateFlow<GalleryUiState> = _uiState.asStateFlow()

    // Cache of loaded gallery items for offline display fallback
    private val _cachedGalleryItems = MutableStateFlow<List<GalleryItemResponse>>(emptyList())
    /**
     * Only written after a successful response or a non-empty Room read, so it stays empty until
     * some load has produced data.
     */
    val cachedGalleryItems: StateFlow<List<GalleryItemResponse>> = _cachedGalleryItems.asStateFlow()

    init {
        loadGallery()
    }

    /**
     * Fetch gallery from backend
     * Handles offline gracefully with cached data or error display
     */
    fun loadGallery() {
        viewModelScope.launch {
            // Reset on every call, so a retry after Error shows Loading again while the request
            // runs.
            _uiState.value = GalleryUiState.Loading
            try {
                val galleryResponse = apiService.getGallery()
                // Both the HTTP status and the body's success flag must pass; a null body counts
                // as failure.
                if (galleryResponse.isSuccessful && galleryResponse.body()?.success == true) {
                    // A null data field becomes an empty list, which still yields Success and
                    // replaces any earlier cached list.
                    val items = galleryResponse.body()?.data ?: emptyList()

                    // Cache loaded items for offline display
                    _cachedGalleryItems.value = items

                    // Optionally cache to Room for quick access
                    galleryItemDao?.insertGalleryItems(items.map { 
                        it.toEntity() 
                    })

                    _uiState.value = GalleryUiState.Success(items)
                } else if (_cachedGalleryItems.value.isNotEmpty()) {
                    // Fallback to in-memory cache if API fails
                    _uiState.value = GalleryUiState.Success(_cachedGalleryItems.value)
                } else {
                    _uiState.value = GalleryUiState.Error("Failed to load gallery")
                }
            } catch (e: IOException) {
                // Network error - offline mode
                // Try to load from Room cache first
                try {
                    // first() takes only the current emission of the DAO's Flow; with no DAO the
                    // result is an empty list, so the in-memory list is tried next.
                    val cachedItems = galleryItemDao?.getAllGalleryItems()?.first() ?: emptyList()
                    if (cachedItems.isNotEmpty()) {
                        val modelItems = cachedItems.map { 
                            it.toModel() 
                        }
                        _cachedGalleryItems.value = modelItems
                        _uiState.value = GalleryUiState.Success(modelItems)
                    } else if (_cachedGalleryItems.value.isNotEmpty()) {
                        _uiState.value = GalleryUiState.Success(_cachedGalleryItems.value)
                    } else {
                        _uiState.value = GalleryUiState.Error("Network error: ${e.message}. No offline data available.")
                    }
                } catch (dbError: Exception) {
                    // Room db error
                    if (_cachedGalleryItems.value.isNotEmpty()) {
                        _uiState.value = GalleryUiState.Success(_cachedGalleryItems.value)
                    } else {
                        _uiState.value = GalleryUiState.Error("Network error: ${e.message}")
                    }
                }
            } catch (e: HttpException) {
                // Example: a first load stored 3 items and a retry now fails here; the UI keeps
                // showing those 3 items as Success.
                if (_cachedGalleryItems.value.isNotEmpty()) {
                    _uiState.value = GalleryUiState.Success(_cachedGalleryItems.value)
                } else {
                    _uiState.value = GalleryUiState.Error("Server error: ${e.message}")
                }
            }
        }
    }

    /**
     * Retry loading gallery
     */
    fun retryLoad() {
        loadGallery()
    }
}
