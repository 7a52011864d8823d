/*
 * Supplies the warm theme's colors through PaletteSource. Each getter returns the warmColor field
 * of PaletteValues with the same number, except color22 and color36, which return 0. The class
 * holds no fields, so all instances give the same answers, and the getters may be called in any
 * order and any number of times.
 */
package app.theme.palette;

import resources.Palettes.PaletteValues;
import theme.PaletteSource;

/**
 * As a final class it cannot be subclassed, so a variant warm theme needs its own PaletteSource
 * implementation.
 */
public final class WarmPalette implements PaletteSource {

    /**
     * Neither constructor stores anything, so every instance is identical.
     */
    public WarmPalette() {}

    // The argument is ignored.
    public WarmPalette(int ignored) {}

    /**
     * There are 44 getters, color07 through color48 plus color61 and color62, and each returns the
     * warmColor field with the same number. Keep the method number and the field number equal when
     * editing.
     */
    @Override public int color07() { return PaletteValues.warmColor07; }
    @Override public int color08() { return PaletteValues.warmColor08; }
    @Override public int color24() { return PaletteValues.warmColor24; }
    @Override public int color45() { return PaletteValues.warmColor45; }
    @Override public int color34() { return PaletteValues.warmColor34; }
    @Override public int color09() { return PaletteValues.warmColor09; }
    @Override public int color48() { return PaletteValues.warmColor48; }
    @Override public int color14() { return PaletteValues.warmColor14; }
    /**
     * Returns 0 directly, without consulting PaletteValues, so this slot stays the same whatever
     * the warmColor fields hold.
     */
    @Override public int color22() { return 0; }
    @Override public int color18() { return PaletteValues.warmColor18; }
    @Override public int color10() { return PaletteValues.warmColor10; }
    @Override public int color44() { return PaletteValues.warmColor44; }
    @Override public int color16() { return PaletteValues.warmColor16; }
    @Override public int color37() { return PaletteValues.warmColor37; }
    @Override public int color19() { return PaletteValues.warmColor19; }
    @Override public int color23() { return PaletteValues.warmColor23; }
    @Override public int color39() { return PaletteValues.warmColor39; }
    @Override public int color46() { return PaletteValues.warmColor46; }
    @Override public int color11() { return PaletteValues.warmColor11; }
    @Override public int color43() { return PaletteValues.warmColor43; }
    @Override public int color41() { return PaletteValues.warmColor41; }
    @Override public int color27() { return PaletteValues.warmColor27; }
    @Override public int color47() { return PaletteValues.warmColor47; }
    @Override public int color15() { return PaletteValues.warmColor15; }
    @Override public int color40() { return PaletteValues.warmColor40; }
    @Override public int color13() { return PaletteValues.warmColor13; }
    @Override public int color32() { return PaletteValues.warmColor32; }
    @Override public int color30() { return PaletteValues.warmColor30; }
    @Override public int color12() { return PaletteValues.warmColor12; }
    @Override public int color33() { return PaletteValues.warmColor33; }
    @Override public int color26() { return PaletteValues.warmColor26; }
    @Override public int color28() { return PaletteValues.warmColor28; }
    @Override public int color38() { return PaletteValues.warmColor38; }
    /**
     * Like color22, color36 returns a hard-coded 0 rather than a warmColor field.
     */
    @Override public int color36() { return 0; }
    @Override public int color21() { return PaletteValues.warmColor21; }
    @Override public int color20() { return PaletteValues.warmColor20; }
    @Override public int color42() { return PaletteValues.warmColor42; }
    /**
     * color61 and color62 are the only slots above color48 in this palette.
     */
    @Override public int color61() { return PaletteValues.warmColor61; }
    @Override public int color31() { return PaletteValues.warmColor31; }
    @Override public int color25() { return PaletteValues.warmColor25; }
    @Override public int color35() { return PaletteValues.warmColor35; }
    @Override public int color62() { return PaletteValues.warmColor62; }
    @Override public int color29() { return PaletteValues.warmColor29; }
    /**
     * The getters are listed out of numeric order, so search for a slot by its name rather than
     * its place in the class.
     */
    @Override public int color17() { return PaletteValues.warmColor17; }
}
