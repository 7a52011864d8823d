// Stand-in for autodsl's annotations (com.faendir.kotlin.autodsl, not served by Maven Central): only
// the members this app calls.
package com.faendir.kotlin.autodsl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface DslInspect {
}
