package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds MainActivity's content lambdas from ScanScreenContent, OptionLabelContent and
 * RadarButtonContent. Each one is wrapped once when the class loads and then shared by every
 * reader of its field. Each field is named after the content it wraps; that content draws the
 * variant given by the index it was built with, whatever the field is called.
 */
public abstract class MainScreenLambdas {
    public static final ComposableLambdaImpl exportTextButtonLambda = new ComposableLambdaImpl(-1638127144, false, ScanScreenContent.exportTextButton);
    public static final ComposableLambdaImpl cancelTextButtonLambda = new ComposableLambdaImpl(461611286, false, ScanScreenContent.cancelTextButton);
    public static final ComposableLambdaImpl exportEncryptedLambda = new ComposableLambdaImpl(661925553, false, OptionLabelContent.exportEncrypted);
    public static final ComposableLambdaImpl passwordFieldLambda = new ComposableLambdaImpl(190336448, false, OptionLabelContent.passwordField);
    public static final ComposableLambdaImpl toolsIconButtonLambda = new ComposableLambdaImpl(1507188649, false, RadarButtonContent.ToolsIconButton);
    public static final ComposableLambdaImpl settingsIconButtonLambda = new ComposableLambdaImpl(-2121726368, false, RadarButtonContent.SettingsIconButton);
    public static final ComposableLambdaImpl signalIconButtonLambda = new ComposableLambdaImpl(-1570321788, false, RadarButtonContent.SignalIconButton);
    public static final ComposableLambdaImpl historyLambda = new ComposableLambdaImpl(-801466113, false, OptionLabelContent.history);
    public static final ComposableLambdaImpl backTextButtonLambda = new ComposableLambdaImpl(1328123537, false, RadarButtonContent.BackTextButton);
    public static final ComposableLambdaImpl changePasswordButtonLambda = new ComposableLambdaImpl(-1838050753, false, ScanScreenContent.changePasswordButton);
    public static final ComposableLambdaImpl removeTextButtonLambda = new ComposableLambdaImpl(-1975870465, false, ScanScreenContent.removeTextButton);
    public static final ComposableLambdaImpl importButtonLambda = new ComposableLambdaImpl(-864711361, false, ScanScreenContent.importButton);
    public static final ComposableLambdaImpl exportButtonLambda = new ComposableLambdaImpl(-18104330, false, ScanScreenContent.exportButton);
    public static final ComposableLambdaImpl deleteTextButtonLambda = new ComposableLambdaImpl(-152027518, false, ScanScreenContent.deleteTextButton);
    public static final ComposableLambdaImpl reportButtonLambda = new ComposableLambdaImpl(1460716567, false, ScanScreenContent.reportButton);
    public static final ComposableLambdaImpl shareButtonLambda = new ComposableLambdaImpl(1935730752, false, ScanScreenContent.shareButton);
    public static final ComposableLambdaImpl exportCsvButtonLambda = new ComposableLambdaImpl(996507904, false, ScanScreenContent.exportCsvButton);
    public static final ComposableLambdaImpl emptyButtonLambda = new ComposableLambdaImpl(-93616578, false, ScanScreenContent.emptyButton);
    public static final ComposableLambdaImpl permissionAndScanButtonLambda = new ComposableLambdaImpl(1641833957, false, ScanScreenContent.permissionAndScanButton);
    public static final ComposableLambdaImpl openSettingsHintButtonLambda = new ComposableLambdaImpl(-1135227208, false, ScanScreenContent.openSettingsHintButton);
    public static final ComposableLambdaImpl cameraOnlyLambda = new ComposableLambdaImpl(-919248755, false, OptionLabelContent.cameraOnly);
    public static final ComposableLambdaImpl trackingItemTextLambda = new ComposableLambdaImpl(-1656051589, false, ScanScreenContent.trackingItemText);
    public static final ComposableLambdaImpl trackerSignatureItemTextLambda = new ComposableLambdaImpl(345246244, false, ScanScreenContent.trackerSignatureItemText);
    public static final ComposableLambdaImpl trackerSignalItemTextLambda = new ComposableLambdaImpl(-1830670077, false, ScanScreenContent.trackerSignalItemText);
    public static final ComposableLambdaImpl trustButtonLambda = new ComposableLambdaImpl(378846788, false, ScanScreenContent.trustButton);
    public static final ComposableLambdaImpl searchButtonLambda = new ComposableLambdaImpl(1122989883, false, ScanScreenContent.searchButton);
    public static final ComposableLambdaImpl deviceSignalBackButtonLambda = new ComposableLambdaImpl(1790182998, false, ScanScreenContent.deviceSignalBackButton);
    public static final ComposableLambdaImpl restartTextButtonLambda = new ComposableLambdaImpl(-44245761, false, ScanScreenContent.restartTextButton);
    public static final ComposableLambdaImpl locateWalkingButtonLambda = new ComposableLambdaImpl(1561915815, false, ScanScreenContent.locateWalkingButton);
    public static final ComposableLambdaImpl saveSignatureButtonLambda = new ComposableLambdaImpl(-312863248, false, ScanScreenContent.saveSignatureButton);
    public static final ComposableLambdaImpl saveTextButtonLambda = new ComposableLambdaImpl(1226328134, false, ScanScreenContent.saveTextButton);
    public static final ComposableLambdaImpl radarCancelTextButtonLambda = new ComposableLambdaImpl(-87501752, false, RadarButtonContent.CancelTextButton);
    public static final ComposableLambdaImpl saveSignatureLambda = new ComposableLambdaImpl(-670785843, false, OptionLabelContent.saveSignature);
    public static final ComposableLambdaImpl nameFieldLambda = new ComposableLambdaImpl(2080582494, false, OptionLabelContent.nameField);
    public static final ComposableLambdaImpl unlockButtonLambda = new ComposableLambdaImpl(1464506009, false, RadarButtonContent.UnlockButton);
}
