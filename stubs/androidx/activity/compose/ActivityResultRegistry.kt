// Stand-in for activity-compose's rememberLauncherForActivityResult: while the composable is in
// the composition, the contract is registered with the activity's ActivityResultRegistry under a
// key of its own, and each result goes to the newest onResult; it is unregistered when it leaves.
@file:JvmName("ActivityResultRegistryKt")

package androidx.activity.compose

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.platform.LocalContext
import java.util.UUID

private class Registration<I, O>(
    private val registry: ActivityResultRegistry?,
    private val contract: ActivityResultContract<I, O>,
) : RememberObserver {
    val launcher = ManagedActivityResultLauncher(contract)
    var onResult: (O) -> Unit = {}

    override fun onRemembered() {
        launcher.registered = registry?.register(UUID.randomUUID().toString(), contract) { onResult(it) }
    }

    override fun onForgotten() {
        launcher.registered?.unregister()
        launcher.registered = null
    }

    override fun onAbandoned() = onForgotten()
}

@Suppress("UNCHECKED_CAST")
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, composer: Composer, changed: Int,
): ManagedActivityResultLauncher<I, O> {
    composer.startReplaceableGroup(-1408504823)
    var registration = composer.rememberedValue()
    if (registration === Composer.Empty) {
        val owner = composer.consume(LocalContext) as? ActivityResultRegistryOwner
        registration = Registration(owner?.activityResultRegistry, contract)
        composer.updateRememberedValue(registration)
    }
    (registration as Registration<I, O>).onResult = onResult
    composer.endReplaceableGroup()
    return registration.launcher
}
