/*
 * Part of the backend stand-in (see BackendServer): goods details (regular and group-buy), comments, collections,
 * the cart, the order confirmation data, placing orders (single, group, cart) and what the payment screens ask.
 * Tables: goods_info (per goodsid: shop, images, brief, spec, shipping text, description, limits), goods_shops,
 * goods_shipping (delivery methods per shop), goods_groups (group-buy end time and per-person limit, beside the shop
 * helper's shop_groupbuys with the group price and size), goods_comments, goods_cart (seed/goods.json). It reads
 * "goods" (stock is "stock"), "users", "addresses", the shop helper's e-cards ("shop_ecards"), writes "collections"
 * and "orders" (ordertype "goods" or "group"). Placing an order makes it unpaid; nothing here marks it paid
 * except an order whose amount the e-cards cover in full.
 */
package com.melladex.ydlife.server;

import com.google.gson.reflect.TypeToken;
import com.melladex.ydlife.server.BackendServer.Refused;
import com.melladex.ydlife.server.BackendServer.Request;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class GoodsApi {

    /** Comments per page of the comment list. */
    static final int COMMENT_PAGE = 10;
    /** Comments the details screen gets. */
    static final int DETAIL_COMMENTS = 5;

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private GoodsApi() {
    }

    static void register(final BackendServer s) {
        s.seed("goods");
        final Random random = new Random();

        // ---- details -------------------------------------------------------------------------------------------
        s.on("GetEverydayGoodsInfo", r -> {
            Map<String, Object> out = details(s, goods(s, r.get("goodsid")));
            out.put("iscollectgoods", collection(s, r.get("unionid"), r.get("goodsid")) == null ? 0 : 1);
            return out;
        });
        s.on("GetGroupGoodInfo", r -> {
            Map<String, Object> g = goods(s, r.get("goodid"));
            Map<String, Object> group = s.need("shop_groupbuys", "goodsid", g.get("goodsid"), "该商品没有拼团");
            Map<String, Object> out = details(s, g);
            out.put("shop_price", group.get("shop_price"));
            out.put("groupnum", group.get("groupnum"));
            out.put("operatorbuynum", group.get("buycount"));
            out.put("bigbuynum", groupLimit(s, g.get("goodsid")));
            out.put("userbuynum", boughtInGroups(s, r.get("unionid"), g.get("goodsid")));
            out.put("remainseconds", remainSeconds(s, g.get("goodsid")));
            return out;
        });
        s.on("GetGoodEvaluateList", r -> {
            Map<String, Object> g = goods(s, r.get("querygoodid"));
            String level = r.get("evalutetype");
            if (!level.matches("[0-3]")) {
                throw new Refused("评价类型错误");
            }
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : comments(s, g.get("goodsid"))) {
                if ("0".equals(level) || level.equals(c.get("level"))) {
                    all.add(comment(c));
                }
            }
            Map<String, Object> out = counts(s, g.get("goodsid"));
            out.put("list", BackendServer.page(all, r.getInt("localpagenum", 1), COMMENT_PAGE).bdata);
            out.put("totalpagenum", String.valueOf(Math.max(1, (all.size() + COMMENT_PAGE - 1) / COMMENT_PAGE)));
            return out;
        });

        // ---- collections ---------------------------------------------------------------------------------------
        s.on("ColletGoods", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            Map<String, Object> g = goods(s, r.get("goodsid"));
            Map<String, Object> had = collection(s, unionid, g.get("goodsid"));
            if ("1".equals(r.get("state"))) {
                if (had == null) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("id", s.newId());
                    c.put("unionid", unionid);
                    c.put("goodsid", g.get("goodsid"));
                    c.put("goodsname", g.get("goodsname"));
                    s.table("collections").add(c);
                }
            } else if ("0".equals(r.get("state"))) {
                if (had != null) {
                    s.table("collections").remove(had);
                }
            } else {
                throw new Refused("收藏失败");
            }
            return null;
        });

        // ---- cart ----------------------------------------------------------------------------------------------
        s.on("AddGoodsCart", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            Map<String, Object> g = goods(s, r.get("goodsid"));
            int num = r.getInt("goodsnum", 0);
            if (num < 1) {
                throw new Refused("请选择商品数量");
            }
            synchronized (s.table("goods_cart")) {
                Map<String, Object> row = cartRow(s, unionid, g.get("goodsid"));
                int total = num + (row == null ? 0 : num(row.get("goods_number")));
                checkCount(s, g, total);
                if (row == null) {
                    row = new LinkedHashMap<>();
                    row.put("id", s.newId());
                    row.put("unionid", unionid);
                    row.put("goodsid", g.get("goodsid"));
                    row.put("source", r.get("source"));
                    s.table("goods_cart").add(row);
                }
                row.put("goods_number", String.valueOf(total));
            }
            return null;
        });
        s.on("GetShoppingCart", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            List<Map<String, Object>> rows = s.where("goods_cart", "unionid", unionid);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> shop : byShop(s, rows).entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("shop_id", shop.getKey());
                row.put("shop_name", shop(s, shop.getKey()).get("shopname"));
                row.put("cartgoodslist", cartGoods(s, shop.getValue()));
                out.add(row);
            }
            return out;
        });
        s.on("UpdateGoodsCart", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            Map<String, Object> row = own(s, "goods_cart", "id", r.get("cartid"), unionid, "购物车中没有该商品");
            int num = r.getInt("goodsnum", 0);
            if (num < 1) {
                throw new Refused("不能再少了~");
            }
            checkCount(s, goods(s, String.valueOf(row.get("goodsid"))), num);
            row.put("goods_number", String.valueOf(num));
            return null;
        });
        s.on("DeleteGoodsCart", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            s.table("goods_cart").removeAll(cartRows(s, r.need("cartids", "请选择删除商品"), unionid));
            return null;
        });
        s.on("checkIsCanBuy", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            for (Map<String, Object> row : cartRows(s, r.need("cartids", "请选择结算商品"), unionid)) {
                checkCount(s, goods(s, String.valueOf(row.get("goodsid"))), num(row.get("goods_number")));
            }
            return null;
        });

        // ---- order confirmation --------------------------------------------------------------------------------
        s.on("GetShippingPay2nd", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            List<Map<String, Object>> rows = cartRows(s, r.need("cartids", "请选择结算商品"), unionid);
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> shop : byShop(s, rows).entrySet()) {
                Map<String, Object> sh = shop(s, shop.getKey());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("shop_id", shop.getKey());
                row.put("shop_name", sh.get("shopname"));
                row.put("shop_addr", sh.get("shop_addr"));
                row.put("shop_phone", sh.get("shop_phone"));
                row.put("cartgoodslist", cartGoods(s, shop.getValue()));
                List<Map<String, Object>> ways = new ArrayList<>();
                for (Map<String, Object> w : s.where("goods_shipping", "shopid", shop.getKey())) {
                    ways.add(BackendServer.copy(w));
                }
                row.put("shippinglist", ways);
                shops.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("shippingaddress", address(s, unionid, r.get("addressid")));
            out.put("shoplist", shops);
            return out;
        });
        s.on("GetGenEverydayOrderOne2nd", r -> buyInfo(s, r, false));
        s.on("GenGroupOrder2nd", r -> buyInfo(s, r, true));

        // ---- placing orders ------------------------------------------------------------------------------------
        s.on("AddEverydayOneOrder", r -> placeSingle(s, r, false));
        s.on("AddGroupOrder", r -> placeSingle(s, r, true));
        s.on("AddEverydayOrderNew", r -> {
            Map<String, Object> body;
            try {
                body = BackendServer.GSON.fromJson(r.body, new TypeToken<Map<String, Object>>() { }.getType());
            } catch (RuntimeException e) {
                throw new Refused("订单数据错误");
            }
            if (body == null) {
                throw new Refused("订单数据错误");
            }
            String unionid = String.valueOf(s.need("users", "unionid", text(body.get("unionid")), "用户不存在，请重新登录")
                    .get("unionid"));
            Map<String, Object> address = ownAddress(s, unionid, text(body.get("addressid")));
            List<?> parts = body.get("arraylist") instanceof List ? (List<?>) body.get("arraylist") : new ArrayList<>();
            if (parts.isEmpty()) {
                throw new Refused("请选择结算商品");
            }
            synchronized (s.table("orders")) {
                // Everything is checked before anything is written.
                List<Map<String, Object>> orders = new ArrayList<>();
                List<Map<String, Object>> used = new ArrayList<>();
                for (Object o : parts) {
                    Map<?, ?> part = (Map<?, ?>) o;
                    String shopid = wholeNumber(text(part.get("shop_id")));
                    List<Map<String, Object>> rows = cartRows(s, text(part.get("ids")), unionid);
                    List<Map<String, Object>> lines = new ArrayList<>();
                    for (Map<String, Object> row : rows) {
                        Map<String, Object> g = goods(s, String.valueOf(row.get("goodsid")));
                        if (!shopid.equals(info(s, g.get("goodsid")).get("shopid"))) {
                            throw new Refused("商品与店铺不符");
                        }
                        int n = num(row.get("goods_number"));
                        checkCount(s, g, n);
                        lines.add(line(g, String.valueOf(g.get("showprice")), n));
                    }
                    Map<String, Object> way = shipping(s, shopid, text(part.get("shippingid")));
                    orders.add(order(s, unionid, "goods", shopid, lines, way, address, text(part.get("mark"))));
                    used.addAll(rows);
                }
                String paysn = paySn(s);
                BigDecimal total = BigDecimal.ZERO;
                for (Map<String, Object> o : orders) {
                    total = total.add(new BigDecimal(String.valueOf(o.get("order_amount"))));
                }
                BigDecimal cut = useCards(s, unionid, text(body.get("cardkeys")), total, false);
                spread(orders, cut);
                for (Map<String, Object> o : orders) {
                    o.put("ordersn", paysn);
                    save(s, o);
                }
                s.table("goods_cart").removeAll(used);
                useCards(s, unionid, text(body.get("cardkeys")), total, true);
                return sn(paysn, total.subtract(cut));
            }
        });
        s.on("GetShareOrderGoodInfo", r -> {
            String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
            Map<String, Object> o = own(s, "orders", "order_sn_part", r.get("order_sn_part"), unionid, "订单不存在");
            if (!"group".equals(o.get("ordertype"))) {
                throw new Refused("该订单不是拼团订单");
            }
            Map<String, Object> line = first(o.get("ordergoods"));
            Map<String, Object> group = s.need("shop_groupbuys", "goodsid", line.get("goods_id"), "该商品没有拼团");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("goodid", line.get("goods_id"));
            out.put("goodimg", line.get("goods_img"));
            out.put("goodsname", line.get("goods_name"));
            out.put("payfee", o.get("payfee"));
            out.put("remainusernum", Math.max(0, num(group.get("groupnum")) - num(group.get("buycount"))));
            return out;
        });

        // ---- payment -------------------------------------------------------------------------------------------
        // The suffix the pay screens append to the order number, so a retried payment gets a new trade number.
        s.on("GetRandomNumber", r -> String.valueOf(100000 + random.nextInt(900000)));
    }

    // ---- details helpers ---------------------------------------------------------------------------------------

    private static Map<String, Object> goods(BackendServer s, String goodsid) throws Refused {
        return s.need("goods", "goodsid", goodsid, "商品不存在或已下架");
    }

    /** The extra data of a goods row; goods without any get the first shop and their thumbnail. */
    private static Map<String, Object> info(BackendServer s, Object goodsid) {
        Map<String, Object> i = s.first("goods_info", "goodsid", goodsid);
        if (i == null) {
            i = new LinkedHashMap<>();
            i.put("goodsid", String.valueOf(goodsid));
            i.put("shopid", "1");
        }
        return i;
    }

    private static Map<String, Object> shop(BackendServer s, Object shopid) throws Refused {
        return s.need("goods_shops", "shopid", shopid, "店铺不存在");
    }

    private static Map<String, Object> details(BackendServer s, Map<String, Object> g) throws Refused {
        Map<String, Object> i = info(s, g.get("goodsid"));
        Map<String, Object> sh = shop(s, i.get("shopid"));
        Map<String, Object> out = BackendServer.copy(g);
        List<Object> images = new ArrayList<>();
        if (i.get("goods_img") instanceof List) {
            images.addAll((List<?>) i.get("goods_img"));
        } else {
            images.add(g.get("goodsthumb"));
        }
        out.put("goods_img", images);
        out.put("goods_imgone", images.get(0));
        out.put("goods_number", g.get("stock"));
        out.put("shopid", i.get("shopid"));
        out.put("shopname", sh.get("shopname"));
        out.put("shopimgurl", sh.get("shopimgurl"));
        for (String k : new String[]{"goods_brief", "specdesc", "sendgooddesc", "goods_desc", "limitnum", "bigbuynum"}) {
            out.put(k, i.get(k) == null ? "" : i.get(k));
        }
        out.putAll(counts(s, g.get("goodsid")));
        List<Map<String, Object>> latest = new ArrayList<>();
        for (Map<String, Object> c : comments(s, g.get("goodsid"))) {
            if (latest.size() < DETAIL_COMMENTS) {
                latest.add(comment(c));
            }
        }
        out.put("evationlist", latest);
        return out;
    }

    /** A goods' comments, newest first. */
    private static List<Map<String, Object>> comments(BackendServer s, Object goodsid) {
        List<Map<String, Object>> all = s.where("goods_comments", "goodsid", goodsid);
        all.sort((a, b) -> String.valueOf(b.get("add_time")).compareTo(String.valueOf(a.get("add_time"))));
        return all;
    }

    private static Map<String, Object> comment(Map<String, Object> c) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : new String[]{"userpic", "username", "add_time", "goodguige", "content", "contentpics"}) {
            out.put(k, c.get(k));
        }
        return out;
    }

    private static Map<String, Object> counts(BackendServer s, Object goodsid) {
        int[] n = new int[4];
        for (Map<String, Object> c : s.where("goods_comments", "goodsid", goodsid)) {
            n[0]++;
            int level = num(c.get("level"));
            if (level >= 1 && level <= 3) {
                n[level]++;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("commentCounts", String.valueOf(n[0]));
        out.put("goodCounts", String.valueOf(n[1]));
        out.put("middleCounts", String.valueOf(n[2]));
        out.put("badCounts", String.valueOf(n[3]));
        return out;
    }

    private static Map<String, Object> collection(BackendServer s, String unionid, Object goodsid) {
        for (Map<String, Object> c : s.where("collections", "unionid", unionid)) {
            if (String.valueOf(goodsid).equals(String.valueOf(c.get("goodsid")))) {
                return c;
            }
        }
        return null;
    }

    private static String groupLimit(BackendServer s, Object goodsid) {
        Map<String, Object> g = s.first("goods_groups", "goodsid", goodsid);
        return g == null || g.get("bigbuynum") == null ? "0" : String.valueOf(g.get("bigbuynum"));
    }

    /** Seconds until the group-buy ends; 0 once it has ended (or has no end time). */
    private static long remainSeconds(BackendServer s, Object goodsid) {
        Map<String, Object> g = s.first("goods_groups", "goodsid", goodsid);
        if (g == null) {
            return 0;
        }
        try {
            long end = new SimpleDateFormat(TIME).parse(String.valueOf(g.get("endtime"))).getTime();
            return Math.max(0, (end - System.currentTimeMillis()) / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** How many of a goods the user has ordered in group-buys. */
    private static int boughtInGroups(BackendServer s, String unionid, Object goodsid) {
        int n = 0;
        for (Map<String, Object> o : s.where("orders", "unionid", unionid)) {
            if ("group".equals(o.get("ordertype"))) {
                for (Object l : (List<?>) o.get("ordergoods")) {
                    if (String.valueOf(goodsid).equals(String.valueOf(((Map<?, ?>) l).get("goods_id")))) {
                        n += num(((Map<?, ?>) l).get("goods_number"));
                    }
                }
            }
        }
        return n;
    }

    // ---- cart helpers ------------------------------------------------------------------------------------------

    private static Map<String, Object> cartRow(BackendServer s, String unionid, Object goodsid) {
        for (Map<String, Object> row : s.where("goods_cart", "unionid", unionid)) {
            if (String.valueOf(goodsid).equals(row.get("goodsid"))) {
                return row;
            }
        }
        return null;
    }

    /** The user's cart rows named by comma-joined ids. */
    private static List<Map<String, Object>> cartRows(BackendServer s, String ids, String unionid) throws Refused {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                rows.add(own(s, "goods_cart", "id", id.trim(), unionid, "购物车中没有该商品，请刷新后重试"));
            }
        }
        if (rows.isEmpty()) {
            throw new Refused("请选择结算商品");
        }
        return rows;
    }

    /** Cart rows grouped by shop, in the order the shops first appear. */
    private static Map<String, List<Map<String, Object>>> byShop(BackendServer s, List<Map<String, Object>> rows) {
        Map<String, List<Map<String, Object>>> shops = new LinkedHashMap<>();
        for (Map<String, Object> row : rows) {
            String shopid = String.valueOf(info(s, row.get("goodsid")).get("shopid"));
            shops.computeIfAbsent(shopid, k -> new ArrayList<>()).add(row);
        }
        return shops;
    }

    private static List<Map<String, Object>> cartGoods(BackendServer s, List<Map<String, Object>> rows) throws Refused {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> g = goods(s, String.valueOf(row.get("goodsid")));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", row.get("id"));
            c.put("goods_id", g.get("goodsid"));
            c.put("goods_name", g.get("goodsname"));
            c.put("goods_thumb", g.get("goodsthumb"));
            c.put("goods_price", g.get("showprice"));
            c.put("goods_number", row.get("goods_number"));
            c.put("bigbuynum", limitOf(s, g));
            c.put("balacenum", g.get("stock"));
            out.add(c);
        }
        return out;
    }

    private static String limitOf(BackendServer s, Map<String, Object> g) {
        Object limit = info(s, g.get("goodsid")).get("bigbuynum");
        return limit == null || "".equals(limit) ? "0" : String.valueOf(limit);
    }

    /** Refuses a count beyond the stock or the per-person limit. */
    private static void checkCount(BackendServer s, Map<String, Object> g, int n) throws Refused {
        if (n > num(g.get("stock"))) {
            throw new Refused(g.get("goodsname") + "库存不足，剩余" + g.get("stock") + "件");
        }
        int limit = num(limitOf(s, g));
        if (limit > 0 && n > limit) {
            throw new Refused("超出限购数量,每人限购" + limit + "份");
        }
    }

    // ---- order helpers -----------------------------------------------------------------------------------------

    /** The address asked for (the user's own), else the default one, else the first; {} when there is none. */
    private static Map<String, Object> address(BackendServer s, String unionid, String addressid) throws Refused {
        if (!addressid.isEmpty()) {
            return BackendServer.copy(ownAddress(s, unionid, addressid));
        }
        Map<String, Object> found = null;
        for (Map<String, Object> a : s.where("addresses", "unionid", unionid)) {
            if (found == null || "1".equals(a.get("isdefault")) && !"1".equals(found.get("isdefault"))) {
                found = a;
            }
        }
        return found == null ? new LinkedHashMap<>() : BackendServer.copy(found);
    }

    private static Map<String, Object> ownAddress(BackendServer s, String unionid, String addressid) throws Refused {
        if (addressid.isEmpty()) {
            throw new Refused("请选择收货地址");
        }
        return own(s, "addresses", "addressid", addressid, unionid, "收货地址不存在");
    }

    private static Map<String, Object> buyInfo(BackendServer s, Request r, boolean group) throws Refused {
        String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
        Map<String, Object> g = goods(s, r.get("goodid"));
        int n = r.getInt("buynum", 0);
        String price = checkSingle(s, g, unionid, n, group);
        String shopid = String.valueOf(info(s, g.get("goodsid")).get("shopid"));
        Map<String, Object> sh = shop(s, shopid);
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("goodname", g.get("goodsname"));
        goods.put("goodprice", price);
        goods.put("goodnum", String.valueOf(n));
        goods.put("goodpic", g.get("goodsthumb"));
        List<Map<String, Object>> ways = new ArrayList<>();
        for (Map<String, Object> w : s.where("goods_shipping", "shopid", shopid)) {
            Map<String, Object> way = new LinkedHashMap<>();
            way.put("shippid", w.get("shippingid"));
            way.put("shipname", w.get("shippingname"));
            way.put("fullamount", w.get("fullamount"));
            way.put("expressfee", w.get("expressfee"));
            ways.add(way);
        }
        String sum = money(new BigDecimal(price).multiply(BigDecimal.valueOf(n)));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("goodslist", goods);
        out.put("shipplist", ways);
        out.put("address", address(s, unionid, ""));
        out.put("shopname", sh.get("shopname"));
        out.put("goodsumprice", sum);
        out.put("orderprice", sum);
        out.put("shopaddr", sh.get("shop_addr"));
        return out;
    }

    /** Checks a single or group purchase of n pieces and answers the unit price. */
    private static String checkSingle(BackendServer s, Map<String, Object> g, String unionid, int n, boolean group)
            throws Refused {
        if (n < 1) {
            throw new Refused("请选择商品数量");
        }
        if (n > num(g.get("stock"))) {
            throw new Refused(g.get("goodsname") + "库存不足，剩余" + g.get("stock") + "件");
        }
        if (!group) {
            Object limit = info(s, g.get("goodsid")).get("limitnum");
            if (limit != null && !"".equals(limit) && n > num(limit)) {
                throw new Refused("您还可以购买" + limit + "份");
            }
            return String.valueOf(g.get("showprice"));
        }
        Map<String, Object> groupRow = s.need("shop_groupbuys", "goodsid", g.get("goodsid"), "该商品没有拼团");
        if (remainSeconds(s, g.get("goodsid")) <= 0) {
            throw new Refused("拼团已结束");
        }
        int limit = num(groupLimit(s, g.get("goodsid")));
        if (limit > 0 && n > limit - boughtInGroups(s, unionid, g.get("goodsid"))) {
            throw new Refused("此商品限购" + limit + "份,您已买过" + boughtInGroups(s, unionid, g.get("goodsid")) + "份");
        }
        return String.valueOf(groupRow.get("shop_price"));
    }

    private static Map<String, Object> placeSingle(BackendServer s, Request r, boolean group) throws Refused {
        String unionid = String.valueOf(CoreApi.user(s, r).get("unionid"));
        Map<String, Object> g = goods(s, r.get("goodid"));
        int n = r.getInt("buynum", 0);
        String price = checkSingle(s, g, unionid, n, group);
        Map<String, Object> address = ownAddress(s, unionid, r.get("addressid"));
        String shopid = String.valueOf(info(s, g.get("goodsid")).get("shopid"));
        if (!r.get("shopid").isEmpty() && !shopid.equals(r.get("shopid"))) {
            throw new Refused("商品与店铺不符");
        }
        Map<String, Object> way = shipping(s, shopid, r.get("shippingid"));
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(line(g, price, n));
        synchronized (s.table("orders")) {
            Map<String, Object> o = order(s, unionid, group ? "group" : "goods", shopid, lines, way, address, r.get("beizhu"));
            BigDecimal total = new BigDecimal(String.valueOf(o.get("order_amount")));
            BigDecimal cut = group ? BigDecimal.ZERO : useCards(s, unionid, r.get("duihuanstr"), total, false);
            List<Map<String, Object>> one = new ArrayList<>();
            one.add(o);
            spread(one, cut);
            o.put("ordersn", o.get("order_sn_part"));
            save(s, o);
            if (!group) {
                useCards(s, unionid, r.get("duihuanstr"), total, true);
            }
            return sn(String.valueOf(o.get("order_sn_part")), total.subtract(cut));
        }
    }

    private static Map<String, Object> shipping(BackendServer s, String shopid, String shippingid) throws Refused {
        if (shippingid.isEmpty()) {
            throw new Refused("请选择配送方式");
        }
        for (Map<String, Object> w : s.where("goods_shipping", "shopid", shopid)) {
            if (shippingid.equals(w.get("shippingid"))) {
                return w;
            }
        }
        throw new Refused("该店铺不支持此配送方式");
    }

    private static Map<String, Object> line(Map<String, Object> g, String price, int n) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("goods_id", g.get("goodsid"));
        l.put("goods_name", g.get("goodsname"));
        l.put("goods_img", g.get("goodsthumb"));
        l.put("goods_price", price);
        l.put("market_price", g.get("market_price"));
        l.put("goods_number", String.valueOf(n));
        return l;
    }

    /** A new unpaid order of one shop (not stored yet), in the shape the order screens read. */
    private static Map<String, Object> order(BackendServer s, String unionid, String type, String shopid,
                                             List<Map<String, Object>> lines, Map<String, Object> way,
                                             Map<String, Object> address, String mark) throws Refused {
        Map<String, Object> sh = shop(s, shopid);
        BigDecimal goodsAmount = BigDecimal.ZERO;
        int count = 0;
        for (Map<String, Object> l : lines) {
            int n = num(l.get("goods_number"));
            goodsAmount = goodsAmount.add(new BigDecimal(String.valueOf(l.get("goods_price"))).multiply(BigDecimal.valueOf(n)));
            count += n;
            l.put("ordergoodsid", s.newId());
        }
        BigDecimal fee = new BigDecimal(String.valueOf(way.get("expressfee")));
        if (goodsAmount.compareTo(new BigDecimal(String.valueOf(way.get("fullamount")))) >= 0) {
            fee = BigDecimal.ZERO;
        }
        String now = new SimpleDateFormat(TIME).format(new Date());
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderid", s.newId());
        o.put("order_sn_part", "YD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.newId());
        o.put("unionid", unionid);
        o.put("ordertype", type);
        o.put("ordertypename", "group".equals(type) ? "拼团订单" : "普通订单");
        o.put("add_time", now);
        o.put("shop_id", shopid);
        o.put("shop_name", sh.get("shopname"));
        o.put("shop_addr", sh.get("shop_addr"));
        o.put("order_status", "0");
        o.put("pay_status", "0");
        o.put("orderstatename", "待付款");
        o.put("shipping_id", way.get("shippingid"));
        o.put("shipping_name", way.get("shippingname"));
        o.put("fullamount", way.get("fullamount"));
        o.put("expressfee", way.get("expressfee"));
        o.put("shipping_fee", money(fee));
        o.put("goods_amount", money(goodsAmount));
        o.put("order_amount", money(goodsAmount.add(fee)));
        o.put("ordergoodsnum", String.valueOf(count));
        o.put("ordergoods", lines);
        o.put("username", address.get("consignee"));
        o.put("userphone", address.get("mobile"));
        o.put("useraddress", text(address.get("provincename")) + text(address.get("cityname"))
                + text(address.get("districtname")) + text(address.get("communityname")) + text(address.get("address")));
        o.put("addressid", address.get("addressid"));
        o.put("mark", mark);
        return o;
    }

    /** Takes the e-card deduction off the orders in turn, and marks an order paid when nothing is left to pay. */
    private static void spread(List<Map<String, Object>> orders, BigDecimal cut) {
        BigDecimal left = cut;
        for (Map<String, Object> o : orders) {
            BigDecimal amount = new BigDecimal(String.valueOf(o.get("order_amount")));
            BigDecimal part = left.min(amount);
            left = left.subtract(part);
            o.put("dikoumoney", money(part));
            o.put("isUseECard", part.signum() > 0 ? 1 : 0);
            o.put("payfee", money(amount.subtract(part)));
            if (amount.subtract(part).signum() <= 0) {
                o.put("pay_status", "1");
                o.put("order_status", "1");
                o.put("orderstatename", "待发货");
            }
        }
    }

    private static void save(BackendServer s, Map<String, Object> o) throws Refused {
        for (Object l : (List<?>) o.get("ordergoods")) {
            Map<String, Object> g = goods(s, String.valueOf(((Map<?, ?>) l).get("goods_id")));
            synchronized (g) {
                g.put("stock", String.valueOf(num(g.get("stock")) - num(((Map<?, ?>) l).get("goods_number"))));
            }
        }
        s.table("orders").add(o);
    }

    /**
     * The deduction the comma-joined e-card keys give (at most the total); with spend, takes it off the cards'
     * balances. The keys are md5(md5(upper-cased code)), as the app sends them; a card whose key is sent again counts once.
     */
    private static BigDecimal useCards(BackendServer s, String unionid, String keys, BigDecimal total, boolean spend)
            throws Refused {
        BigDecimal left = total;
        BigDecimal cut = BigDecimal.ZERO;
        Set<String> counted = new HashSet<>();
        for (String key : keys.split(",")) {
            if (key.trim().isEmpty() || !counted.add(key.trim())) {
                continue;
            }
            Map<String, Object> card = card(s, key.trim());
            String owner = text(card.get("cardunionid"));
            if (!owner.isEmpty() && !owner.equals(unionid)) {
                throw new Refused("该e卡已被其他用户兑换");
            }
            BigDecimal part = new BigDecimal(String.valueOf(card.get("cardbalance"))).min(left);
            left = left.subtract(part);
            cut = cut.add(part);
            if (spend) {
                card.put("cardbalance", money(new BigDecimal(String.valueOf(card.get("cardbalance"))).subtract(part)));
                card.put("cardunionid", unionid);
            }
        }
        return cut;
    }

    private static Map<String, Object> card(BackendServer s, String key) throws Refused {
        synchronized (s.table("shop_ecards")) {
            for (Map<String, Object> c : s.table("shop_ecards")) {
                if (key.equals(md5(md5(String.valueOf(c.get("code")).toUpperCase())))) {
                    if (String.valueOf(c.get("enddate")).compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
                        throw new Refused("该e卡已过期");
                    }
                    return c;
                }
            }
        }
        throw new Refused("兑换码无效");
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String paySn(BackendServer s) {
        return "YD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.newId();
    }

    private static Map<String, Object> sn(String ordersn, BigDecimal amount) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ordersn", ordersn);
        out.put("orderamount", money(amount.max(BigDecimal.ZERO)));
        return out;
    }

    // ---- small helpers -----------------------------------------------------------------------------------------

    private static Map<String, Object> own(BackendServer s, String table, String key, String id, String unionid,
                                           String message) throws Refused {
        Map<String, Object> row = s.first(table, key, id);
        if (row == null || !unionid.equals(String.valueOf(row.get("unionid")))) {
            throw new Refused(message);
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> first(Object list) {
        return (Map<String, Object>) ((List<?>) list).get(0);
    }

    private static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    /** "1.0" (a number the app sent from a double field) as "1". */
    private static String wholeNumber(String v) {
        return v.endsWith(".0") ? v.substring(0, v.length() - 2) : v;
    }

    private static int num(Object v) {
        try {
            return new BigDecimal(String.valueOf(v).trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
