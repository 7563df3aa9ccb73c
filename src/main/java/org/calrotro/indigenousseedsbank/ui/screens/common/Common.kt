/*
 * Shared Compose pieces for the screens: titles, loading and error views, a coloured box shown in
 * place of images, a labelled field, a clickable card and a row of toggle chips. ResourceView
 * links them by choosing which view a Resource state shows.
 */
package org.calrotro.indigenousseedsbank.ui.screens.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.calrotro.indigenousseedsbank.utils.Resource

@Composable
fun ScreenTitle(text: String) {
    Text(text, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(vertical = 12.dp))
}

@Composable
fun SectionTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 12.dp, bottom = 4.dp))
}

@Composable
fun LoadingView() {
    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
fun ErrorView(message: String?, onRetry: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null message falls back to a generic text.
        Text(message ?: "Something went wrong", color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
        Button(onClick = onRetry) { Text("Retry") }
    }
}

/**
 * Loading, Error and an Offline result without data get their own views; any other result with
 * data goes to content. A null result shows nothing.
 */
@Composable
fun <T> ResourceView(res: Resource<T>?, onRetry: () -> Unit, content: @Composable (T) -> Unit) {
    val data = res?.data
    // Loading and Error are tested first, so any data they carry is not shown. Data is tested
    // before Offline, so cached data still appears offline. A non-null result of any other kind
    // whose data is null draws nothing.
    when {
        res is Resource.Loading -> LoadingView()
        res is Resource.Error -> ErrorView(res.message, onRetry)
        data != null -> content(data)
        res is Resource.Offline -> ErrorView("You are offline and no cached data is available", onRetry)
    }
}

/** Placeholder colours: images and videos are told apart by colour. */
val ImageColor = Color(0xFF3E9179)
val VideoColor = Color(0xFF3B5B92)

/** Stands in for an image: a solid box with the item's title. */
@Composable
fun Placeholder(title: String, modifier: Modifier = Modifier, color: Color = ImageColor) {
    // White, centred title over the fill colour. Without a size in modifier, the box only wraps
    // the text.
    Box(modifier.background(color), contentAlignment = Alignment.Center) {
        Text(title, color = Color.White, textAlign = TextAlign.Center, modifier = Modifier.padding(4.dp))
    }
}

@Composable
fun Field(label: String, value: Any?) {
    // Skips null values and values whose text form is blank, such as "" or spaces. Other values
    // print through toString, so 120 with label Days shows as "Days: 120".
    if (value != null && value.toString().isNotBlank()) {
        Text("$label: $value", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(vertical = 2.dp))
    }
}

@Composable
fun ItemCard(title: String, subtitle: String? = null, onClick: () -> Unit) {
    // The vertical padding comes before clickable, so the 4 dp gap around each card does not
    // respond to taps.
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // The subtitle line is left out when it is null, empty or whitespace.
            if (!subtitle.isNullOrBlank()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Filter chips under a label; choosing the selected chip again passes null. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipRow(label: String, options: List<String>, selected: String?, onSelect: (String?) -> Unit) {
    // With no options, nothing is drawn, not even the label.
    if (options.isEmpty()) return
    Column {
        Text(label, style = MaterialTheme.typography.labelLarge)
        // FlowRow moves chips onto further lines when they do not fit the width.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip compares its text with selected, so duplicate options light up together.
            options.forEach { option ->
                FilterChip(
                    selected = option == selected,
                    onClick = { onSelect(if (option == selected) null else option) },
                    label = { Text(option) }
                )
            }
        }
    }
}
