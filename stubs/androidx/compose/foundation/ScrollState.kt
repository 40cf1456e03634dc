// Stand-in for Compose foundation's ScrollState: holds the scroll offset (always where it starts,
// since nothing scrolls here).
package androidx.compose.foundation

class ScrollState(val value: Int)
