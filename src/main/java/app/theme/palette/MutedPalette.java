/*
 * Supplies the muted theme's colors through PaletteSource. Each getter returns the mutedColor
 * field of PaletteValues with the matching number, except color22 and color36, which return 0. The
 * class keeps no state, so instances can be shared or recreated without difference, and the
 * getters have no required call order.
 */
package app.theme.palette;

import resources.Palettes.PaletteValues;
import theme.PaletteSource;

/**
 * Declared final, so the muted theme cannot be adjusted by subclassing; changes go into these
 * getters or into another PaletteSource implementation.
 */
public final class MutedPalette implements PaletteSource {

    /**
     * Neither constructor stores anything, since there is nothing to initialise.
     */
    public MutedPalette() {}

    // The argument is ignored.
    public MutedPalette(int ignored) {}

    /**
     * There are 44 single-line getters, color07 through color48 plus color61 and color62. Each
     * returns the mutedColor field whose number matches the method name, and editing one without
     * the other breaks that correspondence.
     */
    @Override public int color07() { return PaletteValues.mutedColor07; }
    @Override public int color08() { return PaletteValues.mutedColor08; }
    @Override public int color24() { return PaletteValues.mutedColor24; }
    @Override public int color45() { return PaletteValues.mutedColor45; }
    @Override public int color34() { return PaletteValues.mutedColor34; }
    @Override public int color09() { return PaletteValues.mutedColor09; }
    @Override public int color48() { return PaletteValues.mutedColor48; }
    @Override public int color14() { return PaletteValues.mutedColor14; }
    /**
     * This slot ignores PaletteValues and always yields 0, as it does in the cool, dark, light and
     * warm palettes; only HighContrastPalette reads a field here.
     */
    @Override public int color22() { return 0; }
    @Override public int color18() { return PaletteValues.mutedColor18; }
    @Override public int color10() { return PaletteValues.mutedColor10; }
    @Override public int color44() { return PaletteValues.mutedColor44; }
    @Override public int color16() { return PaletteValues.mutedColor16; }
    @Override public int color37() { return PaletteValues.mutedColor37; }
    @Override public int color19() { return PaletteValues.mutedColor19; }
    @Override public int color23() { return PaletteValues.mutedColor23; }
    @Override public int color39() { return PaletteValues.mutedColor39; }
    @Override public int color46() { return PaletteValues.mutedColor46; }
    @Override public int color11() { return PaletteValues.mutedColor11; }
    @Override public int color43() { return PaletteValues.mutedColor43; }
    @Override public int color41() { return PaletteValues.mutedColor41; }
    @Override public int color27() { return PaletteValues.mutedColor27; }
    @Override public int color47() { return PaletteValues.mutedColor47; }
    @Override public int color15() { return PaletteValues.mutedColor15; }
    @Override public int color40() { return PaletteValues.mutedColor40; }
    @Override public int color13() { return PaletteValues.mutedColor13; }
    @Override public int color32() { return PaletteValues.mutedColor32; }
    @Override public int color30() { return PaletteValues.mutedColor30; }
    @Override public int color12() { return PaletteValues.mutedColor12; }
    @Override public int color33() { return PaletteValues.mutedColor33; }
    @Override public int color26() { return PaletteValues.mutedColor26; }
    @Override public int color28() { return PaletteValues.mutedColor28; }
    @Override public int color38() { return PaletteValues.mutedColor38; }
    /**
     * Like color22, color36 returns a literal 0 instead of a mutedColor field.
     */
    @Override public int color36() { return 0; }
    @Override public int color21() { return PaletteValues.mutedColor21; }
    @Override public int color20() { return PaletteValues.mutedColor20; }
    @Override public int color42() { return PaletteValues.mutedColor42; }
    /**
     * color61 and color62 are the only getters numbered above 48 in this class.
     */
    @Override public int color61() { return PaletteValues.mutedColor61; }
    @Override public int color31() { return PaletteValues.mutedColor31; }
    @Override public int color25() { return PaletteValues.mutedColor25; }
    @Override public int color35() { return PaletteValues.mutedColor35; }
    @Override public int color62() { return PaletteValues.mutedColor62; }
    @Override public int color29() { return PaletteValues.mutedColor29; }
    /**
     * The getters are in no numeric order, so locate a slot by its name rather than by where it
     * sits.
     */
    @Override public int color17() { return PaletteValues.mutedColor17; }
}
