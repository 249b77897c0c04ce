/*
 * Captures the current activity window as an RGB_565 bitmap and can write it as a JPEG into the
 * app's external Pictures directory. One shared instance is obtained through get(). screenShot
 * calls saveBitmap when save is true but returns only the bitmap, so a caller that needs the saved
 * path must call saveBitmap itself.
 */
package com.brarovia.newyunketang.utils

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import androidx.core.view.drawToBitmap
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 描述 : 截屏，作用是生成截图，
 *
 */
class ScreenshotUtil {
	companion object {
		private var instance: ScreenshotUtil? = null
		/**
		 * Creates the instance on the first call and returns that same object afterwards.
		 */
		fun get(): ScreenshotUtil {
			if (instance == null) {
				instance = ScreenshotUtil()
			}
			return instance!!
		}
	}
	/**
	 * 功能:获取全屏截图
	 * @param activity 当前界面的activity
	 * @param save 是否保存图片
	 * @return 返回图Bitmap
	 */
	@JvmOverloads
	fun screenShot(activity: Activity, save: Boolean = false): Bitmap? {
		//获取窗口截图
		val view: View = activity.window.decorView
		// drawToBitmap throws if the decor view has not been laid out yet.
		val bitmap = view.drawToBitmap(Bitmap.Config.RGB_565)
		if (save) {
			saveBitmap(bitmap)
		}
		return bitmap
	}

	/**
	 * 功能：保存截图到应用外部图片目录下
	 * @param bitmap 截图的bitmap
	 * @return 保存的路径
	 */
	fun saveBitmap(bitmap: Bitmap): String {
		try {
			val dir: String = Utils.getApp().applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absoluteFile.toString()
			// The millisecond timestamp gives each capture its own file name unless two saves
			// happen in the same millisecond.
			val fileName = "screenshot_${System.currentTimeMillis()}.jpg"
			val screenshot = File(dir, fileName)
			if (!File(screenshot.parent).exists()) {
				File(screenshot.parent).mkdirs()
			}
			val fstream = FileOutputStream(screenshot)
			val os = BufferedOutputStream(fstream)
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
			os.flush()
			os.close()
			fstream.flush()
			fstream.close()
			return screenshot.path
		} catch (e: Exception) {
			e.printStackTrace()
		}
		// Any exception while resolving, creating or writing the file is printed, and an empty
		// string is returned instead of a path.
		return ""
	}
}
