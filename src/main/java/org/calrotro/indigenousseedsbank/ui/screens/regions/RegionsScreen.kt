package org.calrotro.indigenousseedsbank.ui.screens.regions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.calrotro.indigenousseedsbank.ui.screens.common.ChipRow
import org.calrotro.indigenousseedsbank.ui.screens.common.ErrorView
import org.calrotro.indigenousseedsbank.ui.screens.common.ItemCard
import org.calrotro.indigenousseedsbank.ui.screens.common.LoadingView
import org.calrotro.indigenousseedsbank.ui.screens.common.ScreenTitle
import org.calrotro.indigenousseedsbank.viewmodel.RegionsUiState
import org.calrotro.indigenousseedsbank.viewmodel.RegionsViewModel

@Composable
fun RegionsScreen(navController: NavController, vm: RegionsViewModel) {
    val state by vm.uiState.collectAsState()
    val county by vm.selectedCounty.collectAsState()
    val serverCounties by vm.counties.collectAsState()
    val counties = remember(state, serverCounties) { vm.getUniqueCounties() }
    var query by rememberSaveable { mutableStateOf("") }

    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        item {
            Column {
                ScreenTitle("Regions")
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it; vm.searchRegions(it) },
                    label = { Text("Search regions") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                ChipRow("County", counties, county, vm::filterByCounty)
            }
        }
        when (val s = state) {
            RegionsUiState.Loading -> item { LoadingView() }
            is RegionsUiState.Error -> item { ErrorView(s.message) { vm.loadRegions() } }
            is RegionsUiState.Success -> items(s.regions) { r ->
                ItemCard(r.name, "${r.county} · ${r.subCounty}") {
                    vm.selectRegion(r)
                    navController.navigate("region_detail/${r.id}")
                }
            }
        }
    }
}
