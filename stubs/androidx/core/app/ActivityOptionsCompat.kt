// Stand-in for androidx.core's ActivityOptionsCompat: only the type a launcher's launch takes.
package androidx.core.app

open class ActivityOptionsCompat
