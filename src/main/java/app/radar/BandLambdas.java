package app.radar;

public abstract class BandLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl band2_4GhzLabel = new androidx.compose.runtime.internal.ComposableLambdaImpl(-414169759, false, BandLabel.band2_4Ghz);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl band5GhzLabel = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1684855144, false, BandLabel.band5Ghz);

}
