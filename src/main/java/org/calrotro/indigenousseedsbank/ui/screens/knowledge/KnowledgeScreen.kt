package org.calrotro.indigenousseedsbank.ui.screens.knowledge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.calrotro.indigenousseedsbank.ui.screens.common.ChipRow
import org.calrotro.indigenousseedsbank.ui.screens.common.ErrorView
import org.calrotro.indigenousseedsbank.ui.screens.common.ItemCard
import org.calrotro.indigenousseedsbank.ui.screens.common.LoadingView
import org.calrotro.indigenousseedsbank.ui.screens.common.ScreenTitle
import org.calrotro.indigenousseedsbank.viewmodel.KnowledgeUiState
import org.calrotro.indigenousseedsbank.viewmodel.KnowledgeViewModel

@Composable
fun KnowledgeScreen(navController: NavController, vm: KnowledgeViewModel) {
    val state by vm.uiState.collectAsState()
    val selected by vm.selectedCategory.collectAsState()
    val types by vm.knowledgeTypes.collectAsState()

    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        item {
            Column {
                ScreenTitle("Traditional Knowledge")
                ChipRow("Category", listOf("All") + types.map { it.info?.name ?: it.type }, selected) {
                    vm.selectCategory(it ?: "All")
                }
            }
        }
        when (val s = state) {
            KnowledgeUiState.Loading -> item { LoadingView() }
            is KnowledgeUiState.Error -> item { ErrorView(s.message) { vm.loadKnowledge() } }
            is KnowledgeUiState.Success -> items(s.entries) { e ->
                ItemCard(e.title, listOfNotNull(e.type, e.seedName, e.community).joinToString(" · ") + "\n" + e.excerpt) {
                    navController.navigate("knowledge_detail/${e.id}")
                }
            }
        }
    }
}
