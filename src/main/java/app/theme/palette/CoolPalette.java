/*
 * Supplies the cool theme's colors through the PaletteSource interface, one int per getter, each
 * read from the coolColor field of PaletteValues with the same number. The exceptions are color22
 * and color36, which return 0. The class has no fields, so every instance gives the same answers
 * and can be shared or created freely. Callers construct it and read colors through PaletteSource
 * in any order, as often as they like.
 */
package app.theme.palette;

import resources.Palettes.PaletteValues;
import theme.PaletteSource;

/**
 * Declared final, so a variant of this theme has to be written as its own PaletteSource
 * implementation rather than as a subclass that overrides a few getters.
 */
public final class CoolPalette implements PaletteSource {

    /**
     * Neither constructor stores anything, so instances built with either one behave identically.
     */
    public CoolPalette() {}

    // The argument is ignored.
    public CoolPalette(int ignored) {}

    /**
     * There are 44 getters here: color07 through color48, plus color61 and color62. Each one's
     * number matches the number of the coolColor field it returns, and that pairing should be kept
     * when editing.
     */
    @Override public int color07() { return PaletteValues.coolColor07; }
    @Override public int color08() { return PaletteValues.coolColor08; }
    @Override public int color24() { return PaletteValues.coolColor24; }
    @Override public int color45() { return PaletteValues.coolColor45; }
    @Override public int color34() { return PaletteValues.coolColor34; }
    @Override public int color09() { return PaletteValues.coolColor09; }
    @Override public int color48() { return PaletteValues.coolColor48; }
    @Override public int color14() { return PaletteValues.coolColor14; }
    /**
     * Returns a literal 0 instead of reading a coolColor22 field, so changes to PaletteValues
     * never affect this slot. The other palettes do the same, except HighContrastPalette, which
     * reads its own field.
     */
    @Override public int color22() { return 0; }
    @Override public int color18() { return PaletteValues.coolColor18; }
    @Override public int color10() { return PaletteValues.coolColor10; }
    @Override public int color44() { return PaletteValues.coolColor44; }
    @Override public int color16() { return PaletteValues.coolColor16; }
    @Override public int color37() { return PaletteValues.coolColor37; }
    @Override public int color19() { return PaletteValues.coolColor19; }
    @Override public int color23() { return PaletteValues.coolColor23; }
    @Override public int color39() { return PaletteValues.coolColor39; }
    @Override public int color46() { return PaletteValues.coolColor46; }
    @Override public int color11() { return PaletteValues.coolColor11; }
    @Override public int color43() { return PaletteValues.coolColor43; }
    @Override public int color41() { return PaletteValues.coolColor41; }
    @Override public int color27() { return PaletteValues.coolColor27; }
    @Override public int color47() { return PaletteValues.coolColor47; }
    @Override public int color15() { return PaletteValues.coolColor15; }
    @Override public int color40() { return PaletteValues.coolColor40; }
    @Override public int color13() { return PaletteValues.coolColor13; }
    @Override public int color32() { return PaletteValues.coolColor32; }
    @Override public int color30() { return PaletteValues.coolColor30; }
    @Override public int color12() { return PaletteValues.coolColor12; }
    @Override public int color33() { return PaletteValues.coolColor33; }
    @Override public int color26() { return PaletteValues.coolColor26; }
    @Override public int color28() { return PaletteValues.coolColor28; }
    @Override public int color38() { return PaletteValues.coolColor38; }
    /**
     * Like color22, this returns 0 directly rather than a PaletteValues entry.
     */
    @Override public int color36() { return 0; }
    @Override public int color21() { return PaletteValues.coolColor21; }
    @Override public int color20() { return PaletteValues.coolColor20; }
    @Override public int color42() { return PaletteValues.coolColor42; }
    /**
     * color61 and color62 are the only slots above color48 in this palette.
     */
    @Override public int color61() { return PaletteValues.coolColor61; }
    @Override public int color31() { return PaletteValues.coolColor31; }
    @Override public int color25() { return PaletteValues.coolColor25; }
    @Override public int color35() { return PaletteValues.coolColor35; }
    @Override public int color62() { return PaletteValues.coolColor62; }
    @Override public int color29() { return PaletteValues.coolColor29; }
    /**
     * The getters follow no numeric order, so look a slot up by its number rather than by its
     * position in the list.
     */
    @Override public int color17() { return PaletteValues.coolColor17; }
}
