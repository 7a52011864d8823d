/*
 * Empty marker interface restricted to the library group by RestrictTo.
 */
package app.marker;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryGroupPlaceholder {
}
