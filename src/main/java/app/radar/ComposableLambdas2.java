package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/* Composable lambda singletons for button and dialog contents */
public abstract class ComposableLambdas2 {
    /**
     * What each field shows comes from the instance in its second argument, not from the field
     * name. deleteButtonLambda shows backLabel's "‹ Volver", sessionsButtonLambda shows "Entiendo,
     * activar" and cancelButtonLambda shows "Cancelar". The integer first arguments are all
     * distinct from each other.
     */
    public static final ComposableLambdaImpl headerLambda = new ComposableLambdaImpl(725512435, false, RadarButtonContent.EmptyActionButton);
    public static final ComposableLambdaImpl deleteButtonLambda = new ComposableLambdaImpl(-684511842, false, ButtonLabel.backLabel);
    public static final ComposableLambdaImpl sessionsButtonLambda = new ComposableLambdaImpl(311834009, false, ButtonLabel.confirmActivateLabel);
    public static final ComposableLambdaImpl cancelButtonLambda = new ComposableLambdaImpl(155853467, false, ButtonLabel.cancelActivateLabel);
    public static final ComposableLambdaImpl dialogLambdaE = new ComposableLambdaImpl(-2049138784, false, OptionLabelContent.beforeRecording);
    public static final ComposableLambdaImpl dialogLambdaF = new ComposableLambdaImpl(-2127129055, false, OptionLabelContent.recordingInfo);
    public static final ComposableLambdaImpl exportButtonLambda = new ComposableLambdaImpl(1274069992, false, ButtonLabel.exportLabel);
    public static final ComposableLambdaImpl cancelDialogLambda = new ComposableLambdaImpl(-1497134682, false, ButtonLabel.cancelExportLabel);
    public static final ComposableLambdaImpl dialogLambdaI = new ComposableLambdaImpl(16972673, false, OptionLabelContent.exportRecordingPrompt);
    public static final ComposableLambdaImpl dialogLambdaJ = new ComposableLambdaImpl(1821355138, false, RadarButtonContent.ConfirmDeleteOutlinedButton);
    public static final ComposableLambdaImpl dialogLambdaK = new ComposableLambdaImpl(-2047057660, false, RadarButtonContent.CancelOutlinedButton);
    public static final ComposableLambdaImpl dialogLambdaL = new ComposableLambdaImpl(669233353, false, OptionLabelContent.deleteRecord);
    public static final ComposableLambdaImpl dialogLambdaM = new ComposableLambdaImpl(-1197508521, false, RadarButtonContent.MicrophonePermissionButton);
    public static final ComposableLambdaImpl dialogLambdaN = new ComposableLambdaImpl(-1803552701, false, RadarButtonContent.JsonExportButton);
    public static final ComposableLambdaImpl dialogLambdaO = new ComposableLambdaImpl(632630252, false, RadarButtonContent.CsvExportButton);
    public static final ComposableLambdaImpl dialogLambdaP = new ComposableLambdaImpl(498047563, false, RadarButtonContent.GeoJsonExportButton);
    public static final ComposableLambdaImpl dialogLambdaQ = new ComposableLambdaImpl(2129986732, false, RadarButtonContent.KmlExportButton);
    public static final ComposableLambdaImpl dialogLambdaR = new ComposableLambdaImpl(-161822195, false, RadarButtonContent.HeatMapButton);
    /**
     * deleteLambdaS holds the danger-coloured "Borrar". restartLambdaT holds the sessions label,
     * and micLambdaU holds "Reiniciar".
     */
    public static final ComposableLambdaImpl deleteLambdaS = new ComposableLambdaImpl(1757369360, false, ButtonLabel.deleteLabel);
    public static final ComposableLambdaImpl restartLambdaT = new ComposableLambdaImpl(2009882535, false, ButtonLabel.viewSessionsLabel);
    public static final ComposableLambdaImpl micLambdaU = new ComposableLambdaImpl(101266051, false, ButtonLabel.restartLabel);
    public static final ComposableLambdaImpl networkLambdaV = new ComposableLambdaImpl(1758492376, false, ButtonLabel.mobileNetworkSettingsLabel);
    public static final ComposableLambdaImpl activateLambdaW = new ComposableLambdaImpl(808557539, false, ButtonLabel.microphonePermissionLabel);
    public static final ComposableLambdaImpl dialogLambdaX = new ComposableLambdaImpl(-238319529, false, OptionLabelContent.ultrasound);
    public static final ComposableLambdaImpl dialogLambdaY = new ComposableLambdaImpl(-678066432, false, OptionLabelContent.fullSpectrum);
}
