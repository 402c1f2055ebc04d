/*
 * Shared static keys and codes for the ordering and payment screens. The class has no methods; it
 * only groups string keys, int request codes and path holders that other classes read. The int
 * codes fall in two groups, 1001 to 1004 for house choices and 2001 to 2002 for order remark and
 * invoice. The four path fields are the only mutable state, and they are shared by every class
 * that reads them.
 */
package com.melladex.ydlife.pay.zfbold;

public class Constant {

    public static final String Get_Cancle = "";//获取取消申请原因
    public static final String server_url = "";//服务器更新url
    public static final String CHECK_WELCOME = "";//检查开机页面
    public static final String FIRST_INSTALL_APP = "";//第一次安装app

    public static final String GoodCartOrderPay = "";//商品购物车支付接口 订单
    public static final String GoodOrderListPay = "";//商品列表支付接口
    public static final String GroupOrderPay = "";//拼团支付接口
    public static final String GoodShare = "";//商品分享成功接口ID


    public static final String TO_ADDRESS = ""; //到达地址
    public static final String FROM_ADDRESS = ""; //出发地址

    /**
     * These four codes are distinct from one another and from 2001 and 2002, so one receiver can
     * tell all six results apart.
     */
    public static final int Choose_House_type = 1001;//选择户型
    public static final int Choose_Decorate_case = 1002;//选择装修方案
    public static final int Choose_Nearby_setting = 1003;//选择周边配套
    public static final int Choose_House_setting = 1004;//选择周房屋设施


    public static final String FindPayPwdType = "";//找回支付密码
    public static final String SetPayPwdType = "";//设置支付密码
    public static final String EditAddress = ""; //编辑地址
    public static final String House_setting = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
    public static final String Decorate_case = ""; //装修方案
    public static final String House_type = "";//户型
    public static final String Nearby_setting = ""; //周边配套
    public static final String InviteShare = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";

    /**
     * Declared as Object rather than String, so passing it where a String parameter is required
     * needs a cast.
     */
    public static final Object ApplyCloudSender = ""; //云快递

    public static final String AddAddress = ""; //添加地址
    public static final String Change_Cloud_order = ""; //云快递确定订单需要查询
    /**
     * Second group of codes, for order-placement choices; they do not overlap 1001 to 1004.
     */
    public static final int Make_Order_Remark = 2001;//下单，备注
    public static final int Make_Order_fapiao = 2002;//下单，发票类型

    public static final String Save_Cloud_order = ""; //云快递保存订单
    public static final String AnotherOrder = ""; //一键下单


    public static final String FoodListShoppingCart = "";
    public static final String FoodRankingShoppingCart = "";
    public static final String FoodDetailShoppingCart = "";
    public static final String FoodMakeOrder = "";
    public static final String FoodExpressType = "";
    public static final String FoodOrderPay = "";
    public static final String From_Cancle = "";
    public static final String HotelLIST = "";
    public static final String HotelMakeOrder = "";


    public static final String HOME_ADDRESS = "";


    /**
     * These four are neither final nor initialised here, so they stay null until some other code
     * assigns them, and any assignment is seen by every reader.
     */
    public static String ROOT_PATH;//根目录
    public static String TEMP_PIC_PATH;//缓存文件夹
    public static String TEMP_FILE_PATH;//文件夹
    public static String TEMP_BOOK_PATH;//缓存文件

}
