package com.brarovia.newyunketang.utils

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brarovia.newyunketang.enums.LessonType
import kotlinx.android.parcel.Parcelize

/**
 * 描述 : 发送学习记录
 */
class StudyRecordUtil {
	/**
	 * One Intent is reused as a template; each send broadcasts a copy, so a record still waiting
	 * for delivery keeps its own extra.
	 */
	private val intent: Intent = Intent("SyncDataService_ACTION_SYNC_STUDY_DATA")

	companion object {
		private var instance: StudyRecordUtil? = null
		@Synchronized
		fun get(): StudyRecordUtil {
			if (instance == null) {
				instance = StudyRecordUtil()
			}
			return instance!!
		}
	}

	/**
	 * 发送学习记录
	 * @param videoId:视频ID
	 * @param watchTime:学习时长
	 * @param lessonType:视频类型
	 * @param realTime:视频真实播放时长
	 * @param context:当前上下文
	 */
	fun sendStudyRecord(videoId: Int, watchTime: Long, lessonType: LessonType, realTime: Long, context: Context) {
		LogUtils.d(
			"我要发了哦videoId:$videoId",
			"LessonType:${lessonType.name}",
			"watchTime:$watchTime",
			"isRecord:${lessonType == LessonType.LESSON_TYPE_RECORD}",
			"isLive:${lessonType == LessonType.LESSON_TYPE_LIVE}"
		)
		// Only record or live lessons with at least 10,000 ms watched and a positive id are sent;
		// anything else is dropped silently.
		if ((lessonType == LessonType.LESSON_TYPE_RECORD || lessonType == LessonType.LESSON_TYPE_LIVE) && watchTime >= 1000 * 10 && videoId > 0) {
			intent.putExtra("SyncDataService_EXTRA_SYNC_STUDY_DATA", StudyRecordInfo(videoId, watchTime, lessonType, realTime))
			// A local broadcast reaches only receivers registered through LocalBroadcastManager in
			// this process.
			LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(intent))
		}
	}

	@Parcelize
	data class StudyRecordInfo(
		var videoId: Int,
		var watchTime: Long,
		var lessonType: LessonType,
		var realTime: Long
	) : Parcelable
}
