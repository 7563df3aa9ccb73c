/*
 * Shows the seed catalogue held by SeedsViewModel as a search field, a range counter with Refresh
 * and Clear filters, five filter chip rows and a scrolling list of seed cards that ends in a
 * paging control. Nearly all state is collected from the view model's flows. Only the search text
 * and the `seen` list are kept locally. Typing, chip taps and buttons call back into the view
 * model, and tapping a card navigates to "seed/{id}".
 */
package org.calrotro.indigenousseedsbank.ui.screens.seeds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.calrotro.indigenousseedsbank.data.remote.Seed
import org.calrotro.indigenousseedsbank.ui.screens.common.ChipRow
import org.calrotro.indigenousseedsbank.ui.screens.common.ItemCard
import org.calrotro.indigenousseedsbank.ui.screens.common.LoadingView
import org.calrotro.indigenousseedsbank.ui.screens.common.ResourceView
import org.calrotro.indigenousseedsbank.ui.screens.common.ScreenTitle
import org.calrotro.indigenousseedsbank.utils.Resource
import org.calrotro.indigenousseedsbank.viewmodel.SeedsViewModel

@Composable
fun SeedsListScreen(navController: NavController, vm: SeedsViewModel) {
    val pagination by vm.paginationState.collectAsState()
    // The text field reads this local copy rather than vm.searchQuery, so typing shows at once. It
    // takes the view model's value only on first composition and survives configuration changes.
    var query by rememberSaveable { mutableStateOf(vm.searchQuery.value) }
    val seedsState by vm.seedsState.collectAsState()
    val loadingMore by vm.isLoadingMore.collectAsState()
    val categories by vm.categoriesState.collectAsState()
    val cropType by vm.selectedCropType.collectAsState()
    val status by vm.selectedConservationStatus.collectAsState()
    val drought by vm.selectedDroughtTolerance.collectAsState()
    val zone by vm.selectedRegion.collectAsState()
    val season by vm.selectedSeason.collectAsState()
    // Every seed shown so far, so filter options stay offered while a filter narrows the list.
    val seen = remember { mutableStateListOf<Seed>() }
    // Empty when the resource, its payload or the inner list is null.
    val seeds = seedsState?.data?.data.orEmpty()
    // Reruns whenever the list changes and appends only seeds whose id is not yet in `seen`. For
    // example, with ids 1 and 2 seen and a new list of ids 2 and 3, only id 3 is added.
    LaunchedEffect(seeds) { seen.addAll(seeds.filter { s -> seen.none { it.id == s.id } }) }

    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        ScreenTitle("Seed Catalogue")
        OutlinedTextField(
            value = query,
            onValueChange = { query = it; vm.searchSeeds(it) },
            label = { Text("Search seeds") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The three counts are printed as the view model gives them, e.g. "1–15 of 40".
            Text("${pagination.fromItem}–${pagination.toItem} of ${pagination.totalItems}", Modifier.weight(1f))
            TextButton(onClick = { vm.refreshSeeds() }) { Text("Refresh") }
            // The local query has to be reset here as well, because the field shows local state
            // and not the view model's.
            TextButton(onClick = { query = ""; vm.clearFilters() }) { Text("Clear filters") }
        }
        // The weight gives the list whatever height the title, field and counter row leave.
        LazyColumn(Modifier.weight(1f)) {
            // The chip rows are the first list item, so they scroll away with the seeds.
            item {
                Column {
                    // Crop types come from the categories result rather than from `seen`.
                    ChipRow("Crop type", categories?.data.orEmpty().map { it.cropType }, cropType, vm::filterByCropType)
                    ChipRow("Conservation status", seen.mapNotNull { it.conservationStatus }.distinct(), status, vm::filterByConservationStatus)
                    ChipRow("Drought tolerance", seen.mapNotNull { it.droughtTolerance }.distinct(), drought, vm::filterByDroughtTolerance)
                    // A seed can list several climate zones, so they are flattened before
                    // duplicates are removed.
                    ChipRow("Climate zone", seen.flatMap { it.climateZones.orEmpty() }.distinct(), zone, vm::filterByRegion)
                    ChipRow("Growing season", seen.mapNotNull { it.growingSeason }.distinct(), season, vm::filterBySeason)
                }
            }
            // While loading, the status view replaces the cards even if older data is still held.
            // It also replaces them whenever no data has arrived at all.
            if (seedsState is Resource.Loading || seedsState?.data == null) {
                item { ResourceView(seedsState, { vm.refreshSeeds() }) {} }
            } else {
                items(seeds) { seed ->
                    ItemCard(seed.commonName, listOfNotNull(seed.scientificName, seed.cropType, seed.conservationStatus).joinToString(" · ")) {
                        navController.navigate("seed/${seed.id}")
                    }
                }
                // Search, climate zone and season results come as one page.
                if (loadingMore) {
                    // While a page loads, the spinner takes the place of the error text and the
                    // button.
                    item { LoadingView() }
                } else if (pagination.hasMorePages && query.isEmpty() && zone == null && season == null) {
                    // A next page that failed is offered again under its error.
                    pagination.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
                    // A crop type, conservation status or drought tolerance filter still allows
                    // more pages.
                    item { Button(onClick = { vm.loadNextPage() }, modifier = Modifier.fillMaxWidth()) { Text("Load more") } }
                }
            }
        }
    }
}
