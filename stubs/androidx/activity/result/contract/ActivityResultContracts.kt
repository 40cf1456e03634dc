// Stand-in for androidx.activity's result contracts: what intent a request makes and how its
// answer is read. Permission requests carry their names in an intent of the action below, which
// the host turns into Activity.requestPermissions.
package androidx.activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
    open fun getSynchronousResult(context: Context?, input: I): SynchronousResult<O>? = null

    class SynchronousResult<T>(val value: T)
}

class ActivityResultContracts private constructor() {
    class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
        override fun createIntent(context: Context, input: Array<String>): Intent =
            Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, input)

        override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
            if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()
            val names = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: return emptyMap()
            val grants = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS) ?: return emptyMap()
            return names.indices.associate { names[it] to (grants.getOrNull(it) == PackageManager.PERMISSION_GRANTED) }
        }

        companion object {
            const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
            const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
            const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        }
    }

    class RequestPermission : ActivityResultContract<String, Boolean>() {
        override fun createIntent(context: Context, input: String): Intent =
            RequestMultiplePermissions().createIntent(context, arrayOf(input))

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            RequestMultiplePermissions().parseResult(resultCode, intent).values.firstOrNull() ?: false
    }

    class StartActivityForResult : ActivityResultContract<Intent, androidx.activity.result.ActivityResult>() {
        override fun createIntent(context: Context, input: Intent): Intent = input
        override fun parseResult(resultCode: Int, intent: Intent?) = androidx.activity.result.ActivityResult(resultCode, intent)
    }
}
