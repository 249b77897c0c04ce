/*
 * Gson fills these fields from the data object of the school-auth reply, matching its snake_case
 * keys. Being Serializable, the object can ride in an Intent or Bundle.
 */
package com.brarovia.newyunketang.model.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What a school allows: login_way 1 = WeChat only; open_register / open_password 0 = closed.
 */
public class SchoolAuthInfo implements Serializable {
    @SerializedName("agencyId")
    private long agencyId;
    @SerializedName("agency_token")
    private String agency_token;
    @SerializedName("login_way")
    private int login_way;
    /**
     * If a key is missing from the reply, Gson leaves the int at 0, which reads as closed.
     */
    @SerializedName("open_register")
    private int open_register;
    @SerializedName("open_password")
    private int open_password;

    public long getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgency_token() {
        return agency_token;
    }

    public int getLogin_way() {
        return login_way;
    }

    public int getOpen_register() {
        return open_register;
    }

    public int getOpen_password() {
        return open_password;
    }
}
