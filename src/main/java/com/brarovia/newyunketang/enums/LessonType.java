/*
 * Maps lesson kinds to their string codes and to 1-based numbers. Both parse methods return null
 * for anything they do not match.
 */
package com.brarovia.newyunketang.enums;

/**
 * 记录课程类型
 */

public enum  LessonType  {
    LESSON_TYPE_RECORD("video"),    //录播视频
    LESSON_TYPE_LIVE("live"),//直播视频
    LESSON_TYPE_QUESTION_BANK("questionBank"),  //题库
    LESSON_TYPE_CLASS("classVideo"); //课程中心

    public String getLessonType() {
        return lessonType;
    }

    private final String lessonType;

    LessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    /**
     * Exact, case-sensitive match against each code. A null type matches nothing and yields null,
     * since equals is called on the constant's string.
     */
    public static LessonType parseLessonType(String type) {
        if (LESSON_TYPE_RECORD.lessonType.equals(type)) {
            return LESSON_TYPE_RECORD;
        } else if (LESSON_TYPE_LIVE.lessonType.equals(type)) {
            return LESSON_TYPE_LIVE;
        } else if (LESSON_TYPE_CLASS.lessonType.equals(type)) {
            return LESSON_TYPE_CLASS;
        } else if (LESSON_TYPE_QUESTION_BANK.lessonType.equals(type)) {
            return LESSON_TYPE_QUESTION_BANK;
        }
        return null;
    }

    /**
     * Compares t-1 with declaration order, so 1 is RECORD, 2 LIVE, 3 QUESTION_BANK and 4 CLASS; 0,
     * negatives and anything above 4 give null. Reordering the constants changes this mapping.
     */
    public static LessonType parseLessonType(int t) {
        LessonType lessonType = null;
        if (LessonType.LESSON_TYPE_RECORD.ordinal() == t-1) {
            lessonType = LessonType.LESSON_TYPE_RECORD;
        } else if (LessonType.LESSON_TYPE_LIVE.ordinal() == t-1) {
            lessonType = LessonType.LESSON_TYPE_LIVE;
        } else if (LessonType.LESSON_TYPE_CLASS.ordinal() == t-1) {
            lessonType = LessonType.LESSON_TYPE_CLASS;
        } else if (LessonType.LESSON_TYPE_QUESTION_BANK.ordinal() == t-1) {
            lessonType = LessonType.LESSON_TYPE_QUESTION_BANK;
        }
        return lessonType;

    }

}
