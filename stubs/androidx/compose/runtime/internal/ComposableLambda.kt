// Stand-in for Jetpack Compose's ComposableLambdaImpl: a composable lambda kept by key. Each call
// runs the block it holds inside a restart group of that key; composableLambda remembers one
// instance per call site and gives it the newest block.
@file:JvmName("ComposableLambdaKt")

package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
class ComposableLambdaImpl(val key: Int, private val tracked: Boolean, private var block: Any?) :
    Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>,
    Function4<Any?, Any?, Composer, Int, Any?>, Function5<Any?, Any?, Any?, Composer, Int, Any?> {

    fun update(block: Any?) {
        this.block = block
    }

    private inline fun run(composer: Composer, call: (Composer) -> Any?): Any? {
        val c = composer.startRestartGroup(key)
        val result = call(c)
        c.endRestartGroup()
        return result
    }

    override fun invoke(c: Composer, changed: Int): Any? =
        run(c) { (block as Function2<Composer, Int, Any?>)(it, changed) }

    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? =
        run(c) { (block as Function3<Any?, Composer, Int, Any?>)(p1, it, changed) }

    override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? =
        run(c) { (block as Function4<Any?, Any?, Composer, Int, Any?>)(p1, p2, it, changed) }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Composer, changed: Int): Any? =
        run(c) { (block as Function5<Any?, Any?, Any?, Composer, Int, Any?>)(p1, p2, p3, it, changed) }
}

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any?): ComposableLambdaImpl {
    composer.startReplaceableGroup(key)
    var lambda = composer.rememberedValue()
    if (lambda === Composer.Empty) {
        lambda = ComposableLambdaImpl(key, tracked, block)
        composer.updateRememberedValue(lambda)
    } else {
        (lambda as ComposableLambdaImpl).update(block)
    }
    composer.endReplaceableGroup()
    return lambda as ComposableLambdaImpl
}

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any?): ComposableLambdaImpl =
    ComposableLambdaImpl(key, tracked, block)
