/*
 * Supplies a fixed set of integer color values through the PaletteSource and ColorSource
 * accessors, each returning the PaletteValues field named tableD followed by the accessor's name
 * with its first letter capitalized. It has exactly the accessor set of ValueTableA and returns
 * the literal 0 for the same three, overlay, headerDivider and scrim, so the two tables differ
 * only in which PaletteValues fields they read. No fields, no constructor work and single-return
 * methods mean every instance gives the same answers in any call order.
 */
package app.theme.palette;

import res.ThemeResources.PaletteValues;
import theme.ColorSource;
import theme.PaletteSource;

/**
 * Final, with final accessors, so these lookups cannot be overridden; implementing both interfaces
 * lets one instance serve code that expects either type.
 */
public final class ValueTableD implements PaletteSource, ColorSource
{
	/**
	 * Does nothing; since no state exists, an instance from here matches one from the int
	 * constructor.
	 */
	public ValueTableD()
	{
	}

	// The argument is not used.
	public ValueTableD(int ignored)
	{
	}
	
	
	/* ==========================================================================================
	   Palette values
	   ======================================================================================= */
	
	@Override public final                                               int background() { return PaletteValues.tableDBackground;        }
	/**
	 * As an example of the naming rule, menuBackground() returns
	 * PaletteValues.tableDMenuBackground; a field missing from PaletteValues shows up as a compile
	 * error on its line rather than as a wrong color at run time.
	 */
	@Override public final                                               int menuBackground() { return PaletteValues.tableDMenuBackground;        }
	@Override public final                                               int primary() { return PaletteValues.tableDPrimary;        }
	@Override public final                                               int accent() { return PaletteValues.tableDAccent;        }
	@Override public final                                               int textPrimary() { return PaletteValues.tableDTextPrimary;        }
	@Override public final                                               int textHint() { return PaletteValues.tableDTextHint;        }
	@Override public final                                               int divider() { return PaletteValues.tableDDivider;        }
	@Override public final                                               int border() { return PaletteValues.tableDBorder;        }
	@Override public final                                               int highlight() { return PaletteValues.tableDHighlight;       }
	@Override public final                                               int selection() { return PaletteValues.tableDSelection;        }
	@Override public final                                               int tabText() { return PaletteValues.tableDTabText;        }
	@Override public final                                               int icon() { return PaletteValues.tableDIcon;        }
	@Override public final                                               int iconInactive() { return PaletteValues.tableDIconInactive;        }
	@Override public final                                               int tabIndicator() { return PaletteValues.tableDTabIndicator;        }
	/**
	 * Reads no PaletteValues field, so changing PaletteValues leaves this result at 0;
	 * headerDivider() and scrim() below do the same.
	 */
	@Override public final                                               int overlay() { return 0;              }

	/**
	 * No accessor checks or alters its int; whatever PaletteValues holds is returned as is, so the
	 * encoding and range of each color are set there.
	 */
	@Override public final                                               int buttonBackground() { return PaletteValues.tableDButtonBackground;        }
	@Override public final                                               int buttonText() { return PaletteValues.tableDButtonText;        }
	@Override public final                                               int buttonPressed() { return PaletteValues.tableDButtonPressed;        }
	@Override public final                                               int link() { return PaletteValues.tableDLink;        }
	@Override public final                                               int linkVisited() { return PaletteValues.tableDLinkVisited;        }
	@Override public final                                               int error() { return PaletteValues.tableDError;        }
	@Override public final                                               int warning() { return PaletteValues.tableDWarning;        }
	@Override public final                                               int success() { return PaletteValues.tableDSuccess;        }
	@Override public final                                               int info() { return PaletteValues.tableDInfo;        }
	@Override public final                                               int toolbar() { return PaletteValues.tableDToolbar;        }

	@Override public final                                               int headerBackground() { return PaletteValues.tableDHeaderBackground;        }
	@Override public final                                               int footerBackground() { return PaletteValues.tableDFooterBackground;        }
	@Override public final                                               int tabSelected() { return PaletteValues.tableDTabSelected;        }
	@Override public final                                               int badge() { return PaletteValues.tableDBadge;        }
	@Override public final                                               int statusBar() { return PaletteValues.tableDStatusBar;        }
	@Override public final                                               int inputBackground() { return PaletteValues.tableDInputBackground;        }
	@Override public final                                               int toolbarText() { return PaletteValues.tableDToolbarText;        }
	@Override public final                                               int shadow() { return PaletteValues.tableDShadow;       }
	/**
	 * textDisabled() and textSecondary() sit after shadow() rather than beside textPrimary();
	 * their values still follow the tableD naming rule.
	 */
	@Override public final                                               int textDisabled() { return PaletteValues.tableDTextDisabled;       }
	@Override public final                                               int textSecondary() { return PaletteValues.tableDTextSecondary;       }
	@Override public final                                               int progress() { return PaletteValues.tableDProgress;        }
	@Override public final                                               int hintBackground() { return PaletteValues.tableDHintBackground;        }
	@Override public final                                               int switchThumb() { return PaletteValues.tableDSwitchThumb;        }
	@Override public final                                               int switchTrack() { return PaletteValues.tableDSwitchTrack;        }
	/**
	 * Blank lines only split the list for reading; order has no effect, since callers reach each
	 * value by name through the interfaces.
	 */
	@Override public final                                               int navigationBar() { return PaletteValues.tableDNavigationBar;        }
	@Override public final                                               int surface() { return PaletteValues.tableDSurface;       }
	@Override public final                                               int menuSelected() { return PaletteValues.tableDMenuSelected;       }
	@Override public final                                               int ripple() { return PaletteValues.tableDRipple;        }
	@Override public final                                               int menuText() { return PaletteValues.tableDMenuText;       }
	@Override public final                                               int inputText() { return PaletteValues.tableDInputText;        }
	@Override public final                                               int tabBackground() { return PaletteValues.tableDTabBackground;       }
	/**
	 * Each call only returns a value and changes nothing, so repeated calls give the same result
	 * as long as the PaletteValues field does.
	 */
	@Override public final                                               int checkbox() { return PaletteValues.tableDCheckbox;        }
	@Override public final                                               int secondary() { return PaletteValues.tableDSecondary;       }
	@Override public final                                               int headerText() { return PaletteValues.tableDHeaderText;        }
	@Override public final                                               int footerText() { return PaletteValues.tableDFooterText;        }
	/**
	 * The neighbouring headerText() and footerText() read tableD fields, but this one is a literal
	 * 0; ValueTableB is the only table shown that gives this accessor a PaletteValues field.
	 */
	@Override public final                                               int headerDivider() { return 0;              }
	@Override public final                                               int progressTrack() { return PaletteValues.tableDProgressTrack;        }
	@Override public final                                               int badgeText() { return PaletteValues.tableDBadgeText;        }
	@Override public final                                               int cardBackground() { return PaletteValues.tableDCardBackground;        }
	@Override public final                                               int dialogBackground() { return PaletteValues.tableDDialogBackground;        }
	/**
	 * Last accessor, also 0; with overlay() and headerDivider() it makes up the three values here
	 * that PaletteValues cannot change.
	 */
	@Override public final                                               int scrim() { return 0;              }
	

}
