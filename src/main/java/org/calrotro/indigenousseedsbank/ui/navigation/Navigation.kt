/*
 * Builds the app's dependency objects once and routes every screen through a single NavHost inside
 * a Scaffold whose bottom bar appears only on the four top-level tabs. The database, preferences,
 * API client and repository are created first and passed into one ViewModelFactory, which every
 * destination then uses to get its view models. The current back stack entry drives both whether
 * the bar is shown and which tab is highlighted. Tab clicks navigate with saved and restored
 * state, and detail routes read their Long ids from the back stack entry's arguments.
 */
package org.calrotro.indigenousseedsbank.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.navArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import org.calrotro.indigenousseedsbank.data.local.AppDatabase
import org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao
import org.calrotro.indigenousseedsbank.data.local.dao.SeedDao
import org.calrotro.indigenousseedsbank.data.repository.SeedsRepository
import org.calrotro.indigenousseedsbank.network.ApiService
import org.calrotro.indigenousseedsbank.network.RetrofitClient
import org.calrotro.indigenousseedsbank.ui.screens.gallery.GalleryScreen
import org.calrotro.indigenousseedsbank.ui.screens.gallery.VideosScreen
import org.calrotro.indigenousseedsbank.ui.screens.guardians.GuardianDetailScreen
import org.calrotro.indigenousseedsbank.ui.screens.guardians.GuardiansScreen
import org.calrotro.indigenousseedsbank.ui.screens.home.HomeScreen
import org.calrotro.indigenousseedsbank.ui.screens.knowledge.KnowledgeDetailScreen
import org.calrotro.indigenousseedsbank.ui.screens.knowledge.KnowledgeScreen
import org.calrotro.indigenousseedsbank.ui.screens.regions.RegionDetailScreen
import org.calrotro.indigenousseedsbank.ui.screens.regions.RegionsScreen
import org.calrotro.indigenousseedsbank.ui.screens.seeds.SeedDetailScreen
import org.calrotro.indigenousseedsbank.ui.screens.seeds.SeedsListScreen
import org.calrotro.indigenousseedsbank.ui.screens.splash.SplashScreen
import org.calrotro.indigenousseedsbank.utils.PreferencesManager
import org.calrotro.indigenousseedsbank.viewmodel.GalleryViewModel
import org.calrotro.indigenousseedsbank.viewmodel.GuardiansViewModel
import org.calrotro.indigenousseedsbank.viewmodel.KnowledgeDetailViewModel
import org.calrotro.indigenousseedsbank.viewmodel.KnowledgeViewModel
import org.calrotro.indigenousseedsbank.viewmodel.RegionDetailViewModel
import org.calrotro.indigenousseedsbank.viewmodel.RegionsViewModel
import org.calrotro.indigenousseedsbank.viewmodel.SeedsViewModel
import org.calrotro.indigenousseedsbank.viewmodel.ViewModelFactory

/**
 * The list order sets the left-to-right order of the tabs, and the same list decides when the bar
 * is visible.
 */
val bottomNavItems = listOf(
    Screen.Home,
    Screen.Seeds,
    Screen.Guardians,
    Screen.Knowledge
)

/**
 * Defaults to a controller remembered in this composition, so a caller only passes one to drive or
 * observe navigation from outside.
 */
@Composable
fun SeedsBankNavHost(
    navController: NavHostController = rememberNavController()
) {
    val context = LocalContext.current
    // Each remember has no key, so these objects are built once while this host stays in
    // composition and survive recompositions; later lines depend on earlier ones, so the order
    // matters.
    val database = remember { AppDatabase.getInstance(context) }
    val seedDao = remember { database.seedDao() }
    val guardianDao = remember { database.guardianDao() }
    val preferencesManager = remember { PreferencesManager.getInstance(context) }
    val apiService = remember { RetrofitClient.create(preferencesManager) }
    val repository = remember { SeedsRepository(apiService, seedDao, guardianDao, context) }
    // One factory instance is shared by every destination below, so all view models get the same
    // repository, API service and database.
    val viewModelFactory = remember { ViewModelFactory(repository, apiService, database) }
    // Cached seeds and guardians older than a week are dropped once, when the app starts.
    LaunchedEffect(repository) { repository.clearOldCache() }

    // Observed as state, so every navigation recomposes this function and recomputes the bar and
    // the selected tab.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    // This is the route pattern, not the filled-in path: on a guardian detail it reads
    // "guardian/{guardianId}", not "guardian/5".
    val currentRoute = currentDestination?.route

    // True only when the current route exactly equals one of the four literal strings and that
    // string is also a tab's route. Splash, gallery, videos, regions and every route with an
    // argument match none of them, so the bar is hidden there; a null route before the first entry
    // also hides it.
    val showBottomBar = bottomNavItems.any { screen ->
        when (screen.route) {
            "home" -> currentRoute == "home"
            "seeds" -> currentRoute == "seeds"
            "guardians" -> currentRoute == "guardians"
            "knowledge" -> currentRoute == "knowledge"
            else -> false
        }
    }

    Scaffold(
        bottomBar = {
            if (showBottomBar) {
                NavigationBar {
                    bottomNavItems.forEach { screen ->
                        val selected = currentDestination?.hierarchy?.any { it.route == screen.route } == true
                        NavigationBarItem(
                            icon = { Icon(screen.icon, contentDescription = screen.title) },
                            label = { Text(screen.title) },
                            selected = selected,
                            onClick = {
                                navController.navigate(screen.route) {
                                    // Pops everything above the graph's start destination, which
                                    // here is the splash route, so repeated tab switches do not
                                    // pile up entries; saveState keeps the popped tab's stack and
                                    // state for later.
                                    popUpTo(navController.graph.findStartDestination().id) {
                                        saveState = true
                                    }
                                    // Prevents a second copy of the tab when it is already on top,
                                    // for example when the selected tab is tapped again.
                                    launchSingleTop = true
                                    // Brings back the state saved by popUpTo when the user returns
                                    // to a tab they left.
                                    restoreState = true
                                }
                            }
                        )
                    }
                }
            }
        }
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = Screen.Splash.route,
            modifier = Modifier.padding(innerPadding)
        ) {
            // Splash is the start destination and is given the controller so it can move on to the
            // next screen itself.
            composable(Screen.Splash.route) {
                SplashScreen(navController = navController)
            }

            composable(Screen.Home.route) {
                // Inside a NavHost destination viewModel() is scoped to that back stack entry, so
                // these four instances are separate from the ones the Seeds, Guardians, Regions
                // and Gallery destinations create.
                val seedsViewModel: SeedsViewModel = viewModel(factory = viewModelFactory)
                val guardiansViewModel: GuardiansViewModel = viewModel(factory = viewModelFactory)
                val regionsViewModel: RegionsViewModel = viewModel(factory = viewModelFactory)
                val galleryViewModel: GalleryViewModel = viewModel(factory = viewModelFactory)
                HomeScreen(navController, seedsViewModel, guardiansViewModel, regionsViewModel, galleryViewModel)
            }

            composable(Screen.Seeds.route) {
                val viewModel: SeedsViewModel = viewModel(factory = viewModelFactory)
                SeedsListScreen(navController, viewModel)
            }

            composable(Screen.Guardians.route) {
                val viewModel: GuardiansViewModel = viewModel(factory = viewModelFactory)
                GuardiansScreen(navController, viewModel)
            }

            composable(Screen.Knowledge.route) {
                val viewModel: KnowledgeViewModel = viewModel(factory = viewModelFactory)
                KnowledgeScreen(navController, viewModel)
            }

            composable(Screen.Gallery.route) {
                val viewModel: GalleryViewModel = viewModel(factory = viewModelFactory)
                GalleryScreen(navController, viewModel)
            }

            // Declared with a literal route rather than a Screen constant, so links to it must use
            // the exact string "videos".
            composable("videos") {
                val viewModel: GalleryViewModel = viewModel(factory = viewModelFactory)
                VideosScreen(navController, viewModel)
            }

            // The id argument is read but not passed on to the screen
            composable(
                "videos/{videoId}",
                arguments = listOf(navArgument("videoId") { type = NavType.LongType })
            ) { backStackEntry ->
                backStackEntry.arguments?.getLong("videoId")
                val viewModel: GalleryViewModel = viewModel(factory = viewModelFactory)
                VideosScreen(navController, viewModel)
            }

            // Shows the same GalleryScreen as the gallery route, with a view model scoped to this
            // entry rather than shared with it.
            composable(
                "gallery/image/{galleryId}",
                arguments = listOf(navArgument("galleryId") { type = NavType.LongType })
            ) { backStackEntry ->
                backStackEntry.arguments?.getLong("galleryId")
                val viewModel: GalleryViewModel = viewModel(factory = viewModelFactory)
                GalleryScreen(navController, viewModel)
            }

            // With LongType, a path such as "knowledge_detail/abc" does not match this route at
            // all, so only numeric ids reach the lambda.
            composable(
                route = "knowledge_detail/{knowledgeId}",
                arguments = listOf(navArgument("knowledgeId") { type = NavType.LongType })
            ) { backStackEntry ->
                val knowledgeId = backStackEntry.arguments?.getLong("knowledgeId")
                val viewModel: KnowledgeDetailViewModel = viewModel(factory = viewModelFactory)
                KnowledgeDetailScreen(knowledgeId, navController, viewModel)
            }

            composable("regions") {
                val viewModel: RegionsViewModel = viewModel(factory = viewModelFactory)
                RegionsScreen(navController, viewModel)
            }

            composable(
                route = "region_detail/{regionId}",
                arguments = listOf(navArgument("regionId") { type = NavType.LongType })
            ) { backStackEntry ->
                val viewModel: RegionDetailViewModel = viewModel(factory = viewModelFactory)
                // The screen gets only the controller and view model; nothing from this entry's
                // arguments is passed to it in this lambda.
                RegionDetailScreen(navController, viewModel)
            }

            composable(
                route = "guardian/{guardianId}",
                arguments = listOf(navArgument("guardianId") { type = NavType.LongType })
            ) { backStackEntry ->
                val guardianId = backStackEntry.arguments?.getLong("guardianId") ?: return@composable
                val viewModel: GuardiansViewModel = viewModel(factory = viewModelFactory)
                GuardianDetailScreen(navController, viewModel, guardianId)
            }

            composable(
                route = Screen.SeedDetail.route,
                arguments = listOf(
                    navArgument("seedId") { type = NavType.LongType }
                )
            ) { backStackEntry ->
                val seedId = backStackEntry.arguments?.getLong("seedId")
                val viewModel: SeedsViewModel = viewModel(factory = viewModelFactory)
                // Same rule as the guardian route written as a condition: with no id the
                // destination stays empty.
                if (seedId != null) {
                    SeedDetailScreen(seedId, navController, viewModel)
                }
            }
        }
    }
}
