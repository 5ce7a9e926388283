/*
 * Carries one company's location, id, name and manager phone, plus a selection flag, and moves
 * them between Android components as a Parcelable. writeToParcel writes five fields in a fixed
 * order, and both the Parcel constructor (reached through CREATOR) and readFromParcel read them
 * back in that same order. The selection flag is not written, so a copy rebuilt from a parcel
 * starts unselected.
 */
package com.hb712.huanguantong.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyData implements Parcelable {
    /**
     * 经度
     **/
    private Double longitude;
    /**
     * 纬度
     **/
    private Double latitude;
    /**
     * 公司ID
     **/
    private String companyId = "";
    /**
     * 公司名称
     **/
    private String companyName = "";
    /**
     * 公司管理员电话
     **/
    private String managerPhone = "";
    /**
     * 是否已经被选中了；
     **/
    private boolean isSelected = false;

    /**
     * Leaves id, name and phone as empty strings and both coordinates null until setters fill
     * them.
     */
    public CompanyData() {
    }

    /**
     * Coordinates are boxed Double so a missing value can stay null; writeValue and readValue
     * carry that null through the parcel.
     */
    public CompanyData(String name, String id, Double longitude, Double latitude, String mPhone) {
        this.companyName = name;
        this.companyId = id;
        this.longitude = longitude;
        this.latitude = latitude;
        this.managerPhone = mPhone;

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: coordinates as values, then id, name and phone as
        // strings; any field added or moved must change both read paths to match.
        dest.writeValue(this.longitude);
        dest.writeValue(this.latitude);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.managerPhone);
    }

    /**
     * Refills an existing object with the same read sequence as the Parcel constructor, leaving
     * isSelected unchanged.
     */
    public void readFromParcel(Parcel source) {
        this.longitude = (Double) source.readValue(Double.class.getClassLoader());
        this.latitude = (Double) source.readValue(Double.class.getClassLoader());
        this.companyId = source.readString();
        this.companyName = source.readString();
        this.managerPhone = source.readString();
    }

    protected CompanyData(Parcel in) {
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.managerPhone = in.readString();
    }

    public static final Parcelable.Creator<CompanyData> CREATOR = new Parcelable.Creator<CompanyData>() {
        @Override
        public CompanyData createFromParcel(Parcel source) {
            return new CompanyData(source);
        }

        @Override
        public CompanyData[] newArray(int size) {
            return new CompanyData[size];
        }
    };
}
