/*
 * Holds the member and permanent-member flags of a VIP info answer; each stays false until its
 * setter runs.
 */
package com.lorvaria.cleaner.data;

/**
 * 个人会员信息（服务器应答）
 */
public class VipBean {

    private boolean member;
    private boolean permanentMember;

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public boolean getPermanentMember() {
        return permanentMember;
    }

    public void setPermanentMember(boolean permanentMember) {
        this.permanentMember = permanentMember;
    }
}
