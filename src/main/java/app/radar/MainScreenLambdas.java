package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds MainActivity's content lambdas from ScanScreenContent, OptionLabelContent and
 * RadarButtonContent. Each one is wrapped once when the class loads and then shared by every
 * reader of its field. Field lambdaN is the screen's Nth lambda in source order; the merged content
 * classes number them in the text order of those names (1, 10, 11, ..., 19, 2, 20, ...), which is
 * how each field finds its variant.
 */
public abstract class MainScreenLambdas {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1638127144, false, ScanScreenContent.exportTextButton);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(461611286, false, ScanScreenContent.cancelTextButton);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(661925553, false, OptionLabelContent.exportEncrypted);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(190336448, false, OptionLabelContent.passwordField);
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(1507188649, false, RadarButtonContent.ToolsIconButton);
    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(-2121726368, false, RadarButtonContent.SettingsIconButton);
    public static final ComposableLambdaImpl lambda7 = new ComposableLambdaImpl(-1570321788, false, RadarButtonContent.SignalIconButton);
    public static final ComposableLambdaImpl lambda8 = new ComposableLambdaImpl(-801466113, false, OptionLabelContent.history);
    public static final ComposableLambdaImpl lambda9 = new ComposableLambdaImpl(1328123537, false, RadarButtonContent.BackTextButton);
    public static final ComposableLambdaImpl lambda10 = new ComposableLambdaImpl(-1838050753, false, ScanScreenContent.changePasswordButton);
    public static final ComposableLambdaImpl lambda11 = new ComposableLambdaImpl(-1975870465, false, ScanScreenContent.removeTextButton);
    public static final ComposableLambdaImpl lambda12 = new ComposableLambdaImpl(-864711361, false, ScanScreenContent.importButton);
    public static final ComposableLambdaImpl lambda13 = new ComposableLambdaImpl(-18104330, false, ScanScreenContent.exportButton);
    public static final ComposableLambdaImpl lambda14 = new ComposableLambdaImpl(-152027518, false, ScanScreenContent.deleteTextButton);
    public static final ComposableLambdaImpl lambda15 = new ComposableLambdaImpl(1460716567, false, ScanScreenContent.reportButton);
    public static final ComposableLambdaImpl lambda16 = new ComposableLambdaImpl(1935730752, false, ScanScreenContent.shareButton);
    public static final ComposableLambdaImpl lambda17 = new ComposableLambdaImpl(996507904, false, ScanScreenContent.exportCsvButton);
    public static final ComposableLambdaImpl lambda18 = new ComposableLambdaImpl(-93616578, false, ScanScreenContent.emptyButton);
    public static final ComposableLambdaImpl lambda19 = new ComposableLambdaImpl(1641833957, false, ScanScreenContent.permissionAndScanButton);
    public static final ComposableLambdaImpl lambda20 = new ComposableLambdaImpl(-1135227208, false, ScanScreenContent.openSettingsHintButton);
    public static final ComposableLambdaImpl lambda21 = new ComposableLambdaImpl(-919248755, false, OptionLabelContent.cameraOnly);
    public static final ComposableLambdaImpl lambda22 = new ComposableLambdaImpl(-1656051589, false, ScanScreenContent.trackingItemText);
    public static final ComposableLambdaImpl lambda23 = new ComposableLambdaImpl(345246244, false, ScanScreenContent.trackerSignatureItemText);
    public static final ComposableLambdaImpl lambda24 = new ComposableLambdaImpl(-1830670077, false, ScanScreenContent.trackerSignalItemText);
    public static final ComposableLambdaImpl lambda25 = new ComposableLambdaImpl(378846788, false, ScanScreenContent.trustButton);
    public static final ComposableLambdaImpl lambda26 = new ComposableLambdaImpl(1122989883, false, ScanScreenContent.searchButton);
    public static final ComposableLambdaImpl lambda27 = new ComposableLambdaImpl(1790182998, false, ScanScreenContent.backTextButtonFourth);
    public static final ComposableLambdaImpl lambda28 = new ComposableLambdaImpl(-44245761, false, ScanScreenContent.restartTextButton);
    public static final ComposableLambdaImpl lambda29 = new ComposableLambdaImpl(1561915815, false, ScanScreenContent.locateWalkingButton);
    public static final ComposableLambdaImpl lambda30 = new ComposableLambdaImpl(-312863248, false, ScanScreenContent.saveSignatureButton);
    public static final ComposableLambdaImpl lambda31 = new ComposableLambdaImpl(1226328134, false, ScanScreenContent.saveTextButton);
    public static final ComposableLambdaImpl lambda32 = new ComposableLambdaImpl(-87501752, false, RadarButtonContent.CancelTextButton);
    public static final ComposableLambdaImpl lambda33 = new ComposableLambdaImpl(-670785843, false, OptionLabelContent.saveSignature);
    public static final ComposableLambdaImpl lambda34 = new ComposableLambdaImpl(2080582494, false, OptionLabelContent.nameField);
    public static final ComposableLambdaImpl lambda35 = new ComposableLambdaImpl(1464506009, false, RadarButtonContent.UnlockButton);
}
