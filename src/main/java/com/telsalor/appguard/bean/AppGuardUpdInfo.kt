/*
 * Holds update-record fields as nullable mutable properties that all default to null, so any
 * subset can be set; one method turns the text version code into a Long.
 */
package com.telsalor.appguard.bean

data class AppGuardUpdInfo(
  var id: String? = null,
  var appId:String? = null,
  var status:String? = null,
  var appVersion:String? = null,
  var appVersionCode:String? = null,
  var apkUrl:String? = null,
  var createdAt: Long? = null,
  var updatedAt: Long? = null,
  var remark:String? = null,
  var hashSign:String? = null,
  var isForce: Int? = null,
  var isProxy: Int? = null,
  var packName:String? = null,
  var appName:String? = null,
  var logoUrl:String? = null,
  var shortcut:Int? = null
) {
    // Parses appVersionCode; null when it is missing or not a number.
    fun getAppVersionCodeLong():Long? {
        return try {
            return appVersionCode?.toLong()
        }catch (e : Exception) {
            // Text such as "1.2" or "abc" makes toLong throw and lands here.
            null
        }
    }

}
