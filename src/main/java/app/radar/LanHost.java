/*
 * Value holder for one network host: its IP string, a set of ports and a list of notes. equals and
 * hashCode compare all three fields, and toString prints them.
 */
package app.radar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class LanHost {
    public final String ip;
    public final List notes;
    public final Set ports;

    /**
     * Stores the given collections by reference, so later changes to them show through this host
     * and alter its hash.
     */
    public LanHost(String ip, ArrayList notes, Set ports) {
        this.ip = ip;
        this.ports = ports;
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanHost)) {
            return false;
        }
        LanHost lanHost = (LanHost) other;
        return Objects.equals(this.ip, lanHost.ip) && Objects.equals(this.ports, lanHost.ports) && Objects.equals(this.notes, lanHost.notes);
    }

    @Override
    public final int hashCode() {
        // Mixes the fields as (ip * 31 + ports) * 31 + notes, using the same three fields that
        // equals compares.
        return this.notes.hashCode() + ((this.ports.hashCode() + (this.ip.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LanHost(ip=" + this.ip + ", ports=" + this.ports + ", notes=" + this.notes + ")";
    }
}
