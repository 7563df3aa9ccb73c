package org.calrotro.indigenousseedsbank.ui.screens.knowledge

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.calrotro.indigenousseedsbank.ui.screens.common.ErrorView
import org.calrotro.indigenousseedsbank.ui.screens.common.Field
import org.calrotro.indigenousseedsbank.ui.screens.common.ItemCard
import org.calrotro.indigenousseedsbank.ui.screens.common.LoadingView
import org.calrotro.indigenousseedsbank.ui.screens.common.Placeholder
import org.calrotro.indigenousseedsbank.ui.screens.common.ScreenTitle
import org.calrotro.indigenousseedsbank.utils.parseJsonStringArray
import org.calrotro.indigenousseedsbank.viewmodel.KnowledgeDetailUiState
import org.calrotro.indigenousseedsbank.viewmodel.KnowledgeDetailViewModel

@Composable
fun KnowledgeDetailScreen(knowledgeId: Long?, navController: NavController, vm: KnowledgeDetailViewModel) {
    val state by vm.uiState.collectAsState()

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        ScreenTitle("Knowledge Entry")
        when (val s = state) {
            KnowledgeDetailUiState.Loading -> LoadingView()
            is KnowledgeDetailUiState.Error -> ErrorView(s.message) { knowledgeId?.let(vm::loadKnowledgeEntry) }
            is KnowledgeDetailUiState.Success -> {
                val e = s.entry
                Text(e.title, style = MaterialTheme.typography.titleLarge)
                Field("Type", e.type)
                Field("Knowledge holder", e.knowledgeHolderName)
                Field("Community", e.community)
                Field("Region", e.region?.name)
                Field("Documented", vm.formatDate(e.documentationDate))
                Field("Documented by", e.documentedBy)
                Field("Added", vm.formatDate(e.createdAt))
                Field("Language", e.language)
                Field("Season", e.seasonApplicable)
                Field("Difficulty", e.difficultyLevel)
                Field("Duration", e.estimatedDuration)
                Field("Materials", e.materialsNeeded)
                Field("Cultural context", e.culturalContext)
                Field("Tags", e.tags.parseJsonStringArray().joinToString())
                e.content?.let { Text(it, Modifier.padding(vertical = 8.dp)) }
                e.seed?.let { seed -> ItemCard(seed.commonName, "Seed") { navController.navigate("seed/${seed.id}") } }
                e.images.parseJsonStringArray().forEachIndexed { i, _ ->
                    Placeholder("${e.title} (image ${i + 1})", Modifier.fillMaxWidth().height(100.dp).padding(vertical = 4.dp))
                }
            }
        }
    }
}
