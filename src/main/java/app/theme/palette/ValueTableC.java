/*
 * Supplies integer color values for the PaletteSource accessors only, each returning the
 * PaletteValues field named tableC followed by the accessor's name with its first letter
 * capitalized, except overlay and scrim, which return the literal 0. Because the class implements
 * PaletteSource alone and marks every method @Override, each accessor here is one that
 * PaletteSource or a supertype of it declares. It has no menu, tab, header or footer accessors,
 * and it holds no state, so every instance answers the same in any order. ValueTableE mirrors its
 * accessor set.
 */
package app.theme.palette;

import res.ThemeResources.PaletteValues;
import theme.PaletteSource;

/**
 * Final, with final accessors, so these lookups cannot be overridden; a different palette needs a
 * new class rather than a subclass.
 */
public final class ValueTableC implements PaletteSource
{
	/**
	 * Does nothing; the class has no fields, so this instance is interchangeable with one from the
	 * int constructor.
	 */
	public ValueTableC()
	{
	}

	// The argument is not used.
	public ValueTableC(int ignored)
	{
	}
	
	
	/* ==========================================================================================
	   Palette values
	   ======================================================================================= */
	
	@Override public final                                               int background() { return PaletteValues.tableCBackground;        }
	/**
	 * As an example of the naming rule, primary() returns PaletteValues.tableCPrimary; a field
	 * renamed in PaletteValues must be renamed here too or compilation fails.
	 */
	@Override public final                                               int primary() { return PaletteValues.tableCPrimary;        }
	@Override public final                                               int accent() { return PaletteValues.tableCAccent;        }
	@Override public final                                               int textPrimary() { return PaletteValues.tableCTextPrimary;        }
	@Override public final                                               int textHint() { return PaletteValues.tableCTextHint;        }
	@Override public final                                               int divider() { return PaletteValues.tableCDivider;        }
	@Override public final                                               int border() { return PaletteValues.tableCBorder;        }
	@Override public final                                               int highlight() { return PaletteValues.tableCHighlight;       }
	@Override public final                                               int selection() { return PaletteValues.tableCSelection;        }
	@Override public final                                               int icon() { return PaletteValues.tableCIcon;        }
	@Override public final                                               int iconInactive() { return PaletteValues.tableCIconInactive;        }
	/**
	 * Reads no PaletteValues field, so its result cannot be changed through PaletteValues; scrim()
	 * below behaves the same.
	 */
	@Override public final                                               int overlay() { return 0;              }

	/**
	 * Each value is returned unchanged, with no validation or clamping, so the range of every
	 * color comes entirely from PaletteValues.
	 */
	@Override public final                                               int buttonBackground() { return PaletteValues.tableCButtonBackground;        }
	@Override public final                                               int buttonText() { return PaletteValues.tableCButtonText;        }
	@Override public final                                               int buttonPressed() { return PaletteValues.tableCButtonPressed;        }
	@Override public final                                               int link() { return PaletteValues.tableCLink;        }
	@Override public final                                               int linkVisited() { return PaletteValues.tableCLinkVisited;        }
	@Override public final                                               int error() { return PaletteValues.tableCError;        }
	@Override public final                                               int warning() { return PaletteValues.tableCWarning;        }
	@Override public final                                               int success() { return PaletteValues.tableCSuccess;        }
	@Override public final                                               int info() { return PaletteValues.tableCInfo;        }
	@Override public final                                               int toolbar() { return PaletteValues.tableCToolbar;        }

	/**
	 * From here the accessors run in a different order from ValueTableA, but order carries no
	 * meaning, since each is reached by name through PaletteSource.
	 */
	@Override public final                                               int toolbarText() { return PaletteValues.tableCToolbarText;        }
	@Override public final                                               int statusBar() { return PaletteValues.tableCStatusBar;        }
	@Override public final                                               int cardBackground() { return PaletteValues.tableCCardBackground;        }
	@Override public final                                               int inputText() { return PaletteValues.tableCInputText;        }
	@Override public final                                               int navigationBar() { return PaletteValues.tableCNavigationBar;        }
	@Override public final                                               int inputBackground() { return PaletteValues.tableCInputBackground;        }
	@Override public final                                               int shadow() { return PaletteValues.tableCShadow;       }
	@Override public final                                               int surface() { return PaletteValues.tableCSurface;       }
	@Override public final                                               int textSecondary() { return PaletteValues.tableCTextSecondary;       }
	@Override public final                                               int checkbox() { return PaletteValues.tableCCheckbox;        }
	@Override public final                                               int progress() { return PaletteValues.tableCProgress;        }
	@Override public final                                               int switchThumb() { return PaletteValues.tableCSwitchThumb;        }
	@Override public final                                               int switchTrack() { return PaletteValues.tableCSwitchTrack;        }
	@Override public final                                               int secondary() { return PaletteValues.tableCSecondary;       }
	@Override public final                                               int badgeText() { return PaletteValues.tableCBadgeText;        }
	@Override public final                                               int ripple() { return PaletteValues.tableCRipple;        }
	@Override public final                                               int progressTrack() { return PaletteValues.tableCProgressTrack;        }
	@Override public final                                               int hintBackground() { return PaletteValues.tableCHintBackground;        }
	@Override public final                                               int badge() { return PaletteValues.tableCBadge;        }
	@Override public final                                               int dialogBackground() { return PaletteValues.tableCDialogBackground;        }
	/**
	 * Literal 0, like overlay(); these two are the only accessors in this class whose results do
	 * not come from PaletteValues.
	 */
	@Override public final                                               int scrim() { return 0;              }
	/**
	 * Sits after scrim() rather than beside textSecondary(), yet still follows the tableC naming
	 * rule and returns tableCTextDisabled.
	 */
	@Override public final                                               int textDisabled() { return PaletteValues.tableCTextDisabled;       }
	

}
