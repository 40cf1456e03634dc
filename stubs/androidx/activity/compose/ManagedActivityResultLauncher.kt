// Stand-in for activity-compose's ManagedActivityResultLauncher: the launcher that
// rememberLauncherForActivityResult hands out. It launches through the registration made while
// its composable is in the composition; registering and unregistering are that function's part.
package androidx.activity.compose

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class ManagedActivityResultLauncher<I, O> internal constructor(private val resultContract: ActivityResultContract<I, O>) :
    ActivityResultLauncher<I>() {
    internal var registered: ActivityResultLauncher<I>? = null

    override fun launch(input: I, options: ActivityOptionsCompat?) {
        val launcher = registered ?: throw IllegalStateException("Launcher has not been initialized")
        launcher.launch(input, options)
    }

    override fun unregister(): Unit = throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")

    override fun getContract(): ActivityResultContract<I, *> = resultContract
}
