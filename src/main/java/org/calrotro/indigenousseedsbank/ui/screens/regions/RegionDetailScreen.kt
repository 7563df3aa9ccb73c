package org.calrotro.indigenousseedsbank.ui.screens.regions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.calrotro.indigenousseedsbank.ui.screens.common.ErrorView
import org.calrotro.indigenousseedsbank.ui.screens.common.Field
import org.calrotro.indigenousseedsbank.ui.screens.common.LoadingView
import org.calrotro.indigenousseedsbank.ui.screens.common.Placeholder
import org.calrotro.indigenousseedsbank.ui.screens.common.ScreenTitle
import org.calrotro.indigenousseedsbank.ui.screens.common.SectionTitle
import org.calrotro.indigenousseedsbank.viewmodel.RegionDetailUiState
import org.calrotro.indigenousseedsbank.viewmodel.RegionDetailViewModel

@Composable
fun RegionDetailScreen(navController: NavController, vm: RegionDetailViewModel) {
    val state by vm.uiState.collectAsState()
    val communities by vm.communities.collectAsState()

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ScreenTitle("Region Details")
            Spacer(Modifier.weight(1f))
            TextButton(onClick = { vm.refresh() }) { Text("Refresh") }
        }
        when (val s = state) {
            RegionDetailUiState.Loading -> LoadingView()
            is RegionDetailUiState.Error -> ErrorView(s.message) { vm.refresh() }
            is RegionDetailUiState.Success -> {
                val r = s.region
                Placeholder(r.name, Modifier.fillMaxWidth().height(120.dp))
                Field("County", r.county)
                Field("Sub-county", r.subCounty)
                Field("Agro-ecological zone", vm.getAgroEcologicalZoneDisplay(r.agroEcologicalZone))
                Field("Average rainfall", "${r.averageRainfall} mm")
                Field("Average temperature", "${r.averageTemperature} °C")
                Text(r.description, Modifier.padding(vertical = 4.dp))
                SectionTitle("Communities")
                communities.forEach { Text("• $it") }
            }
        }
    }
}
