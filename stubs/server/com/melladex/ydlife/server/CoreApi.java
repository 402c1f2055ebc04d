/*
 * Part of the backend stand-in (see BackendServer): sign-in, the user, the app version, text pages, and what the
 * start screens and the five tabs read (banners, menus, recommended goods, news, notices, regions, communities).
 */
package com.melladex.ydlife.server;

import com.melladex.ydlife.server.BackendServer.Refused;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class CoreApi {

    private CoreApi() {
    }

    static void register(final BackendServer s) {
        s.seed("core");
        final Random random = new Random();

        s.on("SendMessage", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) {
                throw new Refused("请输入正确的手机号");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            s.table("sms").removeAll(s.where("sms", "phone", phone));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("phone", phone);
            row.put("code", code);
            s.table("sms").add(row);
            // The stand-in for the SMS: the code is printed on the server's console.
            System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
            return null;
        });
        s.on("CheckUserLogin", r -> {
            String phone = r.need("phone", "请填写手机号码");
            Map<String, Object> sms = s.first("sms", "phone", phone);
            if (sms == null || !sms.get("code").equals(r.get("AuthCode"))) {
                throw new Refused("验证码错误");
            }
            s.table("sms").remove(sms);
            Map<String, Object> user = s.first("users", "mobile_phone", phone);
            if (user == null) {
                user = newUser(s, "phone" + phone);
                user.put("mobile_phone", phone);
            }
            user.put("Registrationid", r.get("Registrationid"));
            return BackendServer.copy(user);
        });
        s.on("AddWeChatUser", r -> {
            String unionid = r.need("unionid", "微信授权失败");
            Map<String, Object> user = s.first("users", "unionid", unionid);
            if (user == null) {
                user = newUser(s, unionid);
                user.put("alias", r.get("nickname"));
                user.put("wxpic", r.get("headimgurl"));
            }
            user.put("Registrationid", r.get("Registrationid"));
            return BackendServer.copy(user);
        });
        s.on("GetBindPhone", r -> user(s, r).get("mobile_phone"));
        s.on("GetPersonalInfo", r -> BackendServer.copy(user(s, r)));
        s.on("getCommunityInfoByUnionid", r -> {
            Map<String, Object> user = user(s, r);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("communityid", user.get("communityid"));
            out.put("communityname", user.get("communityname"));
            return out;
        });
        s.on("RVersion", r -> {
            int local = r.getInt("localversion", 0);
            Map<String, Object> newest = null;
            for (Map<String, Object> v : s.where("versions", "apptype", r.get("apptype"))) {
                if (Integer.parseInt(String.valueOf(v.get("versioncode"))) > local
                        && (newest == null || Integer.parseInt(String.valueOf(v.get("versioncode")))
                        > Integer.parseInt(String.valueOf(newest.get("versioncode"))))) {
                    newest = v;
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("isneed", newest == null ? "0" : "1");
            out.put("vinfo", BackendServer.copy(newest));
            return out;
        });
        s.on("GetOneTeletextMessage", r -> BackendServer.copy(s.need("texts", "typename", r.get("typename"), "暂无内容")));
        s.on("GetMenuList", r -> s.where("menus", "mplace", r.get("mplace")));
        s.on("GetBannerList", r -> s.where("banners", "bplace", r.get("bplace")));
        s.on("GetRecommendGoods", r -> s.where("goods", "recommend", "1"));
        s.on("GetRecommendNews2", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : s.table("news")) {
                if (("".equals(r.get("communityid")) || r.get("communityid").equals(String.valueOf(n.get("communityid"))))
                        && !"0".equals(n.get("checkstate"))) {
                    out.add(n);
                }
            }
            return out;
        });
        s.on("GetRecommendNotice", r -> s.where("notices", "communityid", r.get("communityid")));
        s.on("GetServiceCatId", r -> s.need("servicecats", "catname", r.get("catname"), "暂无此服务").get("catid"));
        s.on("PersonalHouseList", r -> s.where("houses", "unionid", r.get("unionid")));
        s.on("GetOrderTotalNum", r -> {
            // The Mine tab's four order rows: ordercat 10 购买订单, 20 拼团订单, 30 缴费订单, 50 服务订单 (see OrdersApi).
            String kinds;
            switch (r.get("ordercat")) {
                case "10": kinds = "goods"; break;
                case "20": kinds = "group"; break;
                case "30": kinds = "property parking phone"; break;
                case "50": kinds = "express onecard"; break;
                default: throw new Refused("未知订单类别");
            }
            int n = 0;
            for (Map<String, Object> o : s.where("orders", "unionid", r.get("unionid"))) {
                // A row names its kind by ordertype; a row may also carry its category as "ordercat".
                if (java.util.Arrays.asList(kinds.split(" ")).contains(String.valueOf(o.get("ordertype")))
                        || r.get("ordercat").equals(String.valueOf(o.get("ordercat")))) {
                    n++;
                }
            }
            return String.valueOf(n);
        });
        s.on("GetRegionList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> region : s.where("regions", "parentid", r.get("indexid"))) {
                if (r.get("region_type").equals(String.valueOf(region.get("region_type")))) {
                    out.add(region);
                }
            }
            return out;
        });
        s.on("GetCommunityList", r -> s.where("communities", "districtid", r.get("indexid")));
        s.on("UpdateUserCommunity", r -> {
            Map<String, Object> user = user(s, r);
            Map<String, Object> c = s.need("communities", "communityid", r.get("communityid"), "小区不存在");
            user.put("communityid", c.get("communityid"));
            user.put("communityname", c.get("communityname"));
            user.put("province", r.get("province"));
            user.put("city", r.get("city"));
            user.put("district", r.get("district"));
            return null;
        });
    }

    /** The user a request names by its unionid. */
    static Map<String, Object> user(BackendServer s, BackendServer.Request r) throws Refused {
        return s.need("users", "unionid", r.get("unionid"), "用户不存在，请重新登录");
    }

    private static Map<String, Object> newUser(BackendServer s, String unionid) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", Integer.parseInt(s.newId()));
        user.put("unionid", unionid);
        user.put("mobile_phone", "");
        user.put("alias", "");
        user.put("wxpic", "");
        user.put("isident", "0");
        user.put("communityid", "");
        user.put("communityname", "");
        user.put("realname", "");
        user.put("idnumber", "");
        s.table("users").add(user);
        return user;
    }
}
