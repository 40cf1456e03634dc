// Stand-in for androidx.activity's result API: a launcher registered with a registry; launch asks
// the registry's host (the Activity) to start the contract's request with a request code, and the
// Activity's result for that code reaches the callback through the contract's parseResult.
package androidx.activity.result

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

abstract class ActivityResultLauncher<I> {
    fun launch(input: I) = launch(input, null)
    abstract fun launch(input: I, options: androidx.core.app.ActivityOptionsCompat?)
    abstract fun unregister()
}

interface ActivityResultCaller {
    fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I>
}

interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}

abstract class ActivityResultRegistry {
    private class Entry(val contract: ActivityResultContract<Any?, Any?>, val callback: ActivityResultCallback<Any?>)

    private val codes = HashMap<String, Int>()
    private val entries = HashMap<Int, Entry>()

    /** Starts the request for [input] under [requestCode] (the host's real Activity calls). */
    abstract fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I)

    @Suppress("UNCHECKED_CAST")
    fun <I, O> register(key: String, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        val code = codes.getOrPut(key) { 0x10000 + codes.size }
        entries[code] = Entry(contract as ActivityResultContract<Any?, Any?>, callback as ActivityResultCallback<Any?>)
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I, options: androidx.core.app.ActivityOptionsCompat?) {
                val sync = contract.getSynchronousResult(hostContext(), input)
                if (sync != null) callback.onActivityResult(sync.value) else onLaunch(code, contract, input)
            }
            override fun unregister() {
                entries.remove(code)
            }
        }
    }

    internal open fun hostContext(): android.content.Context? = null

    /** Hands a result to the launcher registered under [requestCode]; false when none is. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val entry = entries[requestCode] ?: return false
        entry.callback.onActivityResult(entry.contract.parseResult(resultCode, data))
        return true
    }
}

class ActivityResult(val resultCode: Int, val data: Intent?)
