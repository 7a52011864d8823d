package ad

/**
 * The data of one ad: its type ("1" splash, "2" dialog, "3" banner) and the platform that serves it.
 */
abstract class AdBase(val adType: String, val platform: String) {
    abstract fun getName(): String
    abstract fun getId(): String
    abstract fun getActionType(): String
}
