package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Sweep, report and answer-option content built once at class load. Each field pairs a fixed int
 * with a content lambda from RadarButtonContent or OptionLabelContent.
 */
public abstract class SettingsComposables {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1249793578, false, OptionLabelContent.placeHint);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(949743424, false, RadarButtonContent.StartSweepButton);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(-894549866, false, RadarButtonContent.OpenReportButton);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(-994927277, false, OptionLabelContent.nothing);
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(-1844473988, false, OptionLabelContent.suspicious);
    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(708269467, false, OptionLabelContent.notApplicable);
    public static final ComposableLambdaImpl lambda7 = new ComposableLambdaImpl(1295535221, false, OptionLabelContent.whatSeen);
    public static final ComposableLambdaImpl lambda8 = new ComposableLambdaImpl(2083793979, false, RadarButtonContent.ShareReportButton);
    public static final ComposableLambdaImpl lambda9 = new ComposableLambdaImpl(1576545273, false, RadarButtonContent.FinishButton);
}
