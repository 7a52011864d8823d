/*
 * Supplies the dark theme's colors through PaletteSource. Each getter returns the darkColor field
 * of PaletteValues with the matching number, except color22 and color36, which always return 0.
 * The class holds no state, so every instance is interchangeable, and the getters can be called in
 * any order and any number of times.
 */
package app.theme.palette;

import resources.Palettes.PaletteValues;
import theme.PaletteSource;

/**
 * Because the class is final, a changed dark theme means editing these getters or writing another
 * PaletteSource implementation; a subclass is not possible.
 */
public final class DarkPalette implements PaletteSource {

    /**
     * Neither constructor stores anything, so both produce the same stateless object.
     */
    public DarkPalette() {}

    // The argument is ignored.
    public DarkPalette(int ignored) {}

    /**
     * There are 44 one-line lookups here, color07 through color48 plus color61 and color62, and
     * each returns the darkColor field carrying the same number as its method.
     */
    @Override public int color07() { return PaletteValues.darkColor07; }
    @Override public int color08() { return PaletteValues.darkColor08; }
    @Override public int color24() { return PaletteValues.darkColor24; }
    @Override public int color45() { return PaletteValues.darkColor45; }
    @Override public int color34() { return PaletteValues.darkColor34; }
    @Override public int color09() { return PaletteValues.darkColor09; }
    @Override public int color48() { return PaletteValues.darkColor48; }
    @Override public int color14() { return PaletteValues.darkColor14; }
    /**
     * Returns the constant 0 instead of a PaletteValues field. Editing PaletteValues therefore
     * cannot change this slot for the dark theme.
     */
    @Override public int color22() { return 0; }
    @Override public int color18() { return PaletteValues.darkColor18; }
    @Override public int color10() { return PaletteValues.darkColor10; }
    @Override public int color44() { return PaletteValues.darkColor44; }
    @Override public int color16() { return PaletteValues.darkColor16; }
    @Override public int color37() { return PaletteValues.darkColor37; }
    @Override public int color19() { return PaletteValues.darkColor19; }
    @Override public int color23() { return PaletteValues.darkColor23; }
    @Override public int color39() { return PaletteValues.darkColor39; }
    @Override public int color46() { return PaletteValues.darkColor46; }
    @Override public int color11() { return PaletteValues.darkColor11; }
    @Override public int color43() { return PaletteValues.darkColor43; }
    @Override public int color41() { return PaletteValues.darkColor41; }
    @Override public int color27() { return PaletteValues.darkColor27; }
    @Override public int color47() { return PaletteValues.darkColor47; }
    @Override public int color15() { return PaletteValues.darkColor15; }
    @Override public int color40() { return PaletteValues.darkColor40; }
    @Override public int color13() { return PaletteValues.darkColor13; }
    @Override public int color32() { return PaletteValues.darkColor32; }
    @Override public int color30() { return PaletteValues.darkColor30; }
    @Override public int color12() { return PaletteValues.darkColor12; }
    @Override public int color33() { return PaletteValues.darkColor33; }
    @Override public int color26() { return PaletteValues.darkColor26; }
    @Override public int color28() { return PaletteValues.darkColor28; }
    @Override public int color38() { return PaletteValues.darkColor38; }
    /**
     * Like color22, this slot is a hard-coded 0 rather than a darkColor lookup.
     */
    @Override public int color36() { return 0; }
    @Override public int color21() { return PaletteValues.darkColor21; }
    @Override public int color20() { return PaletteValues.darkColor20; }
    @Override public int color42() { return PaletteValues.darkColor42; }
    /**
     * color61 and color62 are the only getters numbered above 48 in this class.
     */
    @Override public int color61() { return PaletteValues.darkColor61; }
    @Override public int color31() { return PaletteValues.darkColor31; }
    @Override public int color25() { return PaletteValues.darkColor25; }
    @Override public int color35() { return PaletteValues.darkColor35; }
    @Override public int color62() { return PaletteValues.darkColor62; }
    @Override public int color29() { return PaletteValues.darkColor29; }
    /**
     * The methods are listed out of numeric order, so search for a slot by its name.
     */
    @Override public int color17() { return PaletteValues.darkColor17; }
}
