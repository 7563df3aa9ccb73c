/*
 * Shows a splash screen where a sprout emoji grows from half to full size while the content fades
 * in, then fades the content out and navigates to the "home" route. One LaunchedEffect flips two
 * boolean flags in order, and three animateFloatAsState values follow those flags. The Box
 * combines the entrance and exit alphas through the local alpha extension at the end of the file.
 */
package org.calrotro.indigenousseedsbank.ui.screens.splash

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import kotlinx.coroutines.delay

/**
 * Timeline: at 0 ms the 1000 ms entrance starts, at 2000 ms the 500 ms exit starts, and at 2500 ms
 * navigation happens.
 */
@Composable
fun SplashScreen(navController: NavController) {
    // Each flag is set only once, by the LaunchedEffect, and setting it retargets the animations
    // that read it.
    var startEntranceAnimation by remember { mutableStateOf(false) }
    var startExitAnimation by remember { mutableStateOf(false) }

    // 1. Emoji Zoom-in Animation (0.5 -> 1.0)
    val scaleAnimation by animateFloatAsState(
        targetValue = if (startEntranceAnimation) 1f else 0.5f,
        animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
        label = "scale"
    )

    // 2. Fade-in Animation (for content entrance)
    val entranceAlphaAnimation by animateFloatAsState(
        targetValue = if (startEntranceAnimation) 1f else 0f,
        animationSpec = tween(durationMillis = 1000, easing = LinearEasing),
        label = "entrance_alpha"
    )

    // 3. Fade-out Animation (for content exit)
    val exitAlphaAnimation by animateFloatAsState(
        targetValue = if (startExitAnimation) 0f else 1f,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        label = "exit_alpha"
    )

    // Combine alphas: Use entranceAlpha until exit starts, then multiply it by exitAlpha
    val currentAlpha = if (!startExitAnimation) entranceAlphaAnimation else entranceAlphaAnimation * exitAlphaAnimation

    // The Unit key means the effect runs once when the screen enters composition, and
    // recomposition does not restart it. If the screen leaves composition early, the coroutine is
    // cancelled before navigate is called.
    LaunchedEffect(Unit) {
        // Start entrance animations
        startEntranceAnimation = true
        
        // Wait 2 seconds then start exit animation
        delay(2000)
        // By 2000 ms the entrance alpha has reached 1, so the combined alpha equals the exit
        // alpha. With linear easing, it is 0.5 at 2250 ms.
        startExitAnimation = true
        
        // Wait for exit animation to finish before navigating
        delay(500)
        
        // popUpTo "splash" inclusive removes this screen from the back stack, so Back from home
        // does not return to it.
        navController.navigate("home") {
            popUpTo("splash") { inclusive = true }
        }
    }

    // The alpha modifier comes after background in the chain, so its layer wraps the Box's
    // children, the emoji and the title.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF3E9179))
            .alpha(currentAlpha),
        contentAlignment = Alignment.Center
    ) {
        // The title applies the entrance alpha again inside the Box's alpha, so during fade-in the
        // two multiply. At 500 ms both are 0.5, so the title shows at 0.25.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Emoji with scaling
            Text(
                text = "🌱",
                fontSize = 100.sp,
                modifier = Modifier
                    .scale(scaleAnimation)
                    .padding(bottom = 24.dp)
            )
            
            // Title fades in with the entrance animation
            Text(
                text = "Example Grain Archive",
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.alpha(entranceAlphaAnimation)
            )
        }
    }
}

/**
 * Routes the value into a graphicsLayer, so everything drawn inside that layer is composited at
 * this opacity, from 0 (invisible) to 1 (opaque).
 */
fun Modifier.alpha(alpha: Float): Modifier = this.then(
    Modifier.graphicsLayer(alpha = alpha)
)
