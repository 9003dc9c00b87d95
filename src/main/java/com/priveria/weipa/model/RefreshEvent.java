/*
 * Carries one notification: an integer code saying what happened and an optional Object payload.
 * The constants list the known codes. A sender builds an event with a code and maybe data, and a
 * receiver tests it with isCode before reading getData. Because receivers match only on the
 * integer, two constants with the same value could not be told apart.
 */
package com.priveria.weipa.model;

/**
 * 用于刷新事件的实体类
 */

public class RefreshEvent {

    /**
     * 更新父界面的viewpager
     */
    public static final int UPDATE_VIEWPAGER = 1;
    /**
     * 更新子界面的viewpager
     */
    public static final int UPDATE_SUB_VIEWPAGER = 2;
    /**
     * 全屏播放视频
     */
    public static final int CHANGE_PLAY_VIDEO = 3;
    /**
     * 开启手势密码
     */
    public static final int OPEN_GESTURE_PASSWORD = 4;
    /**
     * 登录过期 事件通知
     */
    public static final int LOGIN_EXPIRED = 5;
    /**
     * 取消 点赞 事件通知
     */
    public static final int UN_LIKE_VIDEO = 6;
    /**
     * 关注 点赞 事件通知
     */
    public static final int LIKE_VIDEO = 7;
    /**
     * 绑定手机号码成功
     */
    public static final int BIND_PHONE_SUCCESS = 8;
    /**
     * 提交福利码兑换后通知福利页面刷新
     */
    public static final int EXCHANGE_WELFARE_SUCCESS = 9;
    /**
     * 提交邀请码成功
     */
    public static final int BIND_INVITE_CODE_SUCCESS = 10;
    /**
     * 找回账号成功
     */
    public static final int FIND_ACCOUNT_SUCCESS = 11;
    /**
     * 遇上动画
     */
    public static final int MEET_VIDEO_AD = 12;
    /**
     * 提现成功
     */
    public static final int WITHDRAW_CASH_SUCCESS = 13;
    /**
     * 刷新头像
     */
    public static final int UPDATE_AVATAR = 14;
    /**
     * 刷新作品
     */
    public static final int UPDATE_WORKS = 15;
    /**
     * 刷新喜欢视频的数量
     */
    public static final int UPDATE_LIKES = 16;
    /**
     * 刷新个人界面信息
     */
    public static final int UPDATE_PERSON_PAGE_INFO = 17;
    /**
     * 刷新昵称
     */
    public static final int UPDATE_NICKNAME = 18;
    /**
     * 刷新个人简介
     */
    public static final int UPDATE_PROFILE_INTRO = 19;
    /**
     * 刷新我的作品数量
     */
    public static final int UPDATE_MY_WORK_NUM = 20;
    /**
     * 刷新喜欢的视频数量
     */
    public static final int UPDATE_MY_LIKE_NUM = 21;
    /**
     * 刷新我的动态数量
     */
    public static final int UPDATE_MY_DYNAMIC_NUM = 22;
    /**
     * 刷新购买的视频数量
     */
    public static final int UPDATE_MY_BUY_VIDEO_NUM = 23;
    /**
     * 版本更新
     */
    public static final int VERSION_UPDATE = 24;
    /**
     * 改变播放器模式，切换到小窗口播放
     */
    public static final int CHANGE_VIDEO_EVENT = 25;
    /**
     * 购买视频成功
     */
    public static final int BUY_COINS_VIDEO_EVENT = 26;
    /**
     * 更新用户信息
     */
    public static final int UPDATE_USER_INFO_EVENT = 27;
    /**
     * 解绑手机号码成功
     */
    public static final int UNBIND_PHONE_SUCCESS = 28;
    /**
     * 老虎机详情查看　viewpager中保存的当前位置的position
     */
    public static final int UPDATE_LOUFENG_DETAIL_VIEWPAGER_POSITION = 29;
    /**
     * 视频首页的类型的选取
     */
    public static final int choose_classify = 40;
    /**
     * The numbers from here on are not in declaration order (39 comes after 40, and 31 to 38
     * follow below), so check the whole list before choosing a new code.
     */
    public static final int choose_topic = 39;
    public static final int choose_attr = 41;
    public static final int my_channel = 42;
    public static final int page_scroll = 43;
    public static final int page_Refresh_video_info = 44;
    /**
     * All codes are matched only by value, so a new constant must not reuse any number already
     * declared in this class.
     */
    public static final int CANCEL_LIGHT = 45;



    /**
     * 游戏余额上下分的播报
     */
    public static final int GAME_BALANCE_NOTICE = 31;
    /**
     * 游戏账户绑定手机号码成功
     */
    public static final int BIND_GAME_PHONE_SUCCESS = 32;
    /**
     * 帖子页面刷新 关注 收藏两个界面
     */
    public static final int PAGE_FOLLOW_FRG = 33;
    /**
     * The follow page (33) and the collect page (34) have separate codes, so a receiver can
     * refresh only the page that changed.
     */
    public static final int PAGE_COLLECT_FRG = 34;
    public static final int REFRESH_LINE_NAME = 35;
    public static final int REFRESH_Wonder = 36;
    /**
     * Collected posts use 38, which sits apart from 34 in the same group.
     */
    public static final int PAGE_collect_post = 38;
    /**
     * 获取用户信息
     */
    public static final int GET_USER_INFO_EVENT = 233;


    /**
     * Both code and data can be changed after construction through the setters, so any receiver
     * holding the event sees those changes.
     */
    private int code;
    /**
     * The payload's real type depends on the code and is not checked here, so a receiver must cast
     * it to the type the sender used.
     */
    private Object data;

    /**
     * Builds an event with no payload, so getData returns null.
     */
    public RefreshEvent(int code) {
        this.code = code;
    }

    public RefreshEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Compares the stored code with the given one, so new RefreshEvent(LIKE_VIDEO).isCode(7) is
     * true and isCode(6) is false.
     */
    public boolean isCode(int code) {
        return this.code == code;
    }
}
