/*
 * Predicate that answers whether a TrackerSignature has the same name as the one captured at
 * construction; names are compared with Intrinsics.areEqual, so two null names count as equal and
 * case matters.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignatureNameFilter extends Lambda implements Function1 {
    public final int kind;
    public final TrackerSignature signature;

    public SignatureNameFilter(TrackerSignature signature, int kind) {
        super(1);
        this.kind = kind;
        this.signature = signature;
    }

    public final Boolean matchesName(TrackerSignature it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.name, signature.name);
    }

    @Override  // kotlin.jvm.functions.Function1
    public Object invoke(Object p) {
        return matchesName((TrackerSignature)p);
    }
}
