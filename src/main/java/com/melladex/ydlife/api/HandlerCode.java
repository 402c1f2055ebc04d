package com.melladex.ydlife.api;

/**
 * 类描述：handler code类
 */
public final class HandlerCode {
    /** 公共参数 */
    public static final int APP_PARAM = 10001;
    /** 错误提示 */
    public static final int WARING = 10002;
    /** 刷新 */
    public static final int REFRESH = 10005;
    /** 加载 */
    public static final int CHANGE = 10006;
    /** 成功 */
    public static final int SUCCESS = 10001;
    /** 失败 */
    public static final int FAIL = 10003;
    /** 完成 */
    public static final int FINISH = 10000;
    /** 清理缓存 */
    public static final int CLEAR_CACHE = 10004;
    /** 上传用户信息 */
    public static final int CHANGE_USER_INFO = 10005;
    /** 得到个人信息 */
    public static final int GET_USERINFO = 10003;
    /** 获取短信验证码*/
    public static final int GET_SMS = 10018;
    /**忘记密码 */
    public static final int FORGET_PWD = 10019;
    /**绑定手机号*/
    public static final int BIND_PHONE = 10020;
    /**获取别人个人信息*/
    public static final int GET_USERINFO_OTHER = 10017;
    /** 公共参数 */
    public static final int COMMON_PARAM = 10002;

    /**挂号列表*/
    public static final int MEDICINELIST = 10050;
    /** 选择完毕 */
    public static final int CHOOSE = 8005;
    /** 挂号订单提交成功 */
    public static final int SUBMIT = 10060;

    /** 头条新闻 */
    public static final int TOPNEWS = 10027;
    /** 轮播图 */
    public static final int HOME_LUNBO = 10028;


    /** 错误 */
    public static final int ERROR = 1101;
    /** 登录 */
    public static final int LOGIN = 1111;
    /** 微信支付回调 */
    public static final int WEIXN_PAY_BACK = 1128;
    /** 友盟登录 */
    public static final int LOGIN_UMENG = 1136;
    /** 获取短信验证码 */
    public static final int GET_PHONE_CODE = 2000;
    /** 手机号登入 */
    public static final int PHONE_LOGIN = 2001;
    /** 营养八珍汤 */
    public static final int EIGHT_SERVE = 2002;
    /** 省列表 */
    public static final int GET_PROVENCE = 2003;
    /** 获取社区 */
    public static final int Get_COMMUNITY = 2004;
    /** 首页推荐商品列表 */
    public static final int RECOMMEND_GOODS_LIST = 2005;
    /** 获取便民频道分类 */
    public static final int GET_EASY_BUY_CAT = 2006;
    /** 获取便民频道楼层信息 */
    public static final int GET_EASY_BUY_FLOOR = 2007;
    /** 根据分类ID获取商品分类 */
    public static final int GET_CAT_GOODS = 2008;
    /** 首页获取所有商品分类 */
    public static final int CATEGORY_LIST_ALL = 2009;
    /** 获取所有子分类 */
    public static final int GET_SON_GOODS = 2010;
    /** 获取分类商品 */
    public static final int GET_CAT_GOODS_SEARCH = 2011;
    /** 获取商品详情 */
    public static final int GET_GOODS_DETAILS = 2012;
    /** 收藏 */
    public static final int COLLECT = 2013;
    /** 查询购物车 */
    public static final int UPCART = 2014;
    /** 查询购物车列表 */
    public static final int CARTLIST = 2015;
    /** 修改商品数量 */
    public static final int UPDATA_CART_ADD = 2016;
    /** 删除购物车 */
    public static final int DELETE_MY_CAR = 2017;
    /** 设置默认地址 */
    public static final int SET_DEFAUL_ADDR = 2018;
    /** 设置默认 */
    public static final int SET_DEFAULT = 2019;
    /** 删除收货地址 */
    public static final int DELETE_ADDR_ACTION = 2020;
    /** 获取商品兑换信息 */
    public static final int GET_CAR_BUY_INFO = 2021;
    /** 商品轮播图 */
    public static final int YDSERVE_LUNBO = 2022;
    /** 获取购买商品订单 */
    public static final int GET_SINGLE_ORDER_SN = 2024;
    /** 获取购物车订单号 */
    public static final int GET_CAR_ORDER_SN = 2025;
    /** 单个商品购买信息 */
    public static final int SINGLE_GOOD_BUY_INFO = 2023;
    /** 我的収藏列表 */
    public static final int COLLECTLIST = 10057;
    /** 获取维修商品 */
    public static final int GET_GOODS_DATA_LIST = 2026;
    /** 获取商品数据详情 */
    public static final int GET_GOODS_DATA_DEATAIL = 2033;
    /** 团购商品列表 */
    public static final int GROUP_GOODS_LIST = 2027;
    /** 团购商品详情 */
    public static final int GET_GROUP_GOODS_DETAILS = 2028;
    /** 获取团购订单 */
    public static final int GROUP_ORDER_SN = 20240;
    /** 单个团购商品购买信息 */
    public static final int SINGLE_GROUP_GOOD_BUY_INFO = 20230;
    /** 取消订单 */
    public static final int CANCEL_ORDER = 2029;
    /** 商品下单 */
    public static final int MAKE_SURE_ORDER = 2030;
    /** 申请维修 返回 */
    public static final int APPLAY_RETURN = 2031;
    /** 申请服务 成功 */
    public static final int APPLAY_SUCCESS = 2032;
    /** 点赞 */
    public static final int CLICK_LOVE = 2034;
    /** 获取评论列表 */
    public static final int GET_COMMENT_LIST = 2035;
    /** 公告列表 */
    public static final int GET_NOTICE_DATA_LIST = 2036;
    /** 社区通知详情 */
    public static final int GET_AREA_NOTICE_DEATAIL = 2037;
    /** 营业时间 */
    public static final int GET_HOURS_LIST = 2038;
    /** 跳转添加房屋申请 */
    public static final int GOTO_ADD_HOUSE = 2039;
    /** 报修列表 */
    public static final int GET_REPAIR_LIST = 2040;
    /** 分享结果 */
    public static final int FX_RESULT = 2040;
    /**
     * 分享成功
     */
    public static final int USER_FX_SUCC = 2041;
    /**
     * 获取报修详情
     */
    public static final int GET_REPAIR_DEATAIL = 2041;
    /** 删除我的房源 */
    public static final int DELETE_MY_HOUSE = 2042;
    /** 修改我的房源 */
    public static final int UPDATE_MY_HOUSE = 2043;
    /** 获取栋楼 */
    public static final int Get_LOU = 2044;
    /** 获取单元 */
    public static final int GET_UNIT = 2045;
    /** 获取所有楼层 */
    public static final int Get_FLOOR = 2046;
    /** 获取房号 */
    public static final int GET_ROOM = 2047;

    /** 报修申请*/
    public static final int REPAIR_APPLY = 2048;
    /** 物业公告 */
    public static final int GET_PROHOURS_INFO = 2049;
    /** 获取停车楼层信息 */
    public static final int GET_PARKING = 2050;
    /** 获取停车楼层详情 */
    public static final int GET_PARKING_FEE_INFO = 2051;
    /** 获取车位卡KEY */
    public static final int GET_CARD_KEY_INFO = 2052;
    /** 查询余额 */
    public static final int GET_CARD_BANLANCE = 2053;
    /** 商品订单列表 */
    public static final int GET_GOODS_ORDER_LIST = 2054;
    /** 团购商品订单列表 */
    public static final int GET_GROUP_GOODS_ORDER_LIST = 2055;
    /** 警务电话列表 */
    public static final int GET_PHONE_LIST = 2056;
    /** 获取短信通知列表 */
    public static final int GET_TEXT_MESSAGE_LIST = 2056;
    /** 获取服务分类信息 */
    public static final int GET_SERVICE_CAT_ID = 2057;
    /** 便民频道首页 */
    public static final int TABS_YD_SERVE = 2058;
    /** 余额充值列表 */
    public static final int RECHARGE_MONEY_LIST = 2059;
    /** 校验缴费权限 */
    public static final int CHECK_AUTH = 2060;
    /** 缴费订单列表 */
    public static final int GET_PAYMENT_ORDER_LIST = 2061;
    /** 物业缴费订单列表 */
    public static final int GET_PROPERTY_ORDER_LIST = 2062;
    /** 停车缴费订单列表 */
    public static final int GET_CAR_FEE_ORDER_LIST = 2063;
    /** 呼叫缴费订单列表 */
    public static final int GET_CALL_ORDER_LIST = 2064;
    /** 删除收藏 */
    public static final int DELETE_MY_COLLECT = 2065;
    /** 意见反馈 */
    public static final int SAVE_FEEDBACK = 1051;
    /** 实名认证信息 */
    public static final int GET_ATTESTATION_INFO = 2066;
    /** 物业订单详情 */
    public static final int GET_PROPERTY_ORDER_DETAIL = 2067;
    /** 呼叫订单详情 */
    public static final int GET_CALL_ORDER_DETAIL = 2068;
    /** 停车订单详情 */
    public static final int GET_CAR_FEE_ORDER_DETAIL = 2069;
    /** 获取随机数 */
    public static final int GET_RANDOM_NUM = 2070;
    /** 获取推动社区 */
    public static final int PUSH_COMMUNITY = 2071;
    /** 获取新闻分类 */
    public static final int GET_CNEWS_TYPE = 2072;
    /** 获取我的推送列表 */
    public static final int GET_MY_PUSH_LIST = 2073;
    /** 获取新闻列表 */
    public static final int GET_CNEWS_LIST = 2074;
    /** 获取新闻详情 */
    public static final int GET_NEWS_INFO = 2075;
    /** 删除我的推送 */
    public static final int DELETE_MY_PUSH = 2076;
    /** 删除我的推送 */
    public static final int DELETE_MY_PUSH_ACT = 2076;
    /** 获取新闻所有分类 */
    public static final int GET_CNEWS_ALL_LIST = 2077;
    /** 获取呼叫缴费订单号 */
    public static final int GET_CALL_ORDER_SN=2078;
    /** 获取物业缴费订单号 */
    public static final int GET_PROPERTY_ORDER_SN=2079;
    /** 获取停车缴费订单号 */
    public static final int CAR_FEE_ORDER_SN=2080;
    /** 获取个人缴费订单号 */
    public static final int CAR_PERSONAL_ORDER_SN=2081;
    /** 更新社区*/
    public static final int UPDATE_COMMUNITY=2082;
    /** 获取用户绑定手机号*/
    public static final int GET_BIND_PHONE=2083;
    /** 跳转到便民服务首页*/
    public static final int DETAIL_TO_HOME=2084;
    /** 获取推荐公告信息*/
    public static final int GET_RECOMMEND_NOTICE_LIST=2085;
    /** 获取用户的绑定状态*/
    public static final int CHECK_AUTH_BIND_IDCARD=2086;
    /** 获取单条通知短信*/
    public static final int GET_ONE_TEXT_MESSAGE=2087;
    /** 获取收货省份*/
    public static final int GET_PROVENCE_RECEIVE=2088;
    /** 获取快递公司列表*/
    public static final int GET_EXPRESS_COMPANY=2089;
    /** 提交快递信息*/
    public static final int COMMIT_EXPRESS=2090;
    /** 获取卡类型列表*/
    public static final int GET_BANK_LIST=2091;
    /** 获取账户类型列表*/
    public static final int GET_BANK_TYPE_LIST=2092;
    /** 一卡通申请*/
    public static final int ONE_CARD_APPLY=2093;
    /** 一卡通快递代发*/
    public static final int GET_KUAIDI_DF_ORDER_LIST=2094;
    /** 一卡通快递代发订单详情*/
    public static final int GET_EXPRESS_DAFA_DEATAIL=2095;
    /** 一卡通订单列表*/
    public static final int GET_CARD_ORDER_LIST=2096;
    /** 快递代发一卡通详情*/
    public static final int GET_ONE_CARD_DEATAIL=2097;
    /** 提交快递成功*/
    public static final int COMMINT_SUCCESS=2098;
    /** 取消订单*/
    public static final int CANCEL_EXPRESS_ORDER_ACTION=2099;
    /** 取消快递订单*/
    public static final int CANCEL_EXPRESS_ORDER=2100;
    /** 获取报修分类*/
    public static final int GET_REPAIR_CATEGORY=2101;
    /** 获取维修商品列表*/
    public static final int GET_MAINTAIN_GOODS_LIST =2102;
    /** 维修商品详情 */
    public static final int GET_MAINRAIN_GOODS_DETAIL =2103;
    /** 维修商品分类 */
    public static final int GET_MAINTAIN_CAT_LIST =2104;
    /** 预约保养  */
    public static final int COMMINT_MAINTAIN_RESERVATION =2105;
    /** 我的预约 */
    public static final int GET_MY_RESERVATION_LIST =1605;
    /** 取消我的预约 */
    public static final int CANCEL_PRE_ORDER_ACTION =2106;
    /** 取消我的预约 */
    public static final int CANCEL_PRE_ORDER =2107;
    /** 预约详情 */
    public static final int GET_PRE_ORDER_DEATAIL =2105;
    /** 余额明细 */
    public static final int GET_CARD_BANLANCE_DETAIL =2108;
    /** 获取版本更新信息  */
    public static final int APP_VERSON =2109;
    /** 获取消息  */
    public static final int GET_MESSAGE_LIST =2110;
    /** 订单商品详情  */
    public static final int GET_GOODS_ORDER_INFO =2111;
    /** 团购商品详情  */
    public static final int GET_GROUP_GOODS_ORDER_INFO =2112;
    /** 分享商品信息  */
    public static final int GET_SHARE_GOOD_INFO =2113;
    /**  判断商品是否可购买*/
    public static final int ORDER_IS_CAN_BUY =2114;

    /**  获取我的缴费订单信息*/
    public static final int GET_PERSONAL_PAY_ORDER =2115;
    /**  达人轮播*/
    public static final int DAREN_LUNBO =2116;
    /**  获取热门话题轮播*/
    public static final int GET_HOT_TOPIC =2117;
    /**  获取社区信息*/
    public static final int GET_COMMUNITY_INFO =2118;
    /**  获取达人列表*/
    public static final int GET_DAREN_LIST =2119;
    /**  获取所有话题*/
    public static final int GET_ALL_TOPIC =2120;
    /**  获取当前达人信息*/
    public static final int GET_TALENT_INFO =2121;
    /**  获取当前达人发布话题列表*/
    public static final int GET_TALENT_TOPIC_LIST =2122;
    /**  获取话题评论列表*/
    public static final int GET_TOPIC_COMMENT_LIST =2123;
    /**  获取话题详情*/
    public static final int GET_TOPIC_DETAIL =2124;
    /**  获取达人列表*/
    public static final int GET_TALENT_LIST =2125;
    /**  获取所有话题*/
    public static final int GET_ALL_TOPIC_LIST =2126;
    /**  更改达人关注*/
    public static final int UPDATE_ATTENTION =2127;
    /**  更改话题点赞状态*/
    public static final int UPDATE_TOPIC_LIKE_STATE =2128;
    /**  提交评论*/
    public static final int PUBLISH_TOPIC_COMMENT =2129;
    /**  获取人气达人标签*/
    public static final int GET_ALL_LABEL_LIST =2130;
    /**  获取用户关注标签*/
    public static final int GET_MY_CARE_TOPIC =2131;
    /**  获取用户关注达人*/
    public static final int GET_MY_ATTENTION_LIST =2132;
    /**  判断是否已申请达人*/
    public static final int IS_TALENT =2133;
    /**  保存达人标签*/
    public static final int UPDATE_USER_LABEL =2134;
    /**  获取所有社区*/
    public static final int GET_ALL_COMMUNITY =2135;
    /**  提交话题*/
    public static final int COMMIT_TOPIC =2136;
    /**  点赞 */
    public static final int ZAN =2137;
    /**  选择完毕*/
    public static final int SELECT_FINISH =2138;
    /**  判断达人是否可申请*/
    public static final int CHECK_IS_CAN_BUY =2139;
    /**  发布话题后跳转刷接口*/
    public static final int UPDATE =2140;
    /**  获取商品信息*/
    public static final int GET_GOODS_INFO =2142;
    /** 上传文件成功 */
    public static final int UPLOAD_FILE_SUCCESS = 1122;
    /** 添加图片 */
    public static final int ADD_IMAGE = 11006;
    /** 上传文件失败 */
    public static final int UPLOAD_FILE_FAIL = 1123;
    /** 删除 */
    public static final int TO_DEL = 11007;
    /** 常规时间同步 */
    public static final int SYSTEMTIME = 1155;
    /** 视频处理 */
    public static final int VEDIO_FFMPEG = 1142;
    /** 视频截图 */
    public static final int VEDIO_FFMPEG_GET_IMAGE = 1143;
    /** 关闭 */
    public static final int ONLY_DISSMISS = 1145;
    /** 发送 */
    public static final int SEND_COMMENT = 40002;
    /** 退出 */
    public static final int COMMENT_DISMISS = 40001;
    //选择收货地址返回
    public static final int CHOOSE_ADDR = 1061;
    //发送订单评价
    public static final int SEND_ORDER_COMMENT = 1624;
    //修改商品订单状态
    public static final int GCHANGE_GOODS_ORDER_STATUS = 1097;
    //获取我的地址信息
    public static final int GET_MY_ADDR_LIST = 1068;
    //修改我的地址信息
    public static final int UPDATE_MY_ADDR = 1069;
    //删除我的地址信息
    public static final int DELETE_MY_ADDR = 1070;
    //获取退货原因列表
    public static final int RETURN_REASON_LIST = 1092;
    //申请退货
    public static final int MAKE_GOODS_RETURN_ORDER = 1093;
    //获取退货订单详情
    public static final int GET_GOODS_RETURN_ORDER_DETAILS = 1094;

    //获取退货订单列表
    public static final int GET_RETURN_ORDER_LIST = 1075;
    //商品订单操作（取消，确认收货）
    public static final int ORDER_OPERATE = 1076;
    //商品订单操作（取消退货）
    public static final int ORDER_OPERATE_RETURN = 1077;
    //选择排序
    public static final int CHOOSE_SORT = 3015;
    //选择商品分类
    public static final int CHOOSE_CATEGORY = 1049;
    //支付
    public static final int PAY = 1031;

    //挂号订单
    public static final int MEDICINEORDER =10059;
}
