/*
 * Supplies integer color values for the PaletteSource accessors only, each returning the
 * PaletteValues field named tableE followed by the accessor's name with its first letter
 * capitalized, except overlay and scrim, which return the literal 0. Its accessor set and order
 * match ValueTableC, so the two differ only in the PaletteValues fields they read. Since it
 * implements PaletteSource alone and every method is marked @Override, each accessor is one that
 * PaletteSource or a supertype of it declares. With no fields and empty constructors, every
 * instance answers the same in any order.
 */
package app.theme.palette;

import res.ThemeResources.PaletteValues;
import theme.PaletteSource;

/**
 * Final, with final accessors, so none of these lookups can be overridden; another palette means
 * another class.
 */
public final class ValueTableE implements PaletteSource
{
	/**
	 * Does nothing; no fields exist, so instances from either constructor are interchangeable.
	 */
	public ValueTableE()
	{
	}

	// The argument is not used.
	public ValueTableE(int ignored)
	{
	}
	
	
	/* ==========================================================================================
	   Palette values
	   ======================================================================================= */
	
	@Override public final                                               int background() { return PaletteValues.tableEBackground;        }
	/**
	 * As an example of the naming rule, primary() returns PaletteValues.tableEPrimary; a field
	 * absent from PaletteValues is a compile error on its line.
	 */
	@Override public final                                               int primary() { return PaletteValues.tableEPrimary;        }
	@Override public final                                               int accent() { return PaletteValues.tableEAccent;        }
	@Override public final                                               int textPrimary() { return PaletteValues.tableETextPrimary;        }
	@Override public final                                               int textHint() { return PaletteValues.tableETextHint;        }
	@Override public final                                               int divider() { return PaletteValues.tableEDivider;        }
	@Override public final                                               int border() { return PaletteValues.tableEBorder;        }
	@Override public final                                               int highlight() { return PaletteValues.tableEHighlight;       }
	@Override public final                                               int selection() { return PaletteValues.tableESelection;        }
	@Override public final                                               int icon() { return PaletteValues.tableEIcon;        }
	@Override public final                                               int iconInactive() { return PaletteValues.tableEIconInactive;        }
	/**
	 * Reads no PaletteValues field, so its result stays 0 whatever PaletteValues holds; scrim()
	 * below is the other such case.
	 */
	@Override public final                                               int overlay() { return 0;              }

	/**
	 * Values are passed through with no validation or clamping, so each color's range and encoding
	 * come entirely from PaletteValues.
	 */
	@Override public final                                               int buttonBackground() { return PaletteValues.tableEButtonBackground;        }
	@Override public final                                               int buttonText() { return PaletteValues.tableEButtonText;        }
	@Override public final                                               int buttonPressed() { return PaletteValues.tableEButtonPressed;        }
	@Override public final                                               int link() { return PaletteValues.tableELink;        }
	@Override public final                                               int linkVisited() { return PaletteValues.tableELinkVisited;        }
	@Override public final                                               int error() { return PaletteValues.tableEError;        }
	@Override public final                                               int warning() { return PaletteValues.tableEWarning;        }
	@Override public final                                               int success() { return PaletteValues.tableESuccess;        }
	@Override public final                                               int info() { return PaletteValues.tableEInfo;        }
	@Override public final                                               int toolbar() { return PaletteValues.tableEToolbar;        }

	/**
	 * Order from here differs from ValueTableA's but has no effect, because callers reach each
	 * value by name through PaletteSource.
	 */
	@Override public final                                               int toolbarText() { return PaletteValues.tableEToolbarText;        }
	@Override public final                                               int statusBar() { return PaletteValues.tableEStatusBar;        }
	@Override public final                                               int cardBackground() { return PaletteValues.tableECardBackground;        }
	@Override public final                                               int inputText() { return PaletteValues.tableEInputText;        }
	@Override public final                                               int navigationBar() { return PaletteValues.tableENavigationBar;        }
	@Override public final                                               int inputBackground() { return PaletteValues.tableEInputBackground;        }
	@Override public final                                               int shadow() { return PaletteValues.tableEShadow;       }
	@Override public final                                               int surface() { return PaletteValues.tableESurface;       }
	@Override public final                                               int textSecondary() { return PaletteValues.tableETextSecondary;       }
	@Override public final                                               int checkbox() { return PaletteValues.tableECheckbox;        }
	@Override public final                                               int progress() { return PaletteValues.tableEProgress;        }
	@Override public final                                               int switchThumb() { return PaletteValues.tableESwitchThumb;        }
	@Override public final                                               int switchTrack() { return PaletteValues.tableESwitchTrack;        }
	@Override public final                                               int secondary() { return PaletteValues.tableESecondary;       }
	@Override public final                                               int badgeText() { return PaletteValues.tableEBadgeText;        }
	@Override public final                                               int ripple() { return PaletteValues.tableERipple;        }
	@Override public final                                               int progressTrack() { return PaletteValues.tableEProgressTrack;        }
	@Override public final                                               int hintBackground() { return PaletteValues.tableEHintBackground;        }
	@Override public final                                               int badge() { return PaletteValues.tableEBadge;        }
	@Override public final                                               int dialogBackground() { return PaletteValues.tableEDialogBackground;        }
	/**
	 * Literal 0, like overlay(); these are the only two accessors in this class not backed by a
	 * PaletteValues field.
	 */
	@Override public final                                               int scrim() { return 0;              }
	/**
	 * Comes after scrim() instead of sitting beside textSecondary(), yet still returns
	 * tableETextDisabled under the same naming rule.
	 */
	@Override public final                                               int textDisabled() { return PaletteValues.tableETextDisabled;       }
	

}
