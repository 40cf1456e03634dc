/*
 * Holds both band labels as composable lambdas, created once at class load under fixed keys and
 * not tracked.
 */
package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BandLambdas {

    public static final ComposableLambdaImpl band2_4GhzLabel = new ComposableLambdaImpl(-414169759, false, BandLabel.band2_4Ghz);
    public static final ComposableLambdaImpl band5GhzLabel = new ComposableLambdaImpl(-1684855144, false, BandLabel.band5Ghz);

}
