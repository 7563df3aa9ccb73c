/*
 * Lists gallery items from GalleryViewModel's state in one lazy column. A title row with a button
 * to the videos list comes first, then a spinner, an error with retry, or one card per item. Each
 * card is coloured by whether the item is a video and navigates to that item's route when tapped.
 */
package org.calrotro.indigenousseedsbank.ui.screens.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.calrotro.indigenousseedsbank.data.remote.GalleryItemResponse
import org.calrotro.indigenousseedsbank.ui.screens.common.ErrorView
import org.calrotro.indigenousseedsbank.ui.screens.common.LoadingView
import org.calrotro.indigenousseedsbank.ui.screens.common.ImageColor
import org.calrotro.indigenousseedsbank.ui.screens.common.Placeholder
import org.calrotro.indigenousseedsbank.ui.screens.common.VideoColor
import org.calrotro.indigenousseedsbank.ui.screens.common.ScreenTitle
import org.calrotro.indigenousseedsbank.viewmodel.GalleryUiState
import org.calrotro.indigenousseedsbank.viewmodel.GalleryViewModel

/**
 * Ignores case, so "Video" and "VIDEO" both count as video. Any other mediaType counts as not
 * video.
 */
fun GalleryItemResponse.isVideo(): Boolean = mediaType.equals("video", ignoreCase = true)

/** Videos open on the videos route, every other item on the gallery image route. */
fun GalleryItemResponse.route(): String = if (isVideo()) "videos/$id" else "gallery/image/$id"

@Composable
fun GalleryScreen(navController: NavController, vm: GalleryViewModel) {
    // collectAsState recomposes the screen each time the view model's uiState emits.
    val state by vm.uiState.collectAsState()

    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ScreenTitle("Gallery")
                // The weighted spacer takes up the free width and pushes the Videos button to the
                // end of the row.
                Spacer(Modifier.weight(1f))
                Button(onClick = { navController.navigate("videos") }) { Text("Videos") }
            }
        }
        // state is a delegated property, so it is copied into s to let the branches smart-cast it
        // to Error or Success.
        when (val s = state) {
            GalleryUiState.Loading -> item { LoadingView() }
            is GalleryUiState.Error -> item { ErrorView(s.message) { vm.retryLoad() } }
            is GalleryUiState.Success -> items(s.items) { item ->
                Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { navController.navigate(item.route()) }) {
                    // Video items get the video colour and all other items the image colour. The
                    // raw mediaType text is shown under the placeholder.
                    Placeholder(item.title, Modifier.fillMaxWidth().height(120.dp), if (item.isVideo()) VideoColor else ImageColor)
                    Text(item.mediaType, Modifier.padding(8.dp))
                }
            }
        }
    }
}
