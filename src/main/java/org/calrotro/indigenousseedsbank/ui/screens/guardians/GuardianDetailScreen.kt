package org.calrotro.indigenousseedsbank.ui.screens.guardians

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import org.calrotro.indigenousseedsbank.utils.getLanguagesList
import org.calrotro.indigenousseedsbank.viewmodel.GuardiansViewModel

@Composable
fun GuardianDetailScreen(navController: NavController, vm: GuardiansViewModel, guardianId: Long) {
    LaunchedEffect(guardianId) { vm.loadGuardianDetail(guardianId) }
    DisposableEffect(guardianId) { GuardianDetailDisposable(vm) }
    val state by vm.guardianDetailState.collectAsState()

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        ScreenTitle("Guardian Details")
        ResourceView(state, { vm.loadGuardianDetail(guardianId) }) { g ->
            Column {
                Placeholder(g.name, Modifier.fillMaxWidth().height(120.dp))
                Field("Type", g.type)
                Field("Verified", if (g.isVerified) "yes" else "no")
                Field("Contact person", g.contactPerson)
                Field("Phone", g.phone)
                Field("Email", g.email)
                Field("WhatsApp", g.whatsapp)
                Field("Location", g.specificLocation ?: g.region?.name)
                Field("Experience", g.yearsExperience?.let { "$it years" })
                Field("Languages", g.getLanguagesList().joinToString())
                Field("Farming practices", g.farmingPractices)
                Field("Exchange terms", g.exchangeTerms)
                g.bio?.let { Text(it, Modifier.padding(vertical = 4.dp)) }
                SectionTitle("Seeds")
                g.seeds.orEmpty().forEach { s ->
                    val availability = s.pivot?.let { p ->
                        if (p.availableNow) "Available now" + (p.quantityAvailable?.let { " · $it ${p.unit.orEmpty()}" } ?: "")
                        else "Next available: ${p.nextAvailableSeason ?: "unknown"}"
                    }
                    ItemCard(s.commonName, availability) { navController.navigate("seed/${s.id}") }
                }
            }
        }
    }
}
