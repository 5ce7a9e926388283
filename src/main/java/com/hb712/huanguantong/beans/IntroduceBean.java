/*
 * Pairs a display name, an info text and a uses text with an int picture value; all four come from
 * the constructor and have setters, and there is no no-argument constructor.
 */
package com.hb712.huanguantong.beans;

public class IntroduceBean {
    private String introduceInfo;
    private String name;
    private String introduceUses;
    private  int  pic;

    /**
     * Parameter order is name, info, uses, pic, which differs from the field order, so positional
     * calls must follow this signature.
     */
    public IntroduceBean(String name,String introduceInfo,String introduceUses,int pic) {
        this.introduceInfo = introduceInfo;
        this.name = name;
        this.introduceUses = introduceUses;
        this.pic = pic;

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduceInfo() {
        return introduceInfo;
    }

    public void setIntroduceInfo(String introduceInfo) {
        this.introduceInfo = introduceInfo;
    }

    public String getIntroduceUses() {
        return introduceUses;
    }

    public void setIntroduceUses(String introduceUses) {
        this.introduceUses = introduceUses;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
