// Stand-in for Compose UI's semantics properties: keys and the receiver a semantics block writes
// to. The content description is what the screen shows for a node that a person can't read
// (an icon, a glyph).
@file:JvmName("SemanticsPropertiesKt")

package androidx.compose.ui.semantics

class SemanticsPropertyKey<T>(val name: String) {
    override fun toString() = name
}

interface SemanticsPropertyReceiver {
    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T)
}

class SemanticsConfiguration : SemanticsPropertyReceiver {
    internal val values = LinkedHashMap<SemanticsPropertyKey<*>, Any?>()

    override fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
        values[key] = value
    }
}

object SemanticsProperties {
    val ContentDescription = SemanticsPropertyKey<List<String>>("ContentDescription")
    val InvisibleToUser = SemanticsPropertyKey<Unit>("InvisibleToUser")
}

var SemanticsPropertyReceiver.contentDescription: String
    get() = throw UnsupportedOperationException("write-only here")
    set(value) {
        set(SemanticsProperties.ContentDescription, listOf(value))
    }
