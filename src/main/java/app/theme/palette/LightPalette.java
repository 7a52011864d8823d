/*
 * Supplies the light theme's colors through PaletteSource. Each getter returns the lightColor
 * field of PaletteValues that has the same number, except color22 and color36, which return 0. The
 * class has no fields, so all instances answer identically, and callers may read any getter in any
 * order and as often as they need.
 */
package app.theme.palette;

import resources.Palettes.PaletteValues;
import theme.PaletteSource;

/**
 * Being final, this palette cannot be partly overridden by a subclass; a different light variant
 * needs its own PaletteSource implementation.
 */
public final class LightPalette implements PaletteSource {

    /**
     * Neither constructor stores anything, so every instance is equivalent whichever constructor
     * made it.
     */
    public LightPalette() {}

    // The argument is ignored.
    public LightPalette(int ignored) {}

    /**
     * There are 44 getters in all, color07 through color48 plus color61 and color62. Each maps to
     * the lightColor field with the same number, and that pairing must stay aligned when slots are
     * added or renamed.
     */
    @Override public int color07() { return PaletteValues.lightColor07; }
    @Override public int color08() { return PaletteValues.lightColor08; }
    @Override public int color24() { return PaletteValues.lightColor24; }
    @Override public int color45() { return PaletteValues.lightColor45; }
    @Override public int color34() { return PaletteValues.lightColor34; }
    @Override public int color09() { return PaletteValues.lightColor09; }
    @Override public int color48() { return PaletteValues.lightColor48; }
    @Override public int color14() { return PaletteValues.lightColor14; }
    /**
     * A literal 0 is returned here instead of a lightColor22 field, so this slot is unaffected by
     * PaletteValues. HighContrastPalette is the only palette that reads a field for it.
     */
    @Override public int color22() { return 0; }
    @Override public int color18() { return PaletteValues.lightColor18; }
    @Override public int color10() { return PaletteValues.lightColor10; }
    @Override public int color44() { return PaletteValues.lightColor44; }
    @Override public int color16() { return PaletteValues.lightColor16; }
    @Override public int color37() { return PaletteValues.lightColor37; }
    @Override public int color19() { return PaletteValues.lightColor19; }
    @Override public int color23() { return PaletteValues.lightColor23; }
    @Override public int color39() { return PaletteValues.lightColor39; }
    @Override public int color46() { return PaletteValues.lightColor46; }
    @Override public int color11() { return PaletteValues.lightColor11; }
    @Override public int color43() { return PaletteValues.lightColor43; }
    @Override public int color41() { return PaletteValues.lightColor41; }
    @Override public int color27() { return PaletteValues.lightColor27; }
    @Override public int color47() { return PaletteValues.lightColor47; }
    @Override public int color15() { return PaletteValues.lightColor15; }
    @Override public int color40() { return PaletteValues.lightColor40; }
    @Override public int color13() { return PaletteValues.lightColor13; }
    @Override public int color32() { return PaletteValues.lightColor32; }
    @Override public int color30() { return PaletteValues.lightColor30; }
    @Override public int color12() { return PaletteValues.lightColor12; }
    @Override public int color33() { return PaletteValues.lightColor33; }
    @Override public int color26() { return PaletteValues.lightColor26; }
    @Override public int color28() { return PaletteValues.lightColor28; }
    @Override public int color38() { return PaletteValues.lightColor38; }
    /**
     * Like color22, color36 is a fixed 0 rather than a PaletteValues lookup.
     */
    @Override public int color36() { return 0; }
    @Override public int color21() { return PaletteValues.lightColor21; }
    @Override public int color20() { return PaletteValues.lightColor20; }
    @Override public int color42() { return PaletteValues.lightColor42; }
    /**
     * color61 and color62 are the only slots beyond color48 that this palette defines.
     */
    @Override public int color61() { return PaletteValues.lightColor61; }
    @Override public int color31() { return PaletteValues.lightColor31; }
    @Override public int color25() { return PaletteValues.lightColor25; }
    @Override public int color35() { return PaletteValues.lightColor35; }
    @Override public int color62() { return PaletteValues.lightColor62; }
    @Override public int color29() { return PaletteValues.lightColor29; }
    /**
     * The order of the getters has no effect on behavior, and they are not sorted, so find a slot
     * by name.
     */
    @Override public int color17() { return PaletteValues.lightColor17; }
}
