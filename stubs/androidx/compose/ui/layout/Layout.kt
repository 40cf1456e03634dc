// Stand-in for Compose UI's Layout.kt: materializerOf gives the lambda that generated layout code
// runs on a new node to set its modifier.
@file:JvmName("LayoutKt")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

fun materializerOf(modifier: Modifier): ComposableLambdaImpl =
    ComposableLambdaImpl(-1586257396, true, { updater: SkippableUpdater<ComposeUiNode>, composer: Composer, changed: Int ->
        composer.apply(modifier, ComposeUiNode.SetModifier)
    })
