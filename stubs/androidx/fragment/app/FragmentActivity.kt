// Stand-in for androidx.fragment's FragmentActivity: a ComponentActivity (BiometricPrompt takes
// one); no fragments are hosted here.
package androidx.fragment.app

import androidx.activity.ComponentActivity

open class FragmentActivity : ComponentActivity()
