package app.radar;

public abstract class BandLambdas {

    public static final s0.c_2 band2_4GhzLabel = new s0.c_2(-414169759, BandLabel.band2_4Ghz, false);
    public static final s0.c_2 band5GhzLabel = new s0.c_2(-1684855144, BandLabel.band5Ghz, false);

}
