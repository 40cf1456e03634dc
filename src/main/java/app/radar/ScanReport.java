/*
 * Builds a plain-text sweep report from a fixed checklist of seven steps. Each step's review
 * status and note are kept in Compose snapshot maps keyed by step id. buildReport writes a header
 * with the place and time range, a summary of flagged and pending steps, one detail line per step
 * and a fixed closing warning. The static scanning flag is also read and cleared by
 * StopScanAction.
 */
package app.radar;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class ScanReport {

    /**
     * volatile, so a change made on one thread is visible to readers on other threads.
     */
    public static volatile boolean scanning = false;
    public static long lastScanTime = 0L;

    /**
     * The order of this list fixes the order of steps in both the summary and the detail sections.
     */
    public static final List<ResolutionStep> CHECKS = CollectionsKt.listOf(new ResolutionStep[] {
            new ResolutionStep("trackers", "Rastreadores Bluetooth",
                "En la pantalla principal mira la pestaña «Rastr.» y la lista BT: ¿hay algo que no reconozcas y que esté muy cerca?", null),
            new ResolutionStep("wifi", "Cámaras Wi-Fi y redes raras",
                "Analizador Wi-Fi y pestaña Wi-Fi: redes con nombre de cámara, redes gemelas o una red nueva muy fuerte.", "wifi"),
            new ResolutionStep("lens", "Lentes ocultas",
                "Con la luz apagada y la linterna, recorre lo que apunta a la cama, la ducha y el sofá.", "lens"),
            new ResolutionStep("magnet", "Imanes y metal",
                "Pasa el móvil a 1–3 cm de cargadores, detectores de humo, relojes, enchufes y bajos de muebles.", "magnet"),
            new ResolutionStep("ultra", "Ultrasonidos",
                "Deja el móvil quieto 1 minuto en el centro de la habitación.", "ultra"),
            new ResolutionStep("cell", "Antena de telefonía",
                "Mira si hay avisos de antena falsa (2G forzado, zona cambiada).", "cell"),
            new ResolutionStep("look", "Revisión a mano",
                "Fíjate en objetos nuevos, cables que no van a ningún sitio, agujeros pequeños o LEDs.", null)
    });

    /**
     * Keyed by step id; a step with no entry counts as pending.
     */
    public static final SnapshotStateMap stepStatuses = new SnapshotStateMap();
    public static final SnapshotStateMap stepNotes = new SnapshotStateMap();
    public static final MutableState placeNameState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

   public static String buildReport(String placeName, long fromMs, long toMs,
                                  SnapshotStateMap statuses, SnapshotStateMap notes, RowFormatter fmt) {
        // A blank place name leaves nothing after "BARRIDO DE " in the header; any other name is
        // upper-cased with Locale.ROOT.
        final String place = StringsKt.isBlank(placeName) ? "" : placeName.toUpperCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder("OPTIRADAR — BARRIDO DE " + place + "\n");
        sb.append("Del " + fmt.invoke(fromMs) + " al " + fmt.invoke(toMs) + "\n\n");

        final List<ResolutionStep> checks = CHECKS;
        ArrayList<ResolutionStep> flagged = new ArrayList();
        // Three passes run over the same list: flagged collects SOSPECHOSO steps, done counts NADA
        // or SOSPECHOSO steps, and pending collects steps with no status or PENDIENTE. A step with
        // any other status lands in none of them.
        for (ResolutionStep s : checks) { if ((statuses.get(s.id)) == ReviewStatus.SOSPECHOSO) { flagged.add(s); }}
        int done = 0;
        for (ResolutionStep c : checks) {
            ReviewStatus st = (ReviewStatus) (statuses.get(c.id));
            if (st == ReviewStatus.NADA || st == ReviewStatus.SOSPECHOSO) done++;
        }
        ArrayList<ResolutionStep> pending = new ArrayList();
        for (ResolutionStep c : checks) {
            ReviewStatus st = (ReviewStatus) (statuses.get(c.id));
            if (st == null) { st = ReviewStatus.PENDIENTE; }
            if (st == ReviewStatus.PENDIENTE) { pending.add(c); }
        }

        // Flagged steps take priority. For example, two flagged steps and three pending ones give
        // "2 punto(s) a revisar: ..." followed by the "Sin hacer" line. Only when no step is
        // flagged does done choose between the other two sentences.
        if (!flagged.isEmpty()) {
            sb.append("" + flagged.size() + " punto(s) a revisar: "
                    + CollectionsKt.joinToString(flagged, ", ", "", "", -1, "...", SemanticsMapper.stepTitle) + ".\n");
        } else if (done == 0) {
            sb.append("No se ha completado ninguna comprobación.\n");
        } else {
            sb.append("En las comprobaciones hechas no apareció nada sospechoso.\n");
        }
        if (!pending.isEmpty()) {
            sb.append("Sin hacer: " + CollectionsKt.joinToString(pending, ", ", "", "", -1, "...", SemanticsMapper.stepTitleAlt) + ".\n");
        }

        sb.append("\nDETALLE\n");
        for (ResolutionStep c : checks) {
            ReviewStatus st = (ReviewStatus) (statuses.get(c.id));
            if (st == null) { st = ReviewStatus.PENDIENTE; }
            String label;
            // The label is chosen by the status ordinal, so reordering the ReviewStatus constants
            // changes the wording; a missing status is shown as pending.
            switch (st.ordinal()) {
                case 0: label = "sin hacer"; break;
                case 1: label = "nada"; break;
                case 2: label = "⚠ sospechoso"; break;
                case 3: label = "no aplica"; break;
                default: throw new NoWhenBranchMatchedException();
            }
            sb.append("" + c.title + ": " + label);
            String note = (String) (notes.get(c.id));
            // Blank notes are left out; any other note follows a dash on the same line.
            if (note != null && !StringsKt.isBlank(note)) { sb.append(" — "); sb.append(note); }
            sb.append('\n');
        }
        sb.append("\nImportante: no encontrar nada NO prueba que no haya nada. Un aparato apagado, sin radio o bien escondido puede no detectarse con un móvil. Si tienes motivos serios, acude a un profesional o a la policía.\n");
        sb.append("Informe hecho en el propio móvil con OptiRadar, sin internet.\n");
        return sb.toString();
    }
}
