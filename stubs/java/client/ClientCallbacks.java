// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. Guest-process callbacks the engine runs on request.
package client;

public final class ClientCallbacks {
    private static Runnable finishActivities;

    private ClientCallbacks() {
    }

    /** Run when the engine asks this guest process to finish all its activities. */
    public static synchronized void registerFinishActivities(Runnable callback) {
        finishActivities = callback;
    }
}
