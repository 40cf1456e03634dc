/*
 * Telephony cell-info callback that checks the list is non-null and then ignores it.
 */
package app.radar;

import android.telephony.TelephonyManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CellInfoListener extends TelephonyManager.CellInfoCallback {
    @Override
    public final void onCellInfo(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }
}
