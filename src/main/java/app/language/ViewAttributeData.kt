package app.language

/**
 * The resource ids a view was given (text, hint, colours, background, image, shape colours), kept
 * under [key] so that a language or theme switch can apply them again.
 */
class ViewAttributeData(val key: String) {
    var textResId: Int? = null
    var textArgs: List<String> = emptyList()
    var hintResId: Int? = null
    var hintArgs: List<String> = emptyList()
    var textColor: Int? = null
    var textColorHint: Int? = null
    var backgroundResId: Int? = null
    var srcResId: Int? = null
    var shapeSolidColor: Int? = null
    var shapeSolidGradientStartColor: Int? = null
    var shapeSolidGradientCenterColor: Int? = null
    var shapeSolidGradientEndColor: Int? = null
    var shapeStrokeColor: Int? = null
    var shapeStrokeGradientStartColor: Int? = null
    var shapeStrokeGradientCenterColor: Int? = null
    var shapeStrokeGradientColor: Int? = null
}
