/*
 * Part of the backend stand-in (see BackendServer): the order screens — goods and group-buy orders by status, their
 * details, cancel / confirm receipt / pay, refunds, reviews; fee orders (property, parking, phone top-up) and their
 * details; service orders (express and one-card applications), express details and cancel, one-card details.
 *
 * The shared "orders" table (owned here; other areas write rows in this shape): one row per order, all values text.
 *   Every row:  orderid (id text), unionid (the owner), ordertype: goods | group | property | parking | phone |
 *               service | express | onecard.
 *   goods / group (written by GoodsApi at checkout):
 *               order_sn_part (order number), ordersn (payment number), ordertypename, add_time, shop_id, shop_name,
 *               shop_addr, order_status (see STATES below), pay_status "0"/"1", orderstatename (the status's name),
 *               shipping_id, shipping_name, fullamount, expressfee, shipping_fee, goods_amount, order_amount,
 *               payfee (left to pay), dikoumoney, isUseECard (0/1), ordergoodsnum, username, userphone, useraddress,
 *               addressid, mark,
 *               ordergoods: list of goods lines {ordergoodsid, goods_id, goods_name, goods_img, goods_price,
 *               market_price, goods_number}; a line may gain here return_state "1" with return_statename,
 *               return_reason, return_time, returnmoney (a refund request), and evaluated "1" (reviewed).
 *               order_status: "0" 待付款, "1" 待发货, "2" 待收货, "3" 待评价, "4" 已完成, "5" 已取消,
 *               "6" 待成团 (a paid group order whose group is not full yet).
 *               The buttons the lists show (orderbutton, ordergoodsbutton) are worked out here from the state.
 *   property / parking / phone (fee orders, PropertyApi): ordernum, payamount, paystate "0"/"1", paystatename,
 *               paytime, addtime, monthname ("yyyy-MM-01"), monthday, hourminute; property: address, operators,
 *               starttime, paytype (months), paytypename, houseid; parking: address, typename, parkinglotnum,
 *               starttime, paytype, paytypename; phone: usertel, parval.
 *   service (repair bookings, PropertyApi; read by MyInfoApi): ordersnpart, order_status, order_statename, ...
 *   express (快递代发, ServicesApi): ordersnpart, applytime, expresscomname, sendername, senderphone, senderaddress,
 *               addresseename, recipientphone, recipientaddress, state "0" 待取件 / "1" 已取件 / "2" 已完成 /
 *               "3" 已取消, statename.
 *   onecard (一卡通申领, ShopApi): ordersnpart, addtime, bankname, cardtypename, username, userphone, useridno,
 *               state "0" 待审核, statename.
 * The Mine tab's counts (CoreApi GetOrderTotalNum) group the kinds: ordercat 10 goods, 20 group, 30 property +
 * parking + phone, 50 express + onecard (服务订单); a row may also name its category in an "ordercat" field.
 * Reviews are written to the goods helper's "goods_comments" table.
 */
package com.melladex.ydlife.server;

import com.google.gson.reflect.TypeToken;
import com.melladex.ydlife.server.BackendServer.Refused;
import com.melladex.ydlife.server.BackendServer.Request;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrdersApi {

    private static final int PAGE_SIZE = 10;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private OrdersApi() {
    }

    static void register(final BackendServer s) {
        s.seed("orders");

        // ---- goods and group-buy orders ------------------------------------------------------------------------
        s.on("ShoppingOrderList", r -> goodsList(s, r, "goods"));
        s.on("GroupShoppingOrderList", r -> goodsList(s, r, "group"));
        s.on("GetOrderInfo", r -> goodsInfo(s, r, "goods"));
        s.on("GetGroupOrderInfo", r -> goodsInfo(s, r, "group"));
        s.on("ChangeOrder_State", r -> {
            synchronized (s.table("orders")) {
                Map<String, Object> o = goodsOrder(s, r.need("order_sn_part", "订单不存在"));
                String state = String.valueOf(o.get("order_status"));
                switch (r.get("composite_status")) {
                    case "cancel_ed":
                        if (!"0".equals(state)) {
                            throw new Refused("该订单已不能取消");
                        }
                        for (Map<String, Object> l : lines(o)) {
                            Map<String, Object> g = s.first("goods", "goodsid", l.get("goods_id"));
                            if (g != null) {
                                synchronized (g) {
                                    g.put("stock", String.valueOf(num(g.get("stock")) + num(l.get("goods_number"))));
                                }
                            }
                        }
                        setState(o, "5");
                        return null;
                    case "receive_ed":
                        if (!"2".equals(state)) {
                            throw new Refused("该订单还未发货");
                        }
                        setState(o, "3");
                        return null;
                    default:
                        throw new Refused("不支持的订单操作");
                }
            }
        });
        s.on("CheckOrderIsCanBuy", r -> {
            Map<String, Object> o = goodsOrder(s, r.need("order_sn_part", "订单不存在"));
            if (!"0".equals(String.valueOf(o.get("order_status")))) {
                throw new Refused("该订单已不能支付");
            }
            return null;
        });
        s.on("PersonalEverydayTenPayOrder", r -> {
            Map<String, Object> body;
            try {
                body = BackendServer.GSON.fromJson(r.body, new TypeToken<Map<String, Object>>() { }.getType());
            } catch (RuntimeException e) {
                throw new Refused("订单数据错误");
            }
            if (body == null) {
                throw new Refused("订单数据错误");
            }
            Map<String, Object> o = goodsOrder(s, String.valueOf(body.get("order_sn_part")));
            if (!String.valueOf(o.get("unionid")).equals(String.valueOf(body.get("unionid")))) {
                throw new Refused("订单不存在");
            }
            if (!"0".equals(String.valueOf(o.get("order_status")))) {
                throw new Refused("该订单已不能支付");
            }
            // An unpaid order keeps its number; the payment stand-ins then answer unpaid.
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("ordersn", o.get("order_sn_part"));
            out.put("orderamount", new BigDecimal(String.valueOf(o.get("payfee"))));
            return out;
        });

        // ---- refunds and reviews -------------------------------------------------------------------------------
        s.on("GetGoodsInfoByOrderGoodsId", r -> {
            Map<String, Object> l = line(s, r.need("ordergoodsid", "商品不存在"))[1];
            Map<String, Object> out = pick(l, "goods_name", "goods_img", "goods_price", "goods_number");
            out.put("returnmoney", lineMoney(l));
            return out;
        });
        s.on("AddReturnGoods", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            synchronized (s.table("orders")) {
                Map<String, Object>[] ol = line(s, r.need("ordergoodsid", "商品不存在"));
                if (!unionid.equals(String.valueOf(ol[0].get("unionid")))) {
                    throw new Refused("商品不存在");
                }
                if (!Arrays.asList("1", "2", "3").contains(String.valueOf(ol[0].get("order_status")))) {
                    throw new Refused("该订单不能申请退款");
                }
                if (num(ol[0].get("isUseECard")) != 0) {
                    throw new Refused("该订单使用了e卡抵扣，无法申请退款！");
                }
                if ("1".equals(ol[1].get("return_state"))) {
                    throw new Refused("该商品已申请退款");
                }
                String reason = r.need("return_reason", "请选择退款原因");
                ol[1].put("return_state", "1");
                ol[1].put("return_statename", "退款审核中");
                ol[1].put("return_reason", reason);
                ol[1].put("return_time", new SimpleDateFormat(TIME).format(new Date()));
                ol[1].put("returnmoney", lineMoney(ol[1]));
                return null;
            }
        });
        s.on("GetReturnInfo", r -> {
            Map<String, Object>[] ol = line(s, r.need("ordergoodsid", "商品不存在"));
            if (!"1".equals(ol[1].get("return_state"))) {
                throw new Refused("暂无退款信息");
            }
            Map<String, Object> out = pick(ol[1], "return_statename", "goods_name", "goods_price", "goods_img",
                    "goods_number", "return_time", "return_reason", "returnmoney");
            out.put("order_sn_part", ol[0].get("order_sn_part"));
            return out;
        });
        s.on("AddGoodsEvaluateNew", r -> {
            Map<String, Object> user = CoreApi.user(s, r);
            synchronized (s.table("orders")) {
                Map<String, Object> o = s.first("orders", "orderid", r.need("order_id", "订单不存在"));
                if (o == null || !String.valueOf(user.get("unionid")).equals(String.valueOf(o.get("unionid")))) {
                    throw new Refused("订单不存在");
                }
                if (!"3".equals(String.valueOf(o.get("order_status")))) {
                    throw new Refused("确认收货后才能评价");
                }
                Map<String, Object> l = null;
                for (Map<String, Object> x : lines(o)) {
                    if (r.get("goods_id").equals(String.valueOf(x.get("goods_id")))) {
                        l = x;
                    }
                }
                if (l == null) {
                    throw new Refused("该订单没有此商品");
                }
                if ("1".equals(l.get("evaluated"))) {
                    throw new Refused("该商品已评价");
                }
                int level = r.getInt("evalutetype", 0);
                if (level < 1 || level > 3) {
                    throw new Refused("请选择评价等级");
                }
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("commentid", s.newId());
                c.put("goodsid", l.get("goods_id"));
                c.put("level", String.valueOf(level));
                c.put("unionid", user.get("unionid"));
                c.put("userpic", user.get("wxpic"));
                c.put("username", user.get("alias"));
                c.put("add_time", new SimpleDateFormat(TIME).format(new Date()));
                c.put("goodguige", l.get("goods_name"));
                c.put("content", r.get("content"));
                List<String> pics = new ArrayList<>();
                for (String p : r.get("contentpic").split(",")) {
                    if (!p.trim().isEmpty()) {
                        pics.add(p.trim());
                    }
                }
                c.put("contentpics", pics);
                c.put("orderid", o.get("orderid"));
                s.table("goods_comments").add(c);
                l.put("evaluated", "1");
                boolean all = true;
                for (Map<String, Object> x : lines(o)) {
                    all &= "1".equals(x.get("evaluated"));
                }
                if (all) {
                    setState(o, "4");
                }
                return null;
            }
        });

        // ---- fee orders ----------------------------------------------------------------------------------------
        s.on("PropertyOrderList", r -> feeList(s, r, "property", "propertylist", "propertyorderid", "address"));
        s.on("CarFeeOrderList", r -> feeList(s, r, "parking", "carfeelist", "carfeeorderid", "parkinglotnum"));
        s.on("CallOrderList", r -> feeList(s, r, "phone", "calllist", "callorderid", "usertel"));
        s.on("PropertyOrderInfo", r -> {
            Map<String, Object> o = feeOrder(s, r, "property");
            Map<String, Object> out = pick(o, "address", "operators", "starttime", "payamount", "paytime",
                    "ordernum", "paystate");
            out.put("paytype", o.get("paytypename"));
            return out;
        });
        s.on("CarFeeOrderInfo", r -> {
            Map<String, Object> o = feeOrder(s, r, "parking");
            Map<String, Object> out = pick(o, "address", "typename", "parkinglotnum", "starttime", "payamount",
                    "paytime", "ordernum", "paystate");
            out.put("paytype", o.get("paytypename"));
            return out;
        });
        s.on("CallOrderInfo", r -> pick(feeOrder(s, r, "phone"), "usertel", "payamount", "paytime", "ordernum",
                "paystate", "paystatename", "parval"));

        // ---- service orders: express and one-card -------------------------------------------------------------
        s.on("GetExpressDeliveryOrderList", r -> serviceList(s, r, "express", "expresslist", "applytime"));
        s.on("GetOneCardOrderList", r -> serviceList(s, r, "onecard", "cardorderlist", "addtime"));
        s.on("GetExpressDeliveryOrderInfo", r -> BackendServer.copy(
                own(s, r, "express", r.need("ordersnpart", "订单不存在"))));
        s.on("GetOneCardOrderInfo", r -> BackendServer.copy(
                own(s, r, "onecard", r.need("ordersnpart", "订单不存在"))));
        s.on("CancelExpressDeliveryOrder", r -> {
            synchronized (s.table("orders")) {
                Map<String, Object> o = kind(s, "express", r.need("ordersnpart", "订单不存在"));
                if (!"0".equals(String.valueOf(o.get("state")))) {
                    throw new Refused("该订单已不能取消");
                }
                o.put("state", "3");
                o.put("statename", "已取消");
                return null;
            }
        });
    }

    // ---- goods orders ----------------------------------------------------------------------------------------

    private static final String[] STATES = {"待付款", "待发货", "待收货", "待评价", "已完成", "已取消", "待成团"};

    private static void setState(Map<String, Object> o, String state) {
        o.put("order_status", state);
        o.put("orderstatename", STATES[Integer.parseInt(state)]);
    }

    /** The orders of one kind and one list tab (0 全部, 1 待付款 or for group orders 待成团, 2 待发货, 3 待收货, 4 待评价). */
    private static Object goodsList(BackendServer s, Request r, String type) throws Refused {
        String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
        int tab = r.getInt("ordertype", 0);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> o : s.where("orders", "unionid", unionid)) {
            String state = String.valueOf(o.get("order_status"));
            boolean shown = tab == 0 || String.valueOf(tab - 1).equals(state)
                    || (tab == 1 && "group".equals(type) && "6".equals(state));
            if (type.equals(o.get("ordertype")) && shown) {
                all.add(card(o));
            }
        }
        Collections.reverse(all);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("shoppingorderlist", page(all, r.getInt("localpagenum", 1)));
        out.put("totalpagenum", totalPages(all));
        return out;
    }

    /** An order as the list shows it, with the buttons its state offers. */
    private static Map<String, Object> card(Map<String, Object> o) {
        Map<String, Object> out = BackendServer.copy(o);
        String state = String.valueOf(o.get("order_status"));
        List<Map<String, Object>> buttons = new ArrayList<>();
        if ("0".equals(state)) {
            buttons.add(button("取消订单"));
            buttons.add(button("支付"));
        } else if ("2".equals(state)) {
            buttons.add(button("确认收货"));
        } else if ("6".equals(state)) {
            buttons.add(button("邀请好友成团"));
        }
        out.put("orderbutton", buttons);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> l : lines(o)) {
            Map<String, Object> line = BackendServer.copy(l);
            List<Map<String, Object>> lb = new ArrayList<>();
            if (Arrays.asList("1", "2", "3").contains(state)) {
                lb.add(button("1".equals(l.get("return_state")) ? "已申请退款" : "申请退款"));
            }
            if ("3".equals(state) && !"1".equals(l.get("evaluated"))) {
                lb.add(button("我要评价"));
            }
            line.put("ordergoodsbutton", lb);
            goods.add(line);
        }
        out.put("ordergoods", goods);
        return out;
    }

    private static Map<String, Object> button(String name) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("buttonname", name);
        return b;
    }

    private static Object goodsInfo(BackendServer s, Request r, String type) throws Refused {
        String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
        Map<String, Object> o = goodsOrder(s, r.need("orderno", "订单不存在"));
        if (!unionid.equals(String.valueOf(o.get("unionid"))) || !type.equals(o.get("ordertype"))) {
            throw new Refused("订单不存在");
        }
        Map<String, Object> out = card(o);
        // The details title reads "<ordertype>订单".
        out.put("ordertype", "group".equals(type) ? "拼团" : "普通");
        return out;
    }

    private static Map<String, Object> goodsOrder(BackendServer s, String sn) throws Refused {
        for (Map<String, Object> o : s.where("orders", "order_sn_part", sn)) {
            if ("goods".equals(o.get("ordertype")) || "group".equals(o.get("ordertype"))) {
                return o;
            }
        }
        throw new Refused("订单不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Map<String, Object> o) {
        Object l = o.get("ordergoods");
        return l instanceof List ? (List<Map<String, Object>>) l : new ArrayList<Map<String, Object>>();
    }

    /** The order and the goods line of an ordergoodsid. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object>[] line(BackendServer s, String ordergoodsid) throws Refused {
        synchronized (s.table("orders")) {
            for (Map<String, Object> o : s.table("orders")) {
                for (Map<String, Object> l : lines(o)) {
                    if (ordergoodsid.equals(String.valueOf(l.get("ordergoodsid")))) {
                        return new Map[]{o, l};
                    }
                }
            }
        }
        throw new Refused("商品不存在");
    }

    private static String lineMoney(Map<String, Object> l) {
        return new BigDecimal(String.valueOf(l.get("goods_price"))).multiply(BigDecimal.valueOf(num(l.get("goods_number"))))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- fee and service orders ------------------------------------------------------------------------------

    /** A user's fee orders of one kind, newest first, with the row id under the name the list reads. */
    private static Object feeList(BackendServer s, Request r, String type, String listName, String idName,
                                  String content) throws Refused {
        String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> o : s.where("orders", "unionid", unionid)) {
            if (type.equals(o.get("ordertype"))) {
                Map<String, Object> row = pick(o, "ordernum", "payamount", "paystate", "paystatename", "paytime",
                        "monthname", "monthday", "hourminute", content);
                row.put(idName, o.get("orderid"));
                all.add(row);
            }
        }
        all.sort((a, b) -> (String.valueOf(b.get("monthname")) + b.get("monthday") + b.get("hourminute"))
                .compareTo(String.valueOf(a.get("monthname")) + a.get("monthday") + a.get("hourminute")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(listName, page(all, r.getInt("localpagenum", 1)));
        out.put("totalpagenum", totalPages(all));
        return out;
    }

    private static Map<String, Object> feeOrder(BackendServer s, Request r, String type) throws Refused {
        for (Map<String, Object> o : s.where("orders", "orderid", r.need("orderid", "订单不存在"))) {
            if (type.equals(o.get("ordertype"))) {
                return o;
            }
        }
        throw new Refused("订单不存在");
    }

    private static Object serviceList(BackendServer s, Request r, String type, String listName, String time)
            throws Refused {
        String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> o : s.where("orders", "unionid", unionid)) {
            if (type.equals(o.get("ordertype"))) {
                all.add(BackendServer.copy(o));
            }
        }
        all.sort((a, b) -> String.valueOf(b.get(time)).compareTo(String.valueOf(a.get(time))));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(listName, page(all, r.getInt("localpagenum", 1)));
        out.put("totalpagenum", totalPages(all));
        return out;
    }

    private static Map<String, Object> kind(BackendServer s, String type, String ordersnpart) throws Refused {
        for (Map<String, Object> o : s.where("orders", "ordersnpart", ordersnpart)) {
            if (type.equals(o.get("ordertype"))) {
                return o;
            }
        }
        throw new Refused("订单不存在");
    }

    private static Map<String, Object> own(BackendServer s, Request r, String type, String ordersnpart)
            throws Refused {
        Map<String, Object> o = kind(s, type, ordersnpart);
        if (!String.valueOf(CoreApi.user(s, r).get("unionid")).equals(String.valueOf(o.get("unionid")))) {
            throw new Refused("订单不存在");
        }
        return o;
    }

    // ---- helpers ---------------------------------------------------------------------------------------------

    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            out.put(k, row.get(k));
        }
        return out;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int pageIndex) {
        int from = Math.max(0, (pageIndex - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        return from >= to ? new ArrayList<Map<String, Object>>() : new ArrayList<>(all.subList(from, to));
    }

    private static String totalPages(List<?> all) {
        return String.valueOf(Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
    }

    private static int num(Object v) {
        try {
            return new BigDecimal(String.valueOf(v)).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
