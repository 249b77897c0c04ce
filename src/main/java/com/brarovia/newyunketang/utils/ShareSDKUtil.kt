/*
 * Initialises the Mob share SDK with its app key and secret, then registers developer settings for
 * Sina Weibo, QQ and QZone. Each platform gets its own map, passed to ShareSDK.setPlatformDevInfo
 * under that platform's NAME, with sharing through the installed client turned on and the platform
 * enabled.
 */
package com.brarovia.newyunketang.utils

import android.content.Context
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import com.mob.MobSDK
import java.util.HashMap

class ShareSDKUtil {
	companion object {
		fun initShareSDK(context: Context) {
			MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET")
			initSinaWeibo()
			initQQ()
			initQZone()
		}

		private fun initSinaWeibo() {
			val map = HashMap<String, Any>()
			map["AppKey"] = ""
			map["AppSecret"] = ""
			// Sina Weibo is the only one of the three platforms that also sets a RedirectUrl.
			map["RedirectUrl"] = "http://www.sharesdk.cn"
			map["ShareByAppClient"] = true
			map["Enable"] = true
			ShareSDK.setPlatformDevInfo(SinaWeibo.NAME, map)
		}

		private fun initQQ() {
			val map = HashMap<String, Any>()
			map["AppId"] = ""
			map["AppKey"] = ""
			map["ShareByAppClient"] = true
			map["Enable"] = true
			ShareSDK.setPlatformDevInfo(QQ.NAME, map)
		}

		private fun initQZone() {
			val map = HashMap<String, Any>()
			map["AppId"] = ""
			map["AppKey"] = ""
			map["ShareByAppClient"] = true
			map["Enable"] = true
			ShareSDK.setPlatformDevInfo(QZone.NAME, map)
		}

	}
}
