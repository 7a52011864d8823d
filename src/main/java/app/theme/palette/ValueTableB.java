/*
 * Supplies integer color values for the PaletteSource, ColorSource and ColorSet accessors, each
 * returning the PaletteValues field named tableB followed by the accessor's name with its first
 * letter capitalized. Unlike the other tables in this package, every accessor here, overlay,
 * headerDivider and scrim included, reads a PaletteValues field and none returns a literal. It
 * also carries the chart accessors, which appear in no other table shown. The class has no fields
 * and its constructors do nothing, so all instances answer identically in any call order.
 */
package app.theme.palette;

import res.ThemeResources.PaletteValues;
import theme.ColorSet;
import theme.ColorSource;
import theme.PaletteSource;

/**
 * Final, with final accessors, so callers get exactly these lookups. It is the only table here
 * that also implements ColorSet, which lets an instance go wherever a ColorSet is required as well
 * as where a PaletteSource or ColorSource is.
 */
public final class ValueTableB implements PaletteSource, ColorSource, ColorSet
{
	/**
	 * Does nothing; with no fields to set, an instance from this constructor behaves the same as
	 * one from the int constructor, and one instance can be shared freely.
	 */
	public ValueTableB()
	{
	}

	// The argument is not used.
	public ValueTableB(int ignored)
	{
	}
	
	
	/* ==========================================================================================
	   Palette values
	   ======================================================================================= */
	
	@Override public final                                               int background() { return PaletteValues.tableBBackground;                }
	/**
	 * As an example of the naming rule, menuBackground() returns
	 * PaletteValues.tableBMenuBackground; a missing or renamed field shows up as a compile error
	 * on the matching line.
	 */
	@Override public final                                               int menuBackground() { return PaletteValues.tableBMenuBackground;                }
	@Override public final                                               int primary() { return PaletteValues.tableBPrimary;                }
	@Override public final                                               int accent() { return PaletteValues.tableBAccent;                }
	@Override public final                                               int textPrimary() { return PaletteValues.tableBTextPrimary;                }
	@Override public final                                               int textHint() { return PaletteValues.tableBTextHint;                }
	@Override public final                                               int divider() { return PaletteValues.tableBDivider;                }
	@Override public final                                               int border() { return PaletteValues.tableBBorder;                }
	@Override public final                                               int highlight() { return PaletteValues.tableBHighlight;               }
	@Override public final                                               int selection() { return PaletteValues.tableBSelection;                }
	@Override public final                                               int tabText() { return PaletteValues.tableBTabText;                }
	@Override public final                                               int icon() { return PaletteValues.tableBIcon;                }
	@Override public final                                               int iconInactive() { return PaletteValues.tableBIconInactive;                }
	@Override public final                                               int tabIndicator() { return PaletteValues.tableBTabIndicator;                }
	/**
	 * Here overlay() reads tableBOverlay, whereas ValueTableA, C, D and E return the literal 0 for
	 * it, so a change in PaletteValues alters overlay only for this table.
	 */
	@Override public final                                               int overlay() { return PaletteValues.tableBOverlay;                      }

	/**
	 * Values pass through untouched: no accessor validates, clamps or combines its int, so the
	 * range and encoding of each color are set wholly by PaletteValues.
	 */
	@Override public final                                               int buttonBackground() { return PaletteValues.tableBButtonBackground;                }
	@Override public final                                               int buttonText() { return PaletteValues.tableBButtonText;                }
	@Override public final                                               int buttonPressed() { return PaletteValues.tableBButtonPressed;                }
	@Override public final                                               int link() { return PaletteValues.tableBLink;                }
	@Override public final                                               int linkVisited() { return PaletteValues.tableBLinkVisited;                }
	@Override public final                                               int error() { return PaletteValues.tableBError;                }
	@Override public final                                               int warning() { return PaletteValues.tableBWarning;                }
	@Override public final                                               int success() { return PaletteValues.tableBSuccess;                }
	@Override public final                                               int info() { return PaletteValues.tableBInfo;                }
	@Override public final                                               int toolbar() { return PaletteValues.tableBToolbar;                }

	@Override public final                                               int headerBackground() { return PaletteValues.tableBHeaderBackground;                }
	@Override public final                                               int footerBackground() { return PaletteValues.tableBFooterBackground;                }
	@Override public final                                               int tabSelected() { return PaletteValues.tableBTabSelected;                }
	@Override public final                                               int badge() { return PaletteValues.tableBBadge;                }
	@Override public final                                               int statusBar() { return PaletteValues.tableBStatusBar;                }
	@Override public final                                               int inputBackground() { return PaletteValues.tableBInputBackground;                }
	@Override public final                                               int toolbarText() { return PaletteValues.tableBToolbarText;                }
	@Override public final                                               int shadow() { return PaletteValues.tableBShadow;               }
	@Override public final                                               int textDisabled() { return PaletteValues.tableBTextDisabled;               }
	@Override public final                                               int textSecondary() { return PaletteValues.tableBTextSecondary;               }
	@Override public final                                               int progress() { return PaletteValues.tableBProgress;                }
	@Override public final                                               int hintBackground() { return PaletteValues.tableBHintBackground;                }
	@Override public final                                               int switchThumb() { return PaletteValues.tableBSwitchThumb;                }
	@Override public final                                               int switchTrack() { return PaletteValues.tableBSwitchTrack;                }
	/**
	 * Order within the blocks has no effect; each value is reached by method name through the
	 * interfaces, and the blank-line groups only split the list for reading.
	 */
	@Override public final                                               int navigationBar() { return PaletteValues.tableBNavigationBar;                }
	@Override public final                                               int surface() { return PaletteValues.tableBSurface;               }
	@Override public final                                               int menuSelected() { return PaletteValues.tableBMenuSelected;               }
	@Override public final                                               int ripple() { return PaletteValues.tableBRipple;                }
	@Override public final                                               int menuText() { return PaletteValues.tableBMenuText;               }
	@Override public final                                               int inputText() { return PaletteValues.tableBInputText;                }
	@Override public final                                               int tabBackground() { return PaletteValues.tableBTabBackground;               }
	@Override public final                                               int checkbox() { return PaletteValues.tableBCheckbox;                }
	@Override public final                                               int secondary() { return PaletteValues.tableBSecondary;               }
	@Override public final                                               int headerText() { return PaletteValues.tableBHeaderText;                }
	@Override public final                                               int footerText() { return PaletteValues.tableBFooterText;                }
	/**
	 * Reads tableBHeaderDivider, while in ValueTableA and ValueTableD the same accessor is a
	 * literal 0, so only this table lets PaletteValues control it.
	 */
	@Override public final                                               int headerDivider() { return PaletteValues.tableBHeaderDivider;                }
	@Override public final                                               int progressTrack() { return PaletteValues.tableBProgressTrack;                }
	@Override public final                                               int badgeText() { return PaletteValues.tableBBadgeText;                }
	@Override public final                                               int cardBackground() { return PaletteValues.tableBCardBackground;                }
	@Override public final                                               int dialogBackground() { return PaletteValues.tableBDialogBackground;                }
	/**
	 * chartPrimary() and the other chart accessors exist only in this class among the tables
	 * shown, so code that calls them can use a ValueTableB but none of the other tables.
	 */
	@Override public final                                               int chartPrimary() { return PaletteValues.tableBChartPrimary;                }
	/**
	 * Although it sits among the chart accessors, scrim() follows the same rule and returns
	 * tableBScrim rather than the literal 0 used by every other table.
	 */
	@Override public final                                               int scrim() { return PaletteValues.tableBScrim;                }
	@Override public final                                               int chartSecondary() { return PaletteValues.tableBChartSecondary;                }
	@Override public final                                               int chartGrid() { return PaletteValues.tableBChartGrid;                }
	@Override public final                                               int chartLabel() { return PaletteValues.tableBChartLabel;                }
	@Override public final                                               int chartAxis() { return PaletteValues.tableBChartAxis;                }
	/**
	 * Last accessor; like the other chart methods it takes its value from a tableBChart field, so
	 * adding a chart color means a new PaletteValues field and a matching line here.
	 */
	@Override public final                                               int chartBackground() { return PaletteValues.tableBChartBackground;               }
	

}
