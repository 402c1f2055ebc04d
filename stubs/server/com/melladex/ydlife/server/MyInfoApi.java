/*
 * Part of the backend stand-in (see BackendServer): the personal area. Phone binding (the code SendMessage keeps in
 * "sms"), real-name verification, delivery addresses ("addresses"), houses ("houses", with the community / building /
 * unit / floor / room lists of "myinfo_rooms"), the goods collections (GoodsApi's ColletGoods writes "collections"
 * rows {id, unionid, goodsid, goodsname} of "goods"), personal notices ("myinfo_messages") and the reservations the
 * booking writes into "orders" (ordertype "service"). The e-card lookup (e卡查询) is ShopApi's GetCardBalance.
 */
package com.melladex.ydlife.server;

import com.melladex.ydlife.server.BackendServer.Refused;
import com.melladex.ydlife.server.BackendServer.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MyInfoApi {

    /** Page size of the paged lists (collections, notices, reservations). */
    private static final int PAGE = 10;

    private MyInfoApi() {
    }

    static void register(final BackendServer s) {
        s.seed("myinfo");

        // ---- phone and real name ----
        s.on("CheckAuthCode", r -> {
            Map<String, Object> user = CoreApi.user(s, r);
            String phone = r.need("phone", "请输入手机号");
            Map<String, Object> sms = s.first("sms", "phone", phone);
            if (sms == null || !sms.get("code").equals(r.get("AuthCode"))) {
                throw new Refused("验证码错误");
            }
            for (Map<String, Object> other : s.where("users", "mobile_phone", phone)) {
                if (other != user) {
                    throw new Refused("该手机号已绑定其他账号");
                }
            }
            s.table("sms").remove(sms);
            user.put("mobile_phone", phone);
            return null;
        });
        s.on("BindIdentification", r -> {
            Map<String, Object> user = CoreApi.user(s, r);
            String realname = r.need("realname", "请输入真实姓名").trim();
            String idnumber = r.need("idnumber", "请输入身份证号").trim().toUpperCase();
            for (Map<String, Object> other : s.where("users", "idnumber", idnumber)) {
                if (other != user) {
                    throw new Refused("该身份证号已被认证");
                }
            }
            user.put("realname", realname);
            user.put("idnumber", idnumber);
            user.put("isident", "1");
            return null;
        });
        s.on("GetAttestationInfor", r -> {
            Map<String, Object> user = CoreApi.user(s, r);
            if (!"1".equals(String.valueOf(user.get("isident")))) {
                throw new Refused("尚未实名认证");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("realname", user.get("realname"));
            out.put("idnumber", user.get("idnumber"));
            out.put("mobile_phone", user.get("mobile_phone"));
            return out;
        });

        // ---- delivery addresses ----
        s.on("GetShippingAddress", r -> {
            // The default address comes first: the order screen takes the first one as the default.
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.where("addresses", "unionid", CoreApi.user(s, r).get("unionid"))) {
                if ("1".equals(a.get("isdefault"))) {
                    out.add(0, BackendServer.copy(a));
                } else {
                    out.add(BackendServer.copy(a));
                }
            }
            return out;
        });
        s.on("AddUserAddress", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            r.need("consignee", "请输入收货人姓名");
            if (!r.need("mobile", "请输入手机号").matches("1\\d{10}")) {
                throw new Refused("请输入正确的手机号");
            }
            r.need("province", "请选择您所在的省份");
            r.need("city", "请选择您所在的城市");
            r.need("district", "请选择您所在的区(县)");
            r.need("communityid", "请选择您所在的社区");
            r.need("address", "请填写详细地址");
            Map<String, Object> a;
            if (r.get("addressid").isEmpty()) {
                a = new LinkedHashMap<>();
                a.put("addressid", s.newId());
                a.put("unionid", unionid);
                a.put("isdefault", "0");
                s.table("addresses").add(a);
            } else {
                a = own(s, "addresses", "addressid", r.get("addressid"), unionid, "地址不存在");
            }
            for (String k : new String[]{"consignee", "mobile", "province", "city", "district", "provincename",
                    "cityname", "districtname", "communityid", "communityname", "address"}) {
                a.put(k, r.get(k));
            }
            if ("1".equals(r.get("isdefault"))) {
                setDefault(s, unionid, a);
            }
            return BackendServer.copy(a);
        });
        s.on("UpdateAddressDefaultState", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            Map<String, Object> a = own(s, "addresses", "addressid", r.need("addressid", "地址不存在"), unionid, "地址不存在");
            if ("1".equals(r.get("isdefault"))) {
                setDefault(s, unionid, a);
            } else {
                a.put("isdefault", "0");
            }
            return null;
        });
        s.on("DeleteUserAddress", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            s.table("addresses").remove(own(s, "addresses", "addressid", r.need("addressid", "地址不存在"), unionid, "地址不存在"));
            return null;
        });

        // ---- houses (PersonalHouseList is CoreApi's) ----
        s.on("GetLouList", r -> levels(s, r, "lou"));
        s.on("GetUnitList", r -> levels(s, r, "unit", "lou"));
        s.on("GetFloorList", r -> levels(s, r, "floor", "lou", "unit"));
        s.on("GetRoomList", r -> levels(s, r, "room", "lou", "unit", "floor"));
        s.on("AddUserHouse", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            String communityid = r.need("communityid", "请选择您所在的社区");
            boolean known = false;
            for (Map<String, Object> room : s.where("myinfo_rooms", "communityid", communityid)) {
                known |= r.get("lou").equals(room.get("lou")) && r.get("unit").equals(room.get("unit"))
                        && r.get("floor").equals(room.get("floor")) && r.get("room").equals(room.get("room"));
            }
            if (!known) {
                throw new Refused("该房间不存在，请重新选择");
            }
            for (Map<String, Object> h : s.where("houses", "unionid", unionid)) {
                if (!h.get("houseid").equals(r.get("houseid")) && communityid.equals(h.get("communityid"))
                        && r.get("lou").equals(h.get("house")) && r.get("unit").equals(h.get("unit"))
                        && r.get("floor").equals(h.get("floor")) && r.get("room").equals(h.get("room"))) {
                    throw new Refused("该房产已添加");
                }
            }
            Map<String, Object> h;
            if (r.get("houseid").isEmpty()) {
                h = new LinkedHashMap<>();
                h.put("houseid", s.newId());
                h.put("unionid", unionid);
                s.table("houses").add(h);
            } else {
                h = own(s, "houses", "houseid", r.get("houseid"), unionid, "房产不存在");
            }
            for (String k : new String[]{"province", "city", "district", "communityid", "provincename", "cityname",
                    "districtname", "communityname", "unit", "floor", "room"}) {
                h.put(k, r.get(k));
            }
            h.put("house", r.get("lou"));
            return BackendServer.copy(h);
        });
        s.on("DeleteUserHouse", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            s.table("houses").remove(own(s, "houses", "houseid", r.need("houseid", "房产不存在"), unionid, "房产不存在"));
            return null;
        });

        // ---- collections ----
        s.on("GetGoodsCollectList", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : s.where("collections", "unionid", CoreApi.user(s, r).get("unionid"))) {
                Map<String, Object> g = s.first("goods", "goodsid", c.get("goodsid"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", c.get("id"));
                row.put("goods_id", c.get("goodsid"));
                row.put("goods_name", g == null ? c.get("goodsname") : g.get("goodsname"));
                row.put("goods_thumb", g == null ? "" : g.get("goodsthumb"));
                row.put("goods_price", g == null ? "0" : g.get("showprice"));
                row.put("failure", g == null || "0".equals(String.valueOf(g.get("stock"))) ? 1 : 0);
                all.add(0, row);
            }
            return paged(r, all, "collectlist");
        });
        s.on("DeleteGoodsCollect", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            List<Map<String, Object>> gone = new ArrayList<>();
            for (String id : r.need("ids", "请选择删除商品").split(",")) {
                gone.add(own(s, "collections", "id", id.trim(), unionid, "收藏不存在"));
            }
            s.table("collections").removeAll(gone);
            return null;
        });

        // ---- personal notices (rows with an empty unionid are for everyone) ----
        s.on("GetPersonalMessageNew", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (s.table("myinfo_messages")) {
                for (Map<String, Object> m : s.table("myinfo_messages")) {
                    if ("".equals(m.get("unionid")) || unionid.equals(m.get("unionid"))) {
                        all.add(m);
                    }
                }
            }
            all.sort((a, b) -> String.valueOf(b.get("addtime")).compareTo(String.valueOf(a.get("addtime"))));
            return paged(r, all, "messagelist");
        });

        // ---- reservations: "orders" rows of ordertype "service" ----
        s.on("GetPreOrderList", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> o : s.where("orders", "unionid", CoreApi.user(s, r).get("unionid"))) {
                if ("service".equals(o.get("ordertype"))) {
                    Map<String, Object> row = BackendServer.copy(o);
                    row.put("orderbutton", "1".equals(o.get("order_status")) ? "1" : "0");
                    all.add(0, row);
                }
            }
            return paged(r, all, "preorderlist");
        });
        s.on("GetPreOrderInfo", r -> BackendServer.copy(reservation(s, r.get("ordersnpart"))));
        s.on("CancelMaintainPreOrder", r -> {
            Map<String, Object> o = reservation(s, r.get("ordersnpart"));
            if (!"1".equals(o.get("order_status"))) {
                throw new Refused("该预约已不能取消");
            }
            o.put("order_status", "2");
            o.put("order_statename", "已取消");
            return null;
        });
    }

    private static Map<String, Object> reservation(BackendServer s, String ordersnpart) throws Refused {
        for (Map<String, Object> o : s.where("orders", "ordersnpart", ordersnpart)) {
            if ("service".equals(o.get("ordertype"))) {
                return o;
            }
        }
        throw new Refused("预约不存在");
    }

    /** A row of the user's own, or a refusal. */
    private static Map<String, Object> own(BackendServer s, String table, String key, String id, String unionid,
                                           String message) throws Refused {
        Map<String, Object> row = s.first(table, key, id);
        if (row == null || !unionid.equals(row.get("unionid"))) {
            throw new Refused(message);
        }
        return row;
    }

    private static void setDefault(BackendServer s, String unionid, Map<String, Object> chosen) {
        for (Map<String, Object> a : s.where("addresses", "unionid", unionid)) {
            a.put("isdefault", a == chosen ? "1" : "0");
        }
    }

    /** The distinct values of one level of a community's rooms, under the chosen upper levels. */
    private static List<Map<String, Object>> levels(BackendServer s, Request r, String level, String... upper)
            throws Refused {
        Set<String> seen = new LinkedHashSet<>();
        for (Map<String, Object> room : s.where("myinfo_rooms", "communityid", r.need("communityid", "请选择您所在的社区"))) {
            boolean match = true;
            for (String u : upper) {
                match &= r.get(u).equals(room.get(u));
            }
            if (match) {
                seen.add(String.valueOf(room.get(level)));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String v : seen) {
            out.add(Collections.<String, Object>singletonMap(level, v));
        }
        return out;
    }

    /** One page (localpagenum, from 1) of a list, with the page count, as {key: [...], totalpagenum}. */
    private static Map<String, Object> paged(Request r, List<Map<String, Object>> all, String key) {
        int page = r.getInt("localpagenum", 1);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(key, BackendServer.page(all, page, PAGE).bdata);
        out.put("totalpagenum", String.valueOf(Math.max(1, (all.size() + PAGE - 1) / PAGE)));
        return out;
    }
}
