/*
 * Shows only the video items from GalleryViewModel's state and handles loading and errors the same
 * way as the gallery list. Each card shows a placeholder, the duration and the description.
 * Tapping a card opens that video's route.
 */
package org.calrotro.indigenousseedsbank.ui.screens.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.calrotro.indigenousseedsbank.ui.screens.common.ErrorView
import org.calrotro.indigenousseedsbank.ui.screens.common.Field
import org.calrotro.indigenousseedsbank.ui.screens.common.LoadingView
import org.calrotro.indigenousseedsbank.ui.screens.common.Placeholder
import org.calrotro.indigenousseedsbank.ui.screens.common.VideoColor
import org.calrotro.indigenousseedsbank.ui.screens.common.ScreenTitle
import org.calrotro.indigenousseedsbank.viewmodel.GalleryUiState
import org.calrotro.indigenousseedsbank.viewmodel.GalleryViewModel

@Composable
fun VideosScreen(navController: NavController, vm: GalleryViewModel) {
    // Reads the same uiState as GalleryScreen, and no separate video request is made here.
    val state by vm.uiState.collectAsState()

    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        item { ScreenTitle("Videos") }
        // A Success with no videos adds no items and leaves only the title. The filter runs again
        // on every recomposition.
        when (val s = state) {
            GalleryUiState.Loading -> item { LoadingView() }
            is GalleryUiState.Error -> item { ErrorView(s.message) { vm.retryLoad() } }
            is GalleryUiState.Success -> items(s.items.filter { it.isVideo() }) { video ->
                Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { navController.navigate("videos/${video.id}") }) {
                    // Always the video colour, because the list holds only video items.
                    Placeholder(video.title, Modifier.fillMaxWidth().height(120.dp), VideoColor)
                    Column(Modifier.padding(8.dp)) {
                        // Field hides the line when duration is null or blank, and a null
                        // description adds no text.
                        Field("Duration", video.duration)
                        video.description?.let { Text(it) }
                    }
                }
            }
        }
    }
}
