/*
 * Immutable value key made of two int type codes and a string id. Equality and hashing cover all
 * three fields, so equal instances act as the same key in hash maps and sets.
 */
package app.radar;

import java.util.Objects;

public final class DeviceKey {
    public final int idType;
    public final int uaType;
    public final String id;

    public DeviceKey(int idType, int uaType, String id) {
        this.idType = idType;
        this.uaType = uaType;
        this.id     = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceKey)) {
            return false;
        }
        DeviceKey other = (DeviceKey) o;
        return idType == other.idType
                && uaType == other.uaType
                && Objects.equals(id, other.id);
    }

    @Override
    public final int hashCode() {
        // The fields are mixed in declaration order with multiplier 31. For example, idType 1,
        // uaType 2 and an id whose hash is h give (1*31+2)*31+h = 1023+h.
        int result = Integer.hashCode(idType);
        result = result * 31 + Integer.hashCode(uaType);
        result = result * 31 + id.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Basic(idType=").append(idType).append(", uaType=").append(uaType)
                .append(", id=").append(id).append(")").toString();
    }
}
