// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. A launcher badge a guest app sets.
package com.telsalor.appguard.remote;

public class BadgerInfo {
    public String packageName;
    public int badgerCount;
    public String className;
}
