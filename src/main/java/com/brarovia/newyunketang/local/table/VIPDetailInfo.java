/*
 * Holds a user's VIP flag and expiry time, parsed from the JSON keys is_vip and expire_time and
 * persisted in VIPDETAIL_INFO. userId is the row key, and it is the value
 * UserInfo.getVipDetailInfo looks up, so it must equal the owning user's uid.
 */
package com.brarovia.newyunketang.local.table;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VIPDetailInfo {
    /**
     * Carries no JSON name mapping. It has to be set to the owner's uid before insert; otherwise
     * the DAO assigns a fresh rowid that no UserInfo points to.
     */
    @Id
    private Long userId;
    @SerializedName("is_vip")
    private int isVip;
    @SerializedName("expire_time")
    private long expireTime;

    public VIPDetailInfo(Long userId, int isVip, long expireTime) {
        this.userId = userId;
        this.isVip = isVip;
        this.expireTime = expireTime;
    }

    public VIPDetailInfo() {
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getIsVip() {
        return this.isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

}
