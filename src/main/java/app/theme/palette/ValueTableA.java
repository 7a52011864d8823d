/*
 * Supplies one fixed set of integer color values through the PaletteSource and ColorSource
 * accessors, each answering with the PaletteValues field whose name is tableA followed by the
 * accessor's name with its first letter capitalized. The class keeps no state: it has no fields,
 * its constructors do nothing, and every accessor is a single return, so any number of instances,
 * made by either constructor, answer identically in any call order. Three accessors, overlay,
 * headerDivider and scrim, skip PaletteValues and return the literal 0. ValueTableD has the same
 * accessor set and reads tableD fields instead.
 */
package app.theme.palette;

import res.ThemeResources.PaletteValues;
import theme.ColorSource;
import theme.PaletteSource;

/**
 * Declared final, and each accessor is final as well, so a variant palette cannot be made by
 * subclassing; a different table means a new class implementing the same interfaces. Holding both
 * interface types lets one instance be handed to code expecting either, with a method name
 * declared by both answered by the single method here.
 */
public final class ValueTableA implements PaletteSource, ColorSource
{
	/**
	 * Does no work; because the class has no fields, an instance built here is interchangeable
	 * with one from the int constructor.
	 */
	public ValueTableA()
	{
	}

	// The argument is not used.
	public ValueTableA(int ignored)
	{
	}
	
	
	/* ==========================================================================================
	   Palette values
	   ======================================================================================= */
	
	@Override public final                                               int background() { return PaletteValues.tableABackground;  }
	/**
	 * As an example of the naming rule, menuBackground() yields
	 * PaletteValues.tableAMenuBackground. If a field in PaletteValues is renamed, the matching
	 * line here must be edited too, and a mismatch shows up as a compile error rather than a wrong
	 * color at run time.
	 */
	@Override public final                                               int menuBackground() { return PaletteValues.tableAMenuBackground;  }
	@Override public final                                               int primary() { return PaletteValues.tableAPrimary;  }
	@Override public final                                               int accent() { return PaletteValues.tableAAccent;  }
	@Override public final                                               int textPrimary() { return PaletteValues.tableATextPrimary;  }
	@Override public final                                               int textHint() { return PaletteValues.tableATextHint;  }
	@Override public final                                               int divider() { return PaletteValues.tableADivider;  }
	@Override public final                                               int border() { return PaletteValues.tableABorder;  }
	@Override public final                                               int highlight() { return PaletteValues.tableAHighlight;  }
	@Override public final                                               int selection() { return PaletteValues.tableASelection;  }
	@Override public final                                               int tabText() { return PaletteValues.tableATabText;  }
	@Override public final                                               int icon() { return PaletteValues.tableAIcon;  }
	@Override public final                                               int iconInactive() { return PaletteValues.tableAIconInactive;  }
	@Override public final                                               int tabIndicator() { return PaletteValues.tableATabIndicator;  }
	/**
	 * No PaletteValues field is consulted, so the result is 0 whatever the resource class holds;
	 * giving overlay a resource value means replacing the literal, and the same applies to
	 * headerDivider() and scrim() below.
	 */
	@Override public final                                               int overlay() { return 0;        }
	
	/**
	 * No accessor checks or adjusts its value: the int passes through unchanged, so any range or
	 * encoding rule for colors is whatever PaletteValues already holds.
	 */
	@Override public final                                               int buttonBackground() { return PaletteValues.tableAButtonBackground;  }
	@Override public final                                               int buttonText() { return PaletteValues.tableAButtonText;  }
	@Override public final                                               int buttonPressed() { return PaletteValues.tableAButtonPressed;  }
	@Override public final                                               int link() { return PaletteValues.tableALink;  }
	@Override public final                                               int linkVisited() { return PaletteValues.tableALinkVisited;  }
	@Override public final                                               int error() { return PaletteValues.tableAError;  }
	@Override public final                                               int warning() { return PaletteValues.tableAWarning;  }
	@Override public final                                               int success() { return PaletteValues.tableASuccess;  }
	@Override public final                                               int info() { return PaletteValues.tableAInfo;  }
	@Override public final                                               int toolbar() { return PaletteValues.tableAToolbar;  }
	
	@Override public final                                               int headerBackground() { return PaletteValues.tableAHeaderBackground;  }
	@Override public final                                               int footerBackground() { return PaletteValues.tableAFooterBackground;  }
	@Override public final                                               int tabSelected() { return PaletteValues.tableATabSelected;  }
	@Override public final                                               int badge() { return PaletteValues.tableABadge;  }
	@Override public final                                               int statusBar() { return PaletteValues.tableAStatusBar;  }
	@Override public final                                               int inputBackground() { return PaletteValues.tableAInputBackground;  }
	@Override public final                                               int toolbarText() { return PaletteValues.tableAToolbarText;  }
	@Override public final                                               int shadow() { return PaletteValues.tableAShadow;  }
	@Override public final                                               int textDisabled() { return PaletteValues.tableATextDisabled;  }
	@Override public final                                               int textSecondary() { return PaletteValues.tableATextSecondary;  }
	@Override public final                                               int progress() { return PaletteValues.tableAProgress;  }
	@Override public final                                               int hintBackground() { return PaletteValues.tableAHintBackground;  }
	@Override public final                                               int switchThumb() { return PaletteValues.tableASwitchThumb;  }
	@Override public final                                               int switchTrack() { return PaletteValues.tableASwitchTrack;  }
	@Override public final                                               int navigationBar() { return PaletteValues.tableANavigationBar;  }
	/**
	 * Blank lines only split the list for reading; the order carries no meaning, since callers
	 * reach each value by name through the interfaces.
	 */
	@Override public final                                               int surface() { return PaletteValues.tableASurface;  }
	@Override public final                                               int menuSelected() { return PaletteValues.tableAMenuSelected;  }
	@Override public final                                               int ripple() { return PaletteValues.tableARipple;  }
	@Override public final                                               int menuText() { return PaletteValues.tableAMenuText;  }
	@Override public final                                               int inputText() { return PaletteValues.tableAInputText;  }
	@Override public final                                               int tabBackground() { return PaletteValues.tableATabBackground;  }
	@Override public final                                               int checkbox() { return PaletteValues.tableACheckbox;  }
	@Override public final                                               int secondary() { return PaletteValues.tableASecondary;  }
	@Override public final                                               int headerText() { return PaletteValues.tableAHeaderText;  }
	@Override public final                                               int footerText() { return PaletteValues.tableAFooterText;  }
	/**
	 * Unlike its neighbours headerBackground() and headerText(), this accessor reads no
	 * PaletteValues field, so editing PaletteValues cannot change it.
	 */
	@Override public final                                               int headerDivider() { return 0;        }
	@Override public final                                               int progressTrack() { return PaletteValues.tableAProgressTrack;  }
	@Override public final                                               int badgeText() { return PaletteValues.tableABadgeText;  }
	@Override public final                                               int cardBackground() { return PaletteValues.tableACardBackground;  }
	@Override public final                                               int dialogBackground() { return PaletteValues.tableADialogBackground;  }
	/**
	 * Last accessor, also a literal 0; together with overlay() and headerDivider() it forms the
	 * set of values here that no PaletteValues field controls.
	 */
	@Override public final                                               int scrim() { return 0;        }
	

}
