package org.calrotro.indigenousseedsbank.ui.screens.seeds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.calrotro.indigenousseedsbank.ui.screens.common.Field
import org.calrotro.indigenousseedsbank.ui.screens.common.ItemCard
import org.calrotro.indigenousseedsbank.ui.screens.common.Placeholder
import org.calrotro.indigenousseedsbank.ui.screens.common.ResourceView
import org.calrotro.indigenousseedsbank.ui.screens.common.ScreenTitle
import org.calrotro.indigenousseedsbank.ui.screens.common.SectionTitle
import org.calrotro.indigenousseedsbank.viewmodel.SeedsViewModel

@Composable
fun SeedDetailScreen(seedId: Long, navController: NavController, vm: SeedsViewModel) {
    LaunchedEffect(seedId) { vm.loadSeedDetail(seedId) }
    val state by vm.seedDetailState.collectAsState()

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        ScreenTitle("Seed Details")
        ResourceView(state, { vm.loadSeedDetail(seedId) }) { seed ->
            Column {
                Placeholder(seed.commonName, Modifier.fillMaxWidth().height(120.dp))
                Field("Scientific name", seed.scientificName)
                Field("Local names", seed.localNames?.entries?.joinToString { "${it.value} (${it.key})" })
                Field("Crop type", seed.cropType)
                Field("Variety", seed.variety)
                Field("Family", seed.family)
                Field("Origin region", seed.originRegion)
                Field("Maturity", seed.maturityDays?.let { "$it days" })
                Field("Growing season", seed.growingSeason)
                Field("Climate zones", seed.climateZones?.joinToString())
                Field("Rainfall", seed.minRainfall?.let { "$it–${seed.maxRainfall ?: "?"} mm" })
                Field("Drought tolerance", seed.droughtTolerance)
                Field("Conservation status", seed.conservationStatus)
                Field("Views", seed.viewCount)
                seed.description?.let { Text(it, Modifier.padding(vertical = 4.dp)) }
                SectionTitle("Guardians")
                seed.guardians.orEmpty().forEach { g ->
                    ItemCard(g.name, listOfNotNull(g.type, g.location).joinToString(" · ")) {
                        navController.navigate("guardian/${g.id}")
                    }
                }
                SectionTitle("Knowledge entries")
                seed.knowledgeEntries.orEmpty().forEach { k ->
                    ItemCard(k.title, k.type) { navController.navigate("knowledge_detail/${k.id}") }
                }
            }
        }
    }
}
