// Stand-in for Compose foundation's ScrollState: the scroll position a scrollable layout keeps.
// Nothing is measured here, so it only holds the value it starts with.
package androidx.compose.foundation

class ScrollState(initial: Int) {
    var value: Int = initial
}
