// Stand-in for Compose animation-core's infinite transition and the pieces the radar's sweep builds
// it from: a tween with linear easing, repeated forever, over a Float. run() steps every added
// animation about once a frame on Dispatchers.Main while the transition stays in composition:
// value = initial + (target - initial) * easing(elapsed mod duration / duration). The value is a
// plain field, read in draw blocks only, so a step does not recompose.
package androidx.compose.animation.core

import android.os.SystemClock
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

fun interface Easing {
    fun transform(fraction: Float): Float
}

object EasingKt {
    @JvmStatic val LinearEasing: Easing = Easing { it }
}

class TweenSpec<T>(val durationMillis: Int, val delay: Int, val easing: Easing)

object AnimationSpecKt {
    @JvmStatic
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing): TweenSpec<T> = TweenSpec(durationMillis, delayMillis, easing)
}

enum class RepeatMode { Restart }

class InfiniteRepeatableSpec<T>(val animation: TweenSpec<T>, val repeatMode: RepeatMode, val initialStartOffset: Long)

interface TwoWayConverter<T, V>

object VectorConvertersKt {
    private val FloatToVector = object : TwoWayConverter<Float, Float> {}

    @JvmStatic
    fun getVectorConverter(companion: Float.Companion): TwoWayConverter<Float, Float> = FloatToVector
}

class InfiniteTransition {
    private val animations = ArrayList<TransitionAnimationState<*>>()

    inner class TransitionAnimationState<T>(initialValue: T, targetValue: T, animationSpec: InfiniteRepeatableSpec<T>) : State<T> {
        var initialValue = initialValue
            private set
        var targetValue = targetValue
            private set
        var animationSpec = animationSpec
            private set
        override var value: T = initialValue
            private set

        fun updateValues(initialValue: T, targetValue: T, animationSpec: InfiniteRepeatableSpec<T>) {
            this.initialValue = initialValue
            this.targetValue = targetValue
            this.animationSpec = animationSpec
        }

        @Suppress("UNCHECKED_CAST")
        internal fun step(elapsedMillis: Long) {
            val tween = animationSpec.animation
            val period = tween.durationMillis.coerceAtLeast(1)
            val played = (elapsedMillis - tween.delay).coerceAtLeast(0L)
            var fraction = (played % period).toFloat() / period
            val from = initialValue as Float
            value = (from + ((targetValue as Float) - from) * tween.easing.transform(fraction)) as T
        }
    }

    fun addAnimation(animation: TransitionAnimationState<*>) {
        animations.add(animation)
    }

    fun removeAnimation(animation: TransitionAnimationState<*>) {
        animations.remove(animation)
    }

    fun run(composer: Composer, changed: Int) = LaunchedEffect(this, {
        val start = SystemClock.uptimeMillis()
        while (true) {
            val elapsed = SystemClock.uptimeMillis() - start
            for (animation in ArrayList(animations)) animation.step(elapsed)
            delay(16)
        }
    }, composer, 0)
}
