// Stand-in for Jetpack Compose's effects. LaunchedEffect runs its block in a coroutine on
// Dispatchers.Main when it enters the composition and cancels it when its keys change or it leaves;
// DisposableEffect runs its effect then and calls the result's dispose when it goes; SideEffect
// runs after each pass; rememberCoroutineScope gives a Main scope cancelled when it leaves.
@file:JvmName("EffectsKt")

package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    fun onDispose(onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = onDisposeEffect()
    }
}

private class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }
    override fun onForgotten() {
        result?.dispose()
        result = null
    }
    override fun onAbandoned() {}
}

private class LaunchedEffectImpl(private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch(block = block)
    }
    override fun onForgotten() {
        job?.cancel()
        job = null
    }
    override fun onAbandoned() = onForgotten()
}

private inline fun keyed(composer: Composer, keys: Array<out Any?>, make: () -> RememberObserver) {
    var changed = false
    for (key in keys) changed = changed or composer.changed(key)
    val old = composer.rememberedValue()
    if (changed || old === Composer.Empty) composer.updateRememberedValue(make())
}

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
    keyed(composer, arrayOf(key1)) { LaunchedEffectImpl(block) }

fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
    keyed(composer, arrayOf(key1, key2)) { LaunchedEffectImpl(block) }

fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
    keyed(composer, arrayOf(key1, key2, key3)) { LaunchedEffectImpl(block) }

fun LaunchedEffect(keys: Array<out Any?>, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
    keyed(composer, keys) { LaunchedEffectImpl(block) }

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer, changed: Int) =
    keyed(composer, arrayOf(key1)) { DisposableEffectImpl(effect) }

fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer, changed: Int) =
    keyed(composer, arrayOf(key1, key2)) { DisposableEffectImpl(effect) }

fun DisposableEffect(key1: Any?, key2: Any?, key3: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer, changed: Int) =
    keyed(composer, arrayOf(key1, key2, key3)) { DisposableEffectImpl(effect) }

fun DisposableEffect(keys: Array<out Any?>, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer, changed: Int) =
    keyed(composer, keys) { DisposableEffectImpl(effect) }

fun SideEffect(effect: () -> Unit, composer: Composer, changed: Int) = composer.recordSideEffect(effect)

private class CoroutineScopeHolder : RememberObserver {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    override fun onRemembered() {}
    override fun onForgotten() = scope.cancel()
    override fun onAbandoned() = scope.cancel()
}

fun rememberCoroutineScope(getContext: (() -> kotlin.coroutines.CoroutineContext)?, composer: Composer, changed: Int, default: Int): CoroutineScope {
    var holder = composer.rememberedValue()
    if (holder === Composer.Empty) {
        holder = CoroutineScopeHolder()
        composer.updateRememberedValue(holder)
    }
    return (holder as CoroutineScopeHolder).scope
}
