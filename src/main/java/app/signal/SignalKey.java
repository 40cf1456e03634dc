package app.signal;

import app.scan.ScanUtils;

public final class SignalKey extends MapKey {
    public SignalKey(Float key, Easing value) {
        super(key, value);
    }

    @Override
    public final boolean equals(Object other) {
        // Only exact SignalKey instances can be equal; both key and value must match.
        if (other instanceof SignalKey) {
            SignalKey otherKey = (SignalKey) other;
            return ScanUtils.areEqual(otherKey.key, key)
                    && ScanUtils.areEqual(otherKey.value, value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object keyToCheck = key;
        // A null key contributes 0. A null value would throw here.
        int keyHash = (keyToCheck != null ? keyToCheck.hashCode() : 0) * 31;
        int valueHash = value.hashCode();
        return keyHash + valueHash;
    }
}
