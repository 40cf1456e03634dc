package app.radar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The places tool's content lambdas, built once at class load: the save-place dialog's "Guardar",
 * "Cancelar", title and name field label, then the "📌 Guardar este lugar ahora" button and a
 * place's "Borrar".
 */
public abstract class PlaceDialogLambdas {
    public static final ComposableLambdaImpl saveDialogTitleLambda;
    public static final ComposableLambdaImpl placeNameLabelLambda;
    public static final ComposableLambdaImpl savePlaceNowButtonLambda;
    public static final ComposableLambdaImpl deletePlaceButtonLambda;
    public static final ComposableLambdaImpl saveButtonLambda;
    public static final ComposableLambdaImpl cancelSaveButtonLambda;

    static {
        RadarButtonContent saveContent = RadarButtonContent.SaveTextButton;
        ComposableLambdaImpl saveLambda = new ComposableLambdaImpl(2129070735, false, saveContent);
        saveButtonLambda = saveLambda;
        RadarButtonContent cancelSaveContent = RadarButtonContent.CancelSaveTextButton;
        ComposableLambdaImpl cancelSaveLambda = new ComposableLambdaImpl(-12789743, false, cancelSaveContent);
        cancelSaveButtonLambda = cancelSaveLambda;
        OptionLabelContent titleContent = OptionLabelContent.saveLocation;
        ComposableLambdaImpl titleLambda = new ComposableLambdaImpl(1198990934, false, titleContent);
        saveDialogTitleLambda = titleLambda;
        OptionLabelContent nameLabelContent = OptionLabelContent.nameLocation;
        ComposableLambdaImpl nameLabelLambda = new ComposableLambdaImpl(1630486439, false, nameLabelContent);
        placeNameLabelLambda = nameLabelLambda;
        RadarButtonContent savePlaceContent = RadarButtonContent.SavePlaceButton;
        ComposableLambdaImpl savePlaceLambda = new ComposableLambdaImpl(-2141237921, false, savePlaceContent);
        savePlaceNowButtonLambda = savePlaceLambda;
        RadarButtonContent deleteContent = RadarButtonContent.DeleteTextButton;
        ComposableLambdaImpl deleteLambda = new ComposableLambdaImpl(-551354033, false, deleteContent);
        deletePlaceButtonLambda = deleteLambda;
    }
}
