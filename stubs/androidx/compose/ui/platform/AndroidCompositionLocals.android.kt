// Stand-in for Compose UI's Android composition locals; the ComposeView provides their values.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

val LocalContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { error("no LocalContext") }
val LocalView: ProvidableCompositionLocal<View> = staticCompositionLocalOf { error("no LocalView") }
val LocalConfiguration: ProvidableCompositionLocal<Configuration> = staticCompositionLocalOf { error("no LocalConfiguration") }
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner?> = staticCompositionLocalOf { null }
