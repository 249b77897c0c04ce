package com.brarovia.newyunketang.model.dto

/**
 * The user as handed to web pages through the JavaScript bridge.
 */
data class NativeUserInfo(
    val userface: String?,
    val uid: Long?,
    val oauth_token_secret: String?,
    val oauth_token: String?,
    val uname: String?,
    val msg: String?,
    val schoolId: Int?,
    val mac: String?
)
