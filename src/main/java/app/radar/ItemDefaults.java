package app.radar;

public abstract class ItemDefaults {
    /**
     * One shared spec for the default item content, created once at class load with a fixed key.
     */
    public static final s0.c_2 defaultSpec = new s0.c_2(-381224601, RadarButtonContent.DEFAULT_ITEM, false);
}
