package app.radar;

/**
 * Sweep, report and answer-option content built once at class load. Each field pairs a fixed int
 * with a content lambda from RadarButtonContent or OptionLabelContent.
 */
public abstract class SettingsComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1249793578, false, OptionLabelContent.placeHint);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(949743424, false, RadarButtonContent.StartSweepButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-894549866, false, RadarButtonContent.OpenReportButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-994927277, false, OptionLabelContent.nothing);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1844473988, false, OptionLabelContent.suspicious);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda6 = new androidx.compose.runtime.internal.ComposableLambdaImpl(708269467, false, OptionLabelContent.notApplicable);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda7 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1295535221, false, OptionLabelContent.whatSeen);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda8 = new androidx.compose.runtime.internal.ComposableLambdaImpl(2083793979, false, RadarButtonContent.ShareReportButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda9 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1576545273, false, RadarButtonContent.FinishButton);
}
