package app.marker;

import restrict.LibraryGroupAnnotation;

/**
 * Empty marker interface whose only content is the library-group restriction.
 */
@LibraryGroupAnnotation(LibraryGroupAnnotation.LibraryGroup.LIBRARY_GROUP)
public interface LibraryGroupPlaceholder {
}
