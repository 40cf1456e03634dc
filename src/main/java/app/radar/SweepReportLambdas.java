package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Sweep, report and answer-option content built once at class load. Each field pairs a fixed int
 * with a content lambda from RadarButtonContent or OptionLabelContent.
 */
public abstract class SweepReportLambdas {
    public static final ComposableLambdaImpl placeHintLambda = new ComposableLambdaImpl(-1249793578, false, OptionLabelContent.placeHint);
    public static final ComposableLambdaImpl startSweepButtonLambda = new ComposableLambdaImpl(949743424, false, RadarButtonContent.StartSweepButton);
    public static final ComposableLambdaImpl openReportButtonLambda = new ComposableLambdaImpl(-894549866, false, RadarButtonContent.OpenReportButton);
    public static final ComposableLambdaImpl nothingLambda = new ComposableLambdaImpl(-994927277, false, OptionLabelContent.nothing);
    public static final ComposableLambdaImpl suspiciousLambda = new ComposableLambdaImpl(-1844473988, false, OptionLabelContent.suspicious);
    public static final ComposableLambdaImpl notApplicableLambda = new ComposableLambdaImpl(708269467, false, OptionLabelContent.notApplicable);
    public static final ComposableLambdaImpl whatSeenLambda = new ComposableLambdaImpl(1295535221, false, OptionLabelContent.whatSeen);
    public static final ComposableLambdaImpl shareReportButtonLambda = new ComposableLambdaImpl(2083793979, false, RadarButtonContent.ShareReportButton);
    public static final ComposableLambdaImpl finishButtonLambda = new ComposableLambdaImpl(1576545273, false, RadarButtonContent.FinishButton);
}
