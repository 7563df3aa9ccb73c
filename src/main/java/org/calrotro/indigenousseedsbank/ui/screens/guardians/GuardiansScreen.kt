package org.calrotro.indigenousseedsbank.ui.screens.guardians

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import kotlin.math.abs
import org.calrotro.indigenousseedsbank.ui.screens.common.ChipRow
import org.calrotro.indigenousseedsbank.ui.screens.common.ItemCard
import org.calrotro.indigenousseedsbank.ui.screens.common.LoadingView
import org.calrotro.indigenousseedsbank.ui.screens.common.ResourceView
import org.calrotro.indigenousseedsbank.ui.screens.common.ScreenTitle
import org.calrotro.indigenousseedsbank.utils.Resource
import org.calrotro.indigenousseedsbank.viewmodel.GuardiansViewModel

@Composable
fun GuardiansScreen(navController: NavController, vm: GuardiansViewModel) {
    var mode by rememberSaveable { mutableStateOf(ViewMode.LIST) }
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        ScreenTitle("Seed Guardians")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(mode == ViewMode.LIST, { mode = ViewMode.LIST }, label = { Text("List") })
            FilterChip(mode == ViewMode.MAP, { mode = ViewMode.MAP }, label = { Text("Map") })
        }
        if (mode == ViewMode.LIST) GuardianList(navController, vm) else GuardianMap(navController, vm)
    }
}

@Composable
private fun GuardianList(navController: NavController, vm: GuardiansViewModel) {
    val state by vm.guardiansState.collectAsState()
    val loadingMore by vm.isLoadingMore.collectAsState()
    val pagination by vm.paginationState.collectAsState()
    var type by rememberSaveable { mutableStateOf<String?>(null) }
    var verified by rememberSaveable { mutableStateOf(false) }
    var available by rememberSaveable { mutableStateOf(false) }
    val types = remember { mutableStateListOf<String>() }
    val guardians = state.data?.data.orEmpty()
    LaunchedEffect(guardians) { types.addAll(guardians.mapNotNull { it.type }.distinct() - types.toSet()) }
    val applyFilters = { vm.applyFilters(type, verified.takeIf { it }, available.takeIf { it }) }

    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Column {
                ChipRow("Type", types, type) { type = it; applyFilters() }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(verified, { verified = !verified; applyFilters() }, label = { Text("Verified") })
                    FilterChip(available, { available = !available; applyFilters() }, label = { Text("Seeds available") })
                }
                Row {
                    TextButton(onClick = { vm.refreshGuardians() }) { Text("Refresh") }
                    TextButton(onClick = { type = null; verified = false; available = false; vm.clearFilters() }) { Text("Clear") }
                }
            }
        }
        if (state is Resource.Loading || state.data == null) {
            item { ResourceView(state, { vm.refreshGuardians() }) {} }
        } else {
            items(guardians) { g ->
                ItemCard(g.name, listOfNotNull(g.type, g.location ?: g.region?.name, "verified".takeIf { g.isVerified }).joinToString(" · ")) {
                    navController.navigate("guardian/${g.id}")
                }
            }
            if (loadingMore) {
                item { LoadingView() }
            } else if (vm.hasMorePages()) {
                // A next page that failed is offered again under its error.
                pagination.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
                item { Button(onClick = { vm.loadNextPage() }, modifier = Modifier.fillMaxWidth()) { Text("Load more") } }
            }
        }
    }
}

@Composable
private fun GuardianMap(navController: NavController, vm: GuardiansViewModel) {
    val context = LocalContext.current
    val here: Location? = remember {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
    }
    if (here == null) {
        Text("Location unavailable", Modifier.padding(vertical = 16.dp))
        return
    }
    LaunchedEffect(here) { vm.loadNearbyGuardians(here.latitude, here.longitude) }
    val state by vm.nearbyGuardiansState.collectAsState()
    val measurer = rememberTextMeasurer()

    ResourceView(state, { vm.refreshNearbyGuardians(here.latitude, here.longitude) }) { nearby ->
        val points = nearby.filter { it.latitude != null && it.longitude != null }
        // Degrees from the device to the farthest guardian, which lands near the canvas edge.
        val span = points.maxOfOrNull { maxOf(abs(it.latitude!! - here.latitude), abs(it.longitude!! - here.longitude)) }
            ?.takeIf { it > 0 } ?: 1.0
        Column {
            Canvas(Modifier.fillMaxWidth().height(220.dp).background(Color(0xFFE8F5E9))) {
                val scale = minOf(size.width, size.height) / 2 * 0.8f / span.toFloat()
                drawCircle(Color.Blue, 8f, center)
                points.forEach { g ->
                    val p = center + Offset(
                        ((g.longitude!! - here.longitude) * scale).toFloat(),
                        ((here.latitude - g.latitude!!) * scale).toFloat()
                    )
                    drawCircle(Color(0xFF3E9179), 10f, p)
                    drawText(measurer, g.name, p + Offset(12f, -10f), TextStyle(fontSize = 10.sp))
                }
            }
            LazyColumn {
                items(nearby) { g ->
                    ItemCard(g.name, g.distance?.let { "%.1f km".format(it) }) { navController.navigate("guardian/${g.id}") }
                }
            }
        }
    }
}
