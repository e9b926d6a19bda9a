/*
 * Wraps account data in two layers: a nested AccountInfo under userinfo, plus top-level token,
 * lock, bonus, invite and membership fields that repeat fields AccountInfo also declares.
 * MemberInfo holds one membership period as start and end date strings and a remaining-day count;
 * it is also the type AccountInfo.member_info refers to. The classes only store values. Nothing
 * shown copies the top-level fields into the nested AccountInfo, so the two copies can differ.
 */
package com.lanrorex.basebiz.account.bean;

import java.io.Serializable;

/**
 * :用于承载重新包装的数据
 */

public class UserInfoData implements Serializable {

    /**
     * 会员信息
     */
    public static class MemberInfo implements Serializable {
        /**
         * Fields are public as well as exposed through getters and setters, so either path reads
         * and writes the same value.
         */
        public String id;
        public String uid;
        /**
         * Dates are kept as raw strings, with no parsing and no check that start_date precedes
         * end_date.
         */
        public String start_date;
        public String end_date;
        public int last_days;

        public String getEnd_date() {
            return end_date;
        }

        public String getId() {
            return id;
        }

        public int getLast_days() {
            return last_days;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getUid() {
            return uid;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLast_days(int last_days) {
            this.last_days = last_days;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

    }

    public MemberInfo member_info;
    /**
     * Accessed as getUserInfo and setUserInfo, whose names differ in case from the field name
     * userinfo.
     */
    private AccountInfo userinfo;
    private String invite_code;
    private String first_login;
    private String login_token;
    private int is_lock;
    private int register_bonus;

    public int is_member;//0：不是  1：是


    public String getFirst_login() {
        return first_login;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getIs_member() {
        return is_member;
    }

    public String getLogin_token() {
        return login_token;
    }

    public MemberInfo getMember_info() {
        return member_info;
    }

    public int getRegister_bonus() {
        return register_bonus;
    }

    public AccountInfo getUserInfo() {
        return userinfo;
    }

    public void setFirst_login(String first_login) {
        this.first_login = first_login;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public void setMember_info(MemberInfo member_info) {
        this.member_info = member_info;
    }

    public void setRegister_bonus(int register_bonus) {
        this.register_bonus = register_bonus;
    }

    public void setUserInfo(AccountInfo userinfo) {
        this.userinfo = userinfo;
    }

}
