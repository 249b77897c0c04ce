/*
 * greenDAO entity and Gson model for a school's profile: id, name, logo and intro. The
 * SerializedName keys give the JSON names, and agencyId is also the table's primary key, so two
 * records with the same id share one row.
 */
package com.brarovia.newyunketang.local.table;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class AboutSchoolInfo {
    /**
     * Boxed Long, so an instance can exist with no id until one is set or parsed.
     */
    @Id
    @SerializedName("agencyId")
    private Long agencyId;
    @SerializedName("agency_name")
    private String agency_name;
    @SerializedName("agency_logo")
    private String agency_logo;
    @SerializedName("agency_intro")
    private String agency_intro;

    /**
     * Takes all four fields in declaration order, id first.
     */
    public AboutSchoolInfo(Long agencyId, String agency_name, String agency_logo,
            String agency_intro) {
        this.agencyId = agencyId;
        this.agency_name = agency_name;
        this.agency_logo = agency_logo;
        this.agency_intro = agency_intro;
    }

    public AboutSchoolInfo() {
    }

    public Long getAgencyId() {
        return this.agencyId;
    }

    public void setAgencyId(Long agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgency_name() {
        return this.agency_name;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public String getAgency_logo() {
        return this.agency_logo;
    }

    public void setAgency_logo(String agency_logo) {
        this.agency_logo = agency_logo;
    }

    public String getAgency_intro() {
        return this.agency_intro;
    }

    public void setAgency_intro(String agency_intro) {
        this.agency_intro = agency_intro;
    }

}
