/*
 * Shows a frequency given in hertz as a 12 sp Text in megahertz with two decimals. When Compose
 * reports nothing changed and skipping is allowed, it keeps the earlier output instead.
 */
package app.radar;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/* Composable text showing a frequency in MHz */
public final class FrequencyText extends Lambda implements Function2 {
    public final long frequencyHz;

    public FrequencyText(long frequencyHz) {
        super(2);
        this.frequencyHz = frequencyHz;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The same skip rule as the other receiver-less lambdas: masked bits equal to 2 plus an
        // allowed skip.
        if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            // For example, 2437000000 Hz gives "2437.00 MHz". String.format uses the default
            // locale, so the decimal separator can be a comma.
            String formatted = String.format("%.2f MHz", Arrays.copyOf(new Object[]{Double.valueOf(this.frequencyHz / 1000000.0d)}, 1));
            TextKt.Text(formatted, null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
