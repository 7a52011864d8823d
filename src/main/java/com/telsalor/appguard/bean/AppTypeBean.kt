/*
 * Holds one app category record; getRealName picks its display label.
 */
package com.telsalor.appguard.bean

import androidx.annotation.Keep

@Keep
data class AppTypeBean(
    val id: String?=null,
    val name: String?=null,
    val createdAt: String?=null,
    val updatedAt: String?=null,
    val status: Int?=null,
    val confName: String?=null,
    var appNum:Int=0
) {
    /**
     * 用于控制显示哪个名称
     */
    fun getRealName():String {
        // The label falls back from confName to name to "": confName "" with name "Games" gives
        // "Games", and both null give "".
        return if(confName.isNullOrEmpty()){
            if(name.isNullOrEmpty()){
                ""
            }else{
                name
            }
        }else{
            confName
        }
    }
}
