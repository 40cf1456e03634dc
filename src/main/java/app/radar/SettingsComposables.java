package app.radar;

/**
 * Sweep, report and answer-option content built once at class load. Each field pairs a fixed int
 * with a content lambda from RadarButtonContent or OptionLabelContent.
 */
public abstract class SettingsComposables {
    public static final s0.c_2 lambda1 = new s0.c_2(-1249793578, OptionLabelContent.placeHint, false);
    public static final s0.c_2 lambda2 = new s0.c_2(949743424, RadarButtonContent.StartSweepButton, false);
    public static final s0.c_2 lambda3 = new s0.c_2(-894549866, RadarButtonContent.OpenReportButton, false);
    public static final s0.c_2 lambda4 = new s0.c_2(-994927277, OptionLabelContent.nothing, false);
    public static final s0.c_2 lambda5 = new s0.c_2(-1844473988, OptionLabelContent.suspicious, false);
    public static final s0.c_2 lambda6 = new s0.c_2(708269467, OptionLabelContent.notApplicable, false);
    public static final s0.c_2 lambda7 = new s0.c_2(1295535221, OptionLabelContent.whatSeen, false);
    public static final s0.c_2 lambda8 = new s0.c_2(2083793979, RadarButtonContent.ShareReportButton, false);
    public static final s0.c_2 lambda9 = new s0.c_2(1576545273, RadarButtonContent.FinishButton, false);
}
