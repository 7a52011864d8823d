/*
 * Pairs a proxy ip and port, both kept as text, with a result code.
 */
package com.telsalor.appguard.bean

data class AppGuardNetProxy(val ip:String,val port:String,val resultCode:Int)
