// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. A guest package name with the engine user it runs under.
package model;

public class PackageUserPair<P, U> {
    public final P first;
    public final U second;

    public PackageUserPair(P first, U second) {
        this.first = first;
        this.second = second;
    }
}
