/*
 * Supplies the high-contrast theme's colors, one int per getter, each read from the
 * highContrastColor field of PaletteValues with the same number. It implements ColorSource and
 * ColorSet as well as PaletteSource, and it defines 62 getters, color01 through color62. Every one
 * of them reads a PaletteValues field, including color22 and color36, which the cool, dark, light,
 * muted and warm palettes fix at 0. With no fields, instances are interchangeable, and the getters
 * can be called in any order.
 */
package app.theme.palette;

import resources.Palettes.PaletteValues;
import theme.ColorSet;
import theme.ColorSource;
import theme.PaletteSource;

public final class HighContrastPalette implements PaletteSource, ColorSource, ColorSet {

    /**
     * Neither constructor stores anything, so instances made either way behave the same.
     */
    public HighContrastPalette() {}

    // The argument is ignored.
    public HighContrastPalette(int ignored) {}

    /**
     * color52 is one of the slots found only in this palette. color01 to color06 and color49 to
     * color60 have no counterpart in the other five palettes, which stop at color48 apart from
     * color61 and color62.
     */
    @Override public int color52() { return PaletteValues.highContrastColor52; }
    @Override public int color07() { return PaletteValues.highContrastColor07; }
    @Override public int color08() { return PaletteValues.highContrastColor08; }
    @Override public int color24() { return PaletteValues.highContrastColor24; }
    @Override public int color45() { return PaletteValues.highContrastColor45; }
    @Override public int color34() { return PaletteValues.highContrastColor34; }
    @Override public int color50() { return PaletteValues.highContrastColor50; }
    @Override public int color09() { return PaletteValues.highContrastColor09; }
    @Override public int color48() { return PaletteValues.highContrastColor48; }
    @Override public int color55() { return PaletteValues.highContrastColor55; }
    /**
     * color05 belongs to the low range, color01 to color06, that exists only in this class.
     */
    @Override public int color05() { return PaletteValues.highContrastColor05; }
    @Override public int color53() { return PaletteValues.highContrastColor53; }
    @Override public int color14() { return PaletteValues.highContrastColor14; }
    /**
     * Reads highContrastColor22, whereas the other five palettes return a literal 0 for this slot.
     * Here, then, the value follows PaletteValues.
     */
    @Override public int color22() { return PaletteValues.highContrastColor22; }
    @Override public int color18() { return PaletteValues.highContrastColor18; }
    @Override public int color02() { return PaletteValues.highContrastColor02; }
    @Override public int color10() { return PaletteValues.highContrastColor10; }
    @Override public int color44() { return PaletteValues.highContrastColor44; }
    @Override public int color16() { return PaletteValues.highContrastColor16; }
    @Override public int color06() { return PaletteValues.highContrastColor06; }
    @Override public int color37() { return PaletteValues.highContrastColor37; }
    @Override public int color03() { return PaletteValues.highContrastColor03; }
    @Override public int color19() { return PaletteValues.highContrastColor19; }
    @Override public int color23() { return PaletteValues.highContrastColor23; }
    @Override public int color39() { return PaletteValues.highContrastColor39; }
    @Override public int color60() { return PaletteValues.highContrastColor60; }
    @Override public int color46() { return PaletteValues.highContrastColor46; }
    @Override public int color11() { return PaletteValues.highContrastColor11; }
    @Override public int color54() { return PaletteValues.highContrastColor54; }
    /**
     * color49 opens the run of extra slots, up to color60, that are present only in this palette.
     */
    @Override public int color49() { return PaletteValues.highContrastColor49; }
    @Override public int color43() { return PaletteValues.highContrastColor43; }
    @Override public int color41() { return PaletteValues.highContrastColor41; }
    @Override public int color27() { return PaletteValues.highContrastColor27; }
    @Override public int color58() { return PaletteValues.highContrastColor58; }
    @Override public int color47() { return PaletteValues.highContrastColor47; }
    @Override public int color15() { return PaletteValues.highContrastColor15; }
    @Override public int color40() { return PaletteValues.highContrastColor40; }
    @Override public int color13() { return PaletteValues.highContrastColor13; }
    @Override public int color32() { return PaletteValues.highContrastColor32; }
    @Override public int color57() { return PaletteValues.highContrastColor57; }
    @Override public int color30() { return PaletteValues.highContrastColor30; }
    @Override public int color12() { return PaletteValues.highContrastColor12; }
    /**
     * color01, the lowest slot, sits deep in the list because the getters are in no numeric order;
     * search for a slot by its name.
     */
    @Override public int color01() { return PaletteValues.highContrastColor01; }
    @Override public int color33() { return PaletteValues.highContrastColor33; }
    @Override public int color26() { return PaletteValues.highContrastColor26; }
    @Override public int color04() { return PaletteValues.highContrastColor04; }
    @Override public int color59() { return PaletteValues.highContrastColor59; }
    @Override public int color28() { return PaletteValues.highContrastColor28; }
    @Override public int color38() { return PaletteValues.highContrastColor38; }
    @Override public int color56() { return PaletteValues.highContrastColor56; }
    /**
     * As with color22, this slot is backed by a highContrastColor36 field rather than a fixed 0.
     */
    @Override public int color36() { return PaletteValues.highContrastColor36; }
    @Override public int color21() { return PaletteValues.highContrastColor21; }
    @Override public int color20() { return PaletteValues.highContrastColor20; }
    @Override public int color42() { return PaletteValues.highContrastColor42; }
    /**
     * color61 and color62 are the two slots above color60, and all six palettes define them.
     */
    @Override public int color61() { return PaletteValues.highContrastColor61; }
    @Override public int color51() { return PaletteValues.highContrastColor51; }
    @Override public int color31() { return PaletteValues.highContrastColor31; }
    @Override public int color25() { return PaletteValues.highContrastColor25; }
    @Override public int color35() { return PaletteValues.highContrastColor35; }
    @Override public int color62() { return PaletteValues.highContrastColor62; }
    @Override public int color29() { return PaletteValues.highContrastColor29; }
    /**
     * The last getter completes the full set of 62; every number from 01 to 62 appears exactly
     * once in this class.
     */
    @Override public int color17() { return PaletteValues.highContrastColor17; }
}
