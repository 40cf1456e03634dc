package app.radar;

/**
 * Holds content lambdas from ScanScreenContent, OptionLabelContent and RadarButtonContent. Each
 * one is wrapped once when the class loads and then shared by every reader of its field. Field
 * lambdaN always wraps the constant with the same number, paired with a fixed integer. Repointing
 * a field or changing its integer alters every screen that reads that field. Nothing here is a
 * colour despite the class name.
 */
public abstract class ScanColors {
    public static final s0.c_2 lambda1 = new s0.c_2(-1638127144, ScanScreenContent.LAMBDA_1, false);
    public static final s0.c_2 lambda2 = new s0.c_2(461611286, ScanScreenContent.LAMBDA_2, false);
    public static final s0.c_2 lambda3 = new s0.c_2(661925553, OptionLabelContent.LAMBDA_3, false);
    public static final s0.c_2 lambda4 = new s0.c_2(190336448, OptionLabelContent.LAMBDA_4, false);
    public static final s0.c_2 lambda5 = new s0.c_2(1507188649, RadarButtonContent.LAMBDA_5, false);
    public static final s0.c_2 lambda6 = new s0.c_2(-2121726368, RadarButtonContent.LAMBDA_6, false);
    public static final s0.c_2 lambda7 = new s0.c_2(-1570321788, RadarButtonContent.LAMBDA_7, false);
    public static final s0.c_2 lambda8 = new s0.c_2(-801466113, OptionLabelContent.LAMBDA_8, false);
    public static final s0.c_2 lambda9 = new s0.c_2(1328123537, RadarButtonContent.LAMBDA_9, false);
    public static final s0.c_2 lambda10 = new s0.c_2(-1838050753, ScanScreenContent.LAMBDA_10, false);
    public static final s0.c_2 lambda11 = new s0.c_2(-1975870465, ScanScreenContent.LAMBDA_11, false);
    public static final s0.c_2 lambda12 = new s0.c_2(-864711361, ScanScreenContent.LAMBDA_12, false);
    public static final s0.c_2 lambda13 = new s0.c_2(-18104330, ScanScreenContent.LAMBDA_13, false);
    public static final s0.c_2 lambda14 = new s0.c_2(-152027518, ScanScreenContent.LAMBDA_14, false);
    public static final s0.c_2 lambda15 = new s0.c_2(1460716567, ScanScreenContent.LAMBDA_15, false);
    public static final s0.c_2 lambda16 = new s0.c_2(1935730752, ScanScreenContent.LAMBDA_16, false);
    public static final s0.c_2 lambda17 = new s0.c_2(996507904, ScanScreenContent.LAMBDA_17, false);
    public static final s0.c_2 lambda18 = new s0.c_2(-93616578, ScanScreenContent.LAMBDA_18, false);
    public static final s0.c_2 lambda19 = new s0.c_2(1641833957, ScanScreenContent.LAMBDA_19, false);
    public static final s0.c_2 lambda20 = new s0.c_2(-1135227208, ScanScreenContent.LAMBDA_20, false);
    public static final s0.c_2 lambda21 = new s0.c_2(-919248755, OptionLabelContent.LAMBDA_21, false);
    public static final s0.c_2 lambda22 = new s0.c_2(-1656051589, ScanScreenContent.LAMBDA_22, false);
    public static final s0.c_2 lambda23 = new s0.c_2(345246244, ScanScreenContent.LAMBDA_23, false);
    public static final s0.c_2 lambda24 = new s0.c_2(-1830670077, ScanScreenContent.LAMBDA_24, false);
    public static final s0.c_2 lambda25 = new s0.c_2(378846788, ScanScreenContent.LAMBDA_25, false);
    public static final s0.c_2 lambda26 = new s0.c_2(1122989883, ScanScreenContent.LAMBDA_26, false);
    public static final s0.c_2 lambda27 = new s0.c_2(1790182998, ScanScreenContent.LAMBDA_27, false);
    public static final s0.c_2 lambda28 = new s0.c_2(-44245761, ScanScreenContent.LAMBDA_28, false);
    public static final s0.c_2 lambda29 = new s0.c_2(1561915815, ScanScreenContent.LAMBDA_29, false);
    public static final s0.c_2 lambda30 = new s0.c_2(-312863248, ScanScreenContent.LAMBDA_30, false);
    public static final s0.c_2 lambda31 = new s0.c_2(1226328134, ScanScreenContent.LAMBDA_31, false);
    public static final s0.c_2 lambda32 = new s0.c_2(-87501752, RadarButtonContent.LAMBDA_32, false);
    public static final s0.c_2 lambda33 = new s0.c_2(-670785843, OptionLabelContent.LAMBDA_33, false);
    public static final s0.c_2 lambda34 = new s0.c_2(2080582494, OptionLabelContent.LAMBDA_34, false);
    public static final s0.c_2 lambda35 = new s0.c_2(1464506009, RadarButtonContent.LAMBDA_35, false);
}
