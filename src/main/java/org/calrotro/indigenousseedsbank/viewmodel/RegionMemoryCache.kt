package org.calrotro.indigenousseedsbank.viewmodel

import org.calrotro.indigenousseedsbank.data.remote.Region

// In-memory storage for regions shared across ViewModel scopes
object RegionMemoryCache {
    /**
     * Lives for the whole process, so contents outlive every ViewModel.
     */
    var regions: List<Region> = emptyList()
}
