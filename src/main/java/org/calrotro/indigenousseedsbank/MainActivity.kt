/*
 * Starts the app: when the activity is created, it gives its whole content to Compose and draws
 * the navigation host inside the Material theme.
 */
package org.calrotro.indigenousseedsbank

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import org.calrotro.indigenousseedsbank.ui.navigation.SeedsBankNavHost

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { SeedsBankNavHost() } }
    }
}
