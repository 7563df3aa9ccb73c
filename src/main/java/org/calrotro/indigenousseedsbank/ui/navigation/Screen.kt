/*
 * Defines the app's navigation destinations as a fixed set of singleton objects, each carrying a
 * route string, a display title and a Material icon. Because the class is sealed, every
 * destination is declared here, so a when over Screen can be exhaustive.
 */
package org.calrotro.indigenousseedsbank.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocalFlorist
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Spa
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Sealed class representing all navigation routes
 */
sealed class Screen(
    val route: String,
    val title: String,
    val icon: ImageVector
) {
    object Home : Screen("home", "Home", Icons.Filled.Home)
    object Gallery : Screen("gallery", "Gallery", Icons.Filled.PhotoLibrary)
    object Seeds : Screen("seeds", "Seeds", Icons.Filled.LocalFlorist)
    object Knowledge : Screen("knowledge", "Knowledge", Icons.Filled.MenuBook)
    object Guardians : Screen("guardians", "Guardians", Icons.Filled.People)

    /**
     * Braces mark a route argument, so this route is a pattern rather than a literal path.
     */
    object SeedDetail : Screen("seed/{seedId}", "Seed Details", Icons.Filled.Info)
    object Splash : Screen("splash", "Splash", Icons.Filled.Spa)
}
