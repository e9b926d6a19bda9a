/*
 * Models a user account: identifiers, login token, membership state and a list of third-party
 * platform entries, each typed by a numeric user_type string. Nickname and avatar are derived from
 * that list rather than stored. getNickName takes the entry chosen by getPriorityPlatFormInfo,
 * which searches WeChat, then QQ, then phone, then visitor types through findPlatformInfo and
 * caches the first hit in a transient field. getAvatar looks only at the WeChat entry. Every
 * lookup parses user_type with Integer.parseInt, so a null or non-numeric type in a scanned entry
 * throws NumberFormatException.
 */
package com.lanrorex.basebiz.account.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;
import java.util.List;

/**
 * :user data model
 */

public class AccountInfo implements Serializable {
    private String uid;
    private String id;
    private String mobile;
    private String open_id;

    public UserInfoData.MemberInfo member_info;
    public int is_member;//0：不是  1：是

    private String union_id;
    private long create_time;
    private String first_login;
    private String invite_code;
    private int is_lock;
    private String login_token;
    private int register_bonus;

    /**
     * Third-party platform entries; may be null or empty, which every lookup below treats as no
     * match.
     */
    private List<PlatformInfoBean> info;

    /**
     * 第三方平台信息
     */
    public static class PlatformInfoBean implements Serializable {
        private String sex;
        private String user_type;
        private String figure_url;
        private String nickname;
        private String account_name;
        private String create_time;

        public String getAccount_name() {
            return account_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFigure_url() {
            return figure_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        /**
         * Parses user_type on each call: "7" gives 7, while null or a value like "wx" throws
         * NumberFormatException instead of returning a default.
         */
        public int getUserTypeInt() {
            return Integer.parseInt(user_type);
        }

        public String getUser_type() {
            return user_type;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setFigure_url(String figure_url) {
            this.figure_url = figure_url;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    /**
     * Values compared against PlatformInfoBean.getUserTypeInt(); getPriorityPlatFormInfo tries
     * them in the order 7, 3, 1, 0, not in numeric order.
     */
    public static final int TYPE_PHONE = 1; //手机用户
    public static final int TYPE_QQ = 3; //QQ登录
    public static final int TYPE_WEI_XIN = 7; //微信登录
    public static final int TYPE_VISITOR = 0;//游客登录，没有登录过

    public static final int SEX_UNKNOWN = 0;
    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Only is_member == 1 counts; 0 and any other number, such as 2, give false.
     */
    public boolean isVip() {
        return getIs_member() == 1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getFirst_login() {
        return first_login;
    }

    public void setFirst_login(String first_login) {
        this.first_login = first_login;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public int getRegister_bonus() {
        return register_bonus;
    }

    public void setRegister_bonus(int register_bonus) {
        this.register_bonus = register_bonus;
    }

    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public List<PlatformInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<PlatformInfoBean> info) {
        this.info = info;
    }
    /**
     * Returns the first entry whose parsed type equals userType, so with two QQ entries the
     * earlier one wins. Returns null if info is null, empty or has no match. Entries after the
     * match are not parsed.
     */
    public PlatformInfoBean findPlatformInfo(int userType) {
        PlatformInfoBean result = null;

        if (ObjectUtils.isNotEmpty(info)) {
            for (PlatformInfoBean late : info) {
                if (late.getUserTypeInt() == userType) {
                    result = late;
                    break;
                }
            }
        }


        return result;
    }

    public UserInfoData.MemberInfo getMember_info() {
        return member_info;
    }

    public void setMember_info(UserInfoData.MemberInfo member_info) {
        this.member_info = member_info;
    }

    /**
     * Returns "" rather than null when there are no entries, no prioritised entry, or that entry's
     * nickname is null or empty. It does not fall back to a lower-priority entry: with a WeChat
     * entry whose nickname is "" and a QQ entry named "A", the result is "".
     */
    public String getNickName() {
        String result = "";

        if (ObjectUtils.isNotEmpty(info)) {
            PlatformInfoBean platformInfo = getPriorityPlatFormInfo();
            if (platformInfo != null && ObjectUtils.isNotEmpty(platformInfo.getNickname())) {
                result = platformInfo.getNickname();
            }
        }

        return result;
    }

    /**
     * Only the first WeChat (type 7) entry is consulted, so a QQ-only account gets "". If that
     * entry's figure_url is null, null is returned, not "".
     */
    public String getAvatar() {
        String result = "";

        if (ObjectUtils.isNotEmpty(info)) {
            for (PlatformInfoBean platformInfoBean : info) {
                if (platformInfoBean.getUserTypeInt() == TYPE_WEI_XIN) {
                    result = platformInfoBean.getFigure_url();
                    break;
                }
            }
        }

        return result;
    }
    /**
     * Cache for getPriorityPlatFormInfo; transient, so Java serialization skips it and a
     * deserialised copy searches again on first use.
     */
    private   transient     PlatformInfoBean priorityInfo=null;
    /**
     * Once a match is cached it is returned on later calls without rescanning info. When nothing
     * matches, the field stays null and each call repeats all four searches.
     */
    public PlatformInfoBean getPriorityPlatFormInfo() {
        if (priorityInfo == null) {
            priorityInfo = findPlatformInfo(TYPE_WEI_XIN);
            if(priorityInfo==null){
                priorityInfo=findPlatformInfo(TYPE_QQ);
            }
            if(priorityInfo==null){
                priorityInfo=  findPlatformInfo(TYPE_PHONE);
            }
            if(priorityInfo==null){
                priorityInfo=  findPlatformInfo(TYPE_VISITOR);
            }
        }

        return priorityInfo;
    }
}
