// Stand-in for Jetpack Compose's primitive state holders (IntState, LongState, FloatState and
// their mutable forms): the same holder as mutableStateOf, read and written as a primitive.
package androidx.compose.runtime

interface IntState : State<Int> {
    val intValue: Int
    override val value: Int get() = intValue
}

interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int
    override var value: Int
        get() = intValue
        set(value) { intValue = value }
}

interface LongState : State<Long> {
    val longValue: Long
    override val value: Long get() = longValue
}

interface MutableLongState : LongState, MutableState<Long> {
    override var longValue: Long
    override var value: Long
        get() = longValue
        set(value) { longValue = value }
}

interface FloatState : State<Float> {
    val floatValue: Float
    override val value: Float get() = floatValue
}

interface MutableFloatState : FloatState, MutableState<Float> {
    override var floatValue: Float
    override var value: Float
        get() = floatValue
        set(value) { floatValue = value }
}

internal class IntStateImpl(value: Int) : MutableIntState {
    private val holder = mutableStateOf(value)
    override var intValue: Int
        get() = holder.value
        set(value) { holder.value = value }
    override fun component1() = intValue
    override fun component2(): (Int) -> Unit = { intValue = it }
}

internal class LongStateImpl(value: Long) : MutableLongState {
    private val holder = mutableStateOf(value)
    override var longValue: Long
        get() = holder.value
        set(value) { holder.value = value }
    override fun component1() = longValue
    override fun component2(): (Long) -> Unit = { longValue = it }
}

internal class FloatStateImpl(value: Float) : MutableFloatState {
    private val holder = mutableStateOf(value)
    override var floatValue: Float
        get() = holder.value
        set(value) { holder.value = value }
    override fun component1() = floatValue
    override fun component2(): (Float) -> Unit = { floatValue = it }
}
