package status

/**
 * Where an app stands between download and install, as the app rows show it.
 */
enum class AppLoadStatus {
    NoStarted, Loading, Installing, Installed, LoadFail, WaitingLoading
}
