package com.melladex.ydlife.utils;

/**
 * Holds only static fields and no methods, so callers read the constants directly and never need
 * an instance. Every field except HOST is final, so after class initialization the built addresses
 * cannot be reassigned.
 */
public class Urls {

    public static String HOST = "service.example";
    /**
     * Because it is final with a literal initializer, this is a compile-time constant and is
     * inlined wherever it is used. It forms the first path segment of every address built on the
     * common pattern, so changing it moves all of them together. The payment addresses under
     * WeixinPay and AliPay_NotifyPay do not include it.
     */
    public final static String SERVICENAME = "api";
    public final static String PORT = "";
    public final static String APIKEY = "";
    
    /**
     * A single literal with nothing concatenated, so it reads neither HOST nor SERVICENAME.
     * Changing either of those leaves this address unchanged, and every query parameter is fixed
     * inside the string itself.
     */
    public final static String BREAK_RULES_URL = "http://m.hbgajg.com/?sukey=YOUR_SUKEY&from=singlemessage#wechat_redirect&radioid=FM992&openid=YOUR_OPENID";
	
	public final static String GET_PHONE_CODE =
			"http://" + HOST + "/"+SERVICENAME+"/SendMessage";
	public final static String PHONE_LOGIN =
			"http://" + HOST + "/"+SERVICENAME+"/CheckUserLogin";
	//获取八大服务
	public final static String EIGHT_SERVE =
			"http://" + HOST + "/"+SERVICENAME+"/GetMenuList";
	/**
	 * The field name is spelled GET_PROVENCE, and callers must reference it exactly so. The
	 * resulting address ends in /GetRegionList.
	 */
	public final static String GET_PROVENCE =
			"http://" + HOST + "/"+SERVICENAME+"/GetRegionList";
	/**
	 * The prefix is the mixed-case Get_, unlike most neighbours. Java identifiers are
	 * case-sensitive, so GET_COMMUNITY would not compile against this field. The resulting address
	 * ends in /GetCommunityList.
	 */
	public final static String Get_COMMUNITY =
			"http://" + HOST + "/"+SERVICENAME+"/GetCommunityList";
	//获取推荐商品
	public final static String RECOMMEND_GOODS_LIST =
			"http://" + HOST + "/"+SERVICENAME+"/GetRecommendGoods";
	//获取商城左侧列表
	public final static String GET_EASY_BUY_CAT =
			"http://" + HOST + "/"+SERVICENAME+"/GetHomeGoodsCat";
	//获取商城主页
	public final static String GET_EASY_BUY_FLOOR =
			"http://" + HOST + "/"+SERVICENAME+"/GetFloorGoods";
	//根据商城分类取商品
	public final static String GET_CAT_GOODS =
			"http://" + HOST + "/"+SERVICENAME+"/GetGoodsByCatId2";
	//获取全部分类商品列表
	public final static String CATEGORY_LIST_ALL =
			"http://" + HOST + "/"+SERVICENAME+"/GetEGoodsCat";
	//获取其下子分类
	public final static String GET_SON_GOODS =
			"http://" + HOST + "/"+SERVICENAME+"/GetSubGoodsCat";
	//搜索获取商品列表
	public final static String GET_CAT_GOODS_SEARCH =
			"http://" + HOST + "/"+SERVICENAME+"/GetGoodsBySearchName2";
	//获取商品详情
	public final static String GET_GOODS_DETAILS =
			"http://" + HOST + "/"+SERVICENAME+"/GetEverydayGoodsInfo";
	//点击收藏商品
	public final static String COLLECT =
			"http://" + HOST + "/"+SERVICENAME+"/ColletGoods";
	//添加购物车
	public final static String UPCART =
			"http://" + HOST + "/"+SERVICENAME+"/AddGoodsCart";
	//获取购物车列表
	public final static String CARTLIST =
			"http://" + HOST + "/"+SERVICENAME+"/GetShoppingCart";
	//修改购物车单品
	public final static String UPDATA_CART_ADD=
			"http://" + HOST + "/"+SERVICENAME+"/UpdateGoodsCart";
	//删除购物车商品
	public final static String DELETE_MY_CAR=
			"http://" + HOST + "/"+SERVICENAME+"/DeleteGoodsCart";
	//获取获取常用地址列表
	public final static String GET_MY_ADDR_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetShippingAddress";
	//设置默认地址
	public final static String SET_DEFAULT=
			"http://" + HOST + "/"+SERVICENAME+"/UpdateAddressDefaultState";
	//删除收货地址
	public final static String DELETE_MY_ADDR=
			"http://" + HOST + "/"+SERVICENAME+"/DeleteUserAddress";
	//修改收货地址信息
	public final static String UPDATE_MY_ADDR=
			"http://" + HOST + "/"+SERVICENAME+"/AddUserAddress";
	//获取立即购买信息
	public final static String GET_CAR_BUY_INFO=
			"http://" + HOST + "/"+SERVICENAME+"/GetShippingPay2nd";
	//获取推荐新闻
	public final static String TOPNEWS =
			"http://" + HOST + "/"+SERVICENAME+"/GetRecommendNews2";
	//获取每日一单单品购物基本信息
	public final static String SINGLE_GOOD_BUY_INFO =
			"http://" + HOST + "/"+SERVICENAME+"/GetGenEverydayOrderOne2nd";
	//获取每日一单套餐购物基本信息
	public final static String SINGLE_GROUP_GOOD_BUY_INFO =
			"http://" + HOST + "/"+SERVICENAME+"/GenGroupOrder2nd";
	//获取每日一单单品供应商流程号
	public final static String GET_SINGLE_ORDER_SN =
			"http://" + HOST + "/"+SERVICENAME+"/AddEverydayOneOrder";
	//获取每日一单单品提交后流程号
	public final static String GET_CAR_ORDER_SN =
			"http://" + HOST + "/"+SERVICENAME+"/AddEverydayOrderNew";
	//获取每日一单套餐流程号
	public final static String GROUP_ORDER_SN =
			"http://" + HOST + "/"+SERVICENAME+"/AddGroupOrder";
	//获取一卡通钥匙包信息
	public final static String GET_CARD_KEY_INFO =
			"http://" + HOST + "/"+SERVICENAME+"/GetCardKeysInfo";
	//获取一卡通余额
	public final static String GET_CARD_BANLANCE =
			"http://" + HOST + "/"+SERVICENAME+"/GetCardBalance";
	
	//获取用户信息
	public final static String USER_INFO=
			"http://" + HOST + "/"+SERVICENAME+"/GetPersonalInfo";
	//个人中心订单及收藏数量
	public final static String PERSON_CENTER_NUMBER =
			"http://" + HOST + "/"+SERVICENAME+"/GetOrderTotalNum";
	//获取商城订单列表
	public final static String GET_GOODS_ORDER_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/ShoppingOrderList";
	//获取商品资讯列表
	public final static String GET_GOODS_DATA_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetGoodInfomation";
	//获取拼团列表
	public final static String GROUP_GOODS_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetShopGroupData";
	//获取拼团商品详情
	public final static String GET_GROUP_GOODS_DETAILS=
			"http://" + HOST + "/"+SERVICENAME+"/GetGroupGoodInfo";
	//获取商品资讯详情
	public final static String GET_GOODS_DATA_DEATAIL=
			"http://" + HOST + "/"+SERVICENAME+"/GetBestGoodInfoDetail";
	//点赞
	public final static String CLICK_LOVE=
			"http://" + HOST + "/"+SERVICENAME+"/ClickLoveGoodInfo";
	//商城申请退货,修改订单状态
	public final static String ORDER_OPERATE_RETURN=
			"http://" + HOST + "/"+SERVICENAME+"/ChangeOrder_State";
	//商城申请退货提交信息
	public final static String MAKE_GOODS_RETURN_ORDER=
			"http://" + HOST + "/"+SERVICENAME+"/AddReturnGoods";
	//获取商城退货信息
	public final static String GET_GOODS_RETURN_ORDER_DETAILS=
			"http://" + HOST + "/"+SERVICENAME+"/GetReturnInfo";
	//增加文件成功返回
	public final static String UPLOAD_FILE_SUCCESS=
			"http://" + HOST + "/"+SERVICENAME+"/CreaseNewsPic";
	//获取商品评论列表
	public final static String GET_COMMENT_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetGoodEvaluateList";
	//获取区域通告列表
	public final static String GET_NOTICE_DATA_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetNoticeList";
	//区域通告详情推荐列表
	public final static String GET_RECOMMEND_NOTICE_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetRecommendNotice";
	//获取区域通告详情
	public final static String GET_AREA_NOTICE_DEATAIL=
			"http://" + HOST + "/"+SERVICENAME+"/GetNoticeInfo";
	//获取我的房屋列表
	public final static String GET_HOURS_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/PersonalHouseList";
	//获取报修信息记录表
	public final static String GET_REPAIR_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetRepairList";
	//获取报修详情
	public final static String GET_REPAIR_DEATAIL=
			"http://" + HOST + "/"+SERVICENAME+"/GetRepairInfo";
	//删除我的房屋
	public final static String DELETE_MY_HOUSE=
			"http://" + HOST + "/"+SERVICENAME+"/DeleteUserHouse";
	//修改我的房屋信息
	public final static String UPDATE_MY_HOUSE=
			"http://" + HOST + "/"+SERVICENAME+"/AddUserHouse";
	//获取楼号
	public final static String Get_LOU=
			"http://" + HOST + "/"+SERVICENAME+"/GetLouList";
	//获取单元号
	public final static String GET_UNIT=
			"http://" + HOST + "/"+SERVICENAME+"/GetUnitList";
	//获取楼层号
	public final static String Get_FLOOR=
			"http://" + HOST + "/"+SERVICENAME+"/GetFloorList";
	//获取房间号
	public final static String GET_ROOM=
			"http://" + HOST + "/"+SERVICENAME+"/GetRoomList";
	//提交报修申请
	public final static String REPAIR_APPLY=
			"http://" + HOST + "/"+SERVICENAME+"/CreaseRepair";
	//获取物业费
	public final static String GET_PROHOURS_INFO=
			"http://" + HOST + "/"+SERVICENAME+"/GetProHouseInfo";
	//获取停车位列表
	public final static String GET_PARKING=
			"http://" + HOST + "/"+SERVICENAME+"/GetUserParkingList";
	//获取停车收费
	public final static String GET_PARKING_FEE_INFO=
			"http://" + HOST + "/"+SERVICENAME+"/GetParkingFeeInfo";
	//获取拼团订单列表
	public final static String GET_GROUP_GOODS_ORDER_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GroupShoppingOrderList";
	//获取短信信息列表
	public final static String GET_TEXT_MESSAGE_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetTeletextMessageList";
	//获取便民信息电话列表
	public final static String GET_PHONE_LIST = 
			"http://" + HOST + "/"+SERVICENAME+"/GetConveniencePhone2";
	//获取服务分类id
	public final static String GET_SERVICE_CAT_ID = 
			"http://" + HOST + "/"+SERVICENAME+"/GetServiceCatId";
	//添加商品评论
	public final static String ORDER_COMMENT= 
			"http://" + HOST + "/"+SERVICENAME+"/AddGoodsEvaluateNew";
	//获取话费金额列表
	public final static String RECHARGE_MONEY_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetPhoneParList";
	//获取收费平验证码
	public final static String URL_GETRANDOM=
			"http://" + HOST + "/"+SERVICENAME+"/SendMessage";
	//校验验证码
	public final static String CHECK_AUTH =
			"http://" + HOST + "/"+SERVICENAME+"/CheckAuthCode";
	//获取水电气缴费订单列表
	public final static String GET_PAYMENT_ORDER_LIST =
			"http://" + HOST + "/"+SERVICENAME+"/WEGOrderList";
	//物业缴费订单列表
	public final static String GET_PROPERTY_ORDER_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/PropertyOrderList";
	//车辆缴费订单列表
	public final static String GET_CAR_FEE_ORDER_LIST =
			"http://" + HOST + "/"+SERVICENAME+"/CarFeeOrderList";
	//获取话费缴日订单列表
	public final static String GET_CALL_ORDER_LIST =
			"http://" + HOST + "/"+SERVICENAME+"/CallOrderList";
	//商城个人中心收藏列表
	public final static String COLLECTLIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetGoodsCollectList";
	//删除收藏列表
	public final static String DELETE_MY_COLLECT=
			"http://" + HOST + "/"+SERVICENAME+"/DeleteGoodsCollect";
	//获取认证信息
	public final static String GET_ATTESTATION_INFO=
			"http://" + HOST + "/"+SERVICENAME+"/GetAttestationInfor";
	
	//物业费缴费详情
	public final static String GET_PROPERTY_ORDER_DETAIL=
			"http://" + HOST + "/"+SERVICENAME+"/PropertyOrderInfo";
	//话费充值缴费详情
	public final static String GET_CALL_ORDER_DETAIL=
			"http://" + HOST + "/"+SERVICENAME+"/CallOrderInfo";
	//车辆缴费缴费详情
	public final static String GET_CAR_FEE_ORDER_DETAIL=
			"http://" + HOST + "/"+SERVICENAME+"/CarFeeOrderInfo";
	
	//获取缴费单号
	public final static String GET_RANDOM_NUM=
			"http://" + HOST + "/"+SERVICENAME+"/GetRandomNumber";
	//邻里圈发布信息
	public final static String PUSH_COMMUNITY=
			"http://" + HOST + "/"+SERVICENAME+"/CreaseNews";
	//获取信息分类列表
	public final static String GET_CNEWS_TYPE =
			"http://" + HOST + "/"+SERVICENAME+"/GetCNewsType";
	//获取我的发布信息
	public final static String GET_MY_PUSH_LIST =
			"http://" + HOST + "/"+SERVICENAME+"/GetMyNewsList";
	//获取信息列表
	public final static String GET_CNEWS_LIST =
			"http://" + HOST + "/"+SERVICENAME+"/GetCNewsList";
	//获取发布信息详情
	public final static String GET_NEWS_INFO =
			"http://" + HOST + "/"+SERVICENAME+"/GetNewsInfo";
	//删除发布信息
	public final static String DELETE_MY_PUSH =
			"http://" + HOST + "/"+SERVICENAME+"/DeleteUserNews";
	//获取邻里圈全部信息列表
	public final static String GET_CNEWS_ALL_LIST =
			"http://" + HOST + "/"+SERVICENAME+"/GetCNewsByCommunity";
	//获取电话缴费单号
	public final static String GET_CALL_ORDER_SN=
			"http://" + HOST + "/"+SERVICENAME+"/AddPhoneOrder";
	//获取物业缴费单号
	public final static String GET_PROPERTY_ORDER_SN=
			"http://" + HOST + "/"+SERVICENAME+"/AddProFeePCOrder";
	//获取车辆缴费单号
	public final static String CAR_FEE_ORDER_SN=
			"http://" + HOST + "/"+SERVICENAME+"/AddParkFeePCOrder";
	//个人订单提交支付
	public final static String CAR_PERSONAL_ORDER_SN=
			"http://" + HOST + "/"+SERVICENAME+"/PersonalEverydayTenPayOrder";
	//更新小区
	public final static String UPDATE_COMMUNITY=
			"http://" + HOST + "/"+SERVICENAME+"/UpdateUserCommunity";
	//获取绑定的手机号码
	public final static String GET_BIND_PHONE=
			"http://" + HOST + "/"+SERVICENAME+"/GetBindPhone";
	//验证身份证号
	public final static String CHECK_AUTH_BIND_IDCARD=
			"http://" + HOST + "/"+SERVICENAME+"/BindIdentification";
	//查询短信
	public final static String GET_ONE_TEXT_MESSAGE=
			"http://" + HOST + "/"+SERVICENAME+"/GetOneTeletextMessage";
	//获取快递公司
	public final static String GET_EXPRESS_COMPANY=
			"http://" + HOST + "/"+SERVICENAME+"/GetExpressCompany";
	//提交快递大发订单
	public final static String COMMIT_EXPRESS=
			"http://" + HOST + "/"+SERVICENAME+"/CreaseExpressDeliveryOrder";
	//获取银行列表
	public final static String GET_BANK_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetOneCardBankList";
	//获取银行卡类型列表
	public final static String GET_BANK_TYPE_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetOneCardTypeList";
	//申请一卡通
	public final static String ONE_CARD_APPLY=
			"http://" + HOST + "/"+SERVICENAME+"/CreaseOneCardApplyOrder";
	//获取快递大法订单列表
	public final static String GET_KUAIDI_DF_ORDER_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetExpressDeliveryOrderList";
	//获取快递大法详情
	public final static String GET_EXPRESS_DAFA_DEATAIL=
			"http://" + HOST + "/"+SERVICENAME+"/GetExpressDeliveryOrderInfo";
	//获取一卡通订单列表
	public final static String GET_CARD_ORDER_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetOneCardOrderList";
	//获取一卡通详情
	public final static String GET_ONE_CARD_DEATAIL=
			"http://" + HOST + "/"+SERVICENAME+"/GetOneCardOrderInfo";
	//取消快递大法订单
	public final static String CANCEL_EXPRESS_ORDER=
			"http://" + HOST + "/"+SERVICENAME+"/CancelExpressDeliveryOrder";
	//获取维修商品分类
	public final static String GET_REPAIR_CATEGORY=
			"http://" + HOST + "/"+SERVICENAME+"/GetMaintainGoodsCat";
	//获取维修商品列表
	public final static String GET_MAINTAIN_GOODS_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetMaintainGoodsList";
	//获取维修商品详情
	public final static String GET_MAINRAIN_GOODS_DETAIL=
			"http://" + HOST + "/"+SERVICENAME+"/GetMaintainGoodsDetail";
	//获取商品维修提交信息列表
	public final static String GET_MAINTAIN_CAT_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetMaintainOrderFlow";
	//提交商品维修预约
	public final static String COMMINT_MAINTAIN_RESERVATION=
			"http://" + HOST + "/"+SERVICENAME+"/CreaseMaintainPreOrder";
	//我的预约列表
	public final static String GET_MY_RESERVATION_LIST=
			"http://" + HOST + "/"+SERVICENAME+"/GetPreOrderList";
	//获取预约详情
	public final static String GET_PRE_ORDER_DEATAIL=
			"http://" + HOST + "/"+SERVICENAME+"/GetPreOrderInfo";
	//取消预约详情
	public final static String CANCEL_PRE_ORDER=
			"http://" + HOST + "/"+SERVICENAME+"/CancelMaintainPreOrder";
	//获取一卡通余额详情
	public final static String GET_CARD_BANLANCE_DETAIL=
			"http://" + HOST + "/"+SERVICENAME+"/GetCardDetailList";
	//app版本号
	public final static String APP_VERSON = 
			"http://" + HOST + "/"+SERVICENAME+"/RVersion";
	//app消息列表
	public final static String GET_MESSAGE_LIST = 
			"http://" + HOST + "/"+SERVICENAME+"/GetPersonalMessageNew";
	//获取订单信息
	public final static String GET_GOODS_ORDER_INFO = 
			"http://" + HOST + "/"+SERVICENAME+"/GetOrderInfo";
	//获取拼团订单信息
	public final static String GET_GROUP_GOODS_ORDER_INFO = 
			"http://" + HOST + "/"+SERVICENAME+"/GetGroupOrderInfo";
	//获取分享商品信息
	public final static String GET_SHARE_GOOD_INFO = 
			"http://" + HOST + "/"+SERVICENAME+"/GetShareOrderGoodInfo";
	//判断是否可以开闷单
	public final static String ORDER_IS_CAN_BUY = 
			"http://" + HOST + "/"+SERVICENAME+"/CheckOrderIsCanBuy";
	//闷单提交支付
	public final static String GET_PERSONAL_PAY_ORDER = 
			"http://" + HOST + "/"+SERVICENAME+"/PersonalEverydayTenPayOrder";
	//获取商品详情
	public final static String GET_GOODS_INFO = 
			"http://" + HOST + "/"+SERVICENAME+"/GetGoodsInfoByOrderGoodsId";
	//达人轮播
	public final static String DAREN_LUNBO = 
			"http://" + HOST + "/"+SERVICENAME+"/GetIndexBannerShowList";
	//热门话题
	public final static String GET_HOT_TOPIC = 
			"http://" + HOST + "/"+SERVICENAME+"/GetIndexHotTopicList";
	//获取小区信息
	public final static String GET_COMMUNITY_INFO= 
			"http://" + HOST + "/"+SERVICENAME+"/getCommunityInfoByUnionid";
	//获取达人列表
	public final static String GET_DAREN_LIST = 
			"http://" + HOST + "/"+SERVICENAME+"/GetIndexTalentList";
	//获取全部话题
	public final static String GET_ALL_TOPIC = 
			"http://" + HOST + "/"+SERVICENAME+"/GetIndexAllTopicsList";
	//获取达人详情
	public final static String GET_TALENT_INFO = 
			"http://" + HOST + "/"+SERVICENAME+"/GetMyAttentionTalent";
	//获取达人话题列表
	public final static String GET_TALENT_TOPIC_LIST = 
			"http://" + HOST + "/"+SERVICENAME+"/GetMyAttentionTalentTopicList";
	//获取话题评论列表
	public final static String GET_TOPIC_COMMENT_LIST = 
			"http://" + HOST + "/"+SERVICENAME+"/TopicCommentlist";
	//获取话题详情
	public final static String GET_TOPIC_DETAIL = 
			"http://" + HOST + "/"+SERVICENAME+"/GetTopicDetail";
	//获取达人列表
	public final static String GET_TALENT_LIST = 
			"http://" + HOST + "/"+SERVICENAME+"/GetTalentList";
	//获取全部话题列表
	public final static String GET_ALL_TOPIC_LIST = 
			"http://" + HOST + "/"+SERVICENAME+"/GetAllTopicList";
	
	//关注达人
	public final static String UPDATE_ATTENTION = 
			"http://" + HOST + "/"+SERVICENAME+"/UpdateAttentionState";
	//更新话题点赞
	public final static String UPDATE_TOPIC_LIKE_STATE = 
			"http://" + HOST + "/"+SERVICENAME+"/UpdateTopicLikeState";
	//发布评论
	public final static String PUBLISH_TOPIC_COMMENT = 
			"http://" + HOST + "/"+SERVICENAME+"/PublishTopicComment";
	//获取全部标签
	public final static String GET_ALL_LABEL_LIST =
			"http://" + HOST + "/"+SERVICENAME+"/GetAllLableList";
	//关注的话题列表
	public final static String GET_MY_CARE_TOPIC =
			"http://" + HOST + "/"+SERVICENAME+"/GetIndexMyAttentionTopicList";
	//获取我的关注
	public final static String GET_MY_ATTENTION_LIST =
			"http://" + HOST + "/"+SERVICENAME+"/GetMyAttentionTalentList";
	//是否是达人
	public final static String IS_TALENT =
			"http://" + HOST + "/"+SERVICENAME+"/IsTalent";
	//更新用户标签
	public final static String UPDATE_USER_LABEL =
			"http://" + HOST + "/"+SERVICENAME+"/UpdateUserLable";
	//获取所有小区
	public final static String GET_ALL_COMMUNITY =
			"http://" + HOST + "/"+SERVICENAME+"/GetTalentAllCommunity";
	//发布话题
	public final static String COMMIT_TOPIC =
			"http://" + HOST + "/"+SERVICENAME+"/PublishTalentTopic";
	//判断是否可以开闷单
	public final static String CHECK_IS_CAN_BUY =
			"http://" + HOST + "/"+SERVICENAME+"/checkIsCanBuy";
	//首页轮播
	public final static String HOME_LUNBO =
			"http://" + HOST + "/"+SERVICENAME+"/GetBannerList";
	
	
	
	
	
	public final static String PAY =
			"http://" + HOST + "/"+SERVICENAME+"/";
	public final static String GET_RETURN_ORDER_LIST =
			"http://" + HOST + "/"+SERVICENAME+"/";
	public final static String SYSTEMTIME =
			"http://" + HOST + "/"+SERVICENAME+"/";
	public final static String MEDICINELIST =
			"http://" + HOST + "/"+SERVICENAME+"/";
	public final static String MEDICINEORDER =
			"http://" + HOST + "/"+SERVICENAME+"/";
	
	public final static String SUBMIT =
			"http://" + HOST + "/"+SERVICENAME+"/";
	//微信公众号支付回调
	//商城
	public final static String PAY_WX_PAY_GOOD_COMEN =
			"http://" + HOST + "/WeixinPay/NotifyPay_EverydayOrder";
	//话费充值
	public final static String PAY_WX_PAY_CALL =
			"http://" + HOST + "/WeixinPay/NotifyPay_PHONE";
	//物业费
	public final static String PAY_WX_PAY_WY =
			"http://" + HOST + "/WeixinPay/NotifyPay_WY";
	//停车收费
	public final static String PAY_WX_PAY_PARK =
			"http://" + HOST + "/WeixinPay/NotifyPay_PARK";
	//拼团
	public final static String PAY_WX_PAY_GROUP_ORDER =
			"http://" + HOST + "/WeixinPay/NotifyPay_GroupOrder";
	//支付宝移动支付回调
	//商城
	public final static String PAY_ZFB_PAY_GOOD_COMEN =
			"http://" + HOST + "/AliPay_NotifyPay/PostAliPay_EverydayOrder";
	//话费充值
	public final static String PAY_ZFB_PAY_CALL =
			"http://" + HOST + "/AliPay_NotifyPay/PostAliPay_PHONE";
	//物业费充值
	public final static String PAY_ZFB_PAY_WY =
			"http://" + HOST + "/AliPay_NotifyPay/PostAliPay_WY";
	//停车收费
	public final static String PAY_ZFB_PAY_PARK =
			"http://" + HOST + "/AliPay_NotifyPay/PostAliPay_PARK";
	//拼团
	public final static String PAY_ZFB_PAY_GROUP_ORDER =
			"http://" + HOST + "/AliPay_NotifyPay/PostAliPay_GroupOrder";
	public final static String PAY_ZFB_PAY =
			"http://" + HOST + "/"+SERVICENAME+"/";
	
	public final static String SAVE_IMG =
			"http://" + HOST + "/"+SERVICENAME+"/UploadPicAPP";
	public final static String GET_AREA =
			"http://" + HOST + "/"+SERVICENAME+"/";
	//添加微信用户
	public final static String LOGIN_UMENG =
			"http://" + HOST + "/"+SERVICENAME+"/AddWeChatUser";
	
}
