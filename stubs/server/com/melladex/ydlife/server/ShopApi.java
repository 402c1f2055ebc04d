/*
 * Part of the backend stand-in (see BackendServer): the shop and finance screens. It serves the shop home (home
 * categories and floors; its banners come from the shared "banners" table through CoreApi's GetBannerList), the goods
 * lists (by category, by search name, sorted and paged), the category tree, the weekly group-buy list, the good-things
 * journal (list, detail, likes), the e-cards used at checkout (balance and usage), and the one-card application (banks,
 * card types, and the application itself, kept as an "orders" row of ordertype "onecard").
 * Tables: shop_categories, shop_floors, shop_groupbuys, shop_journal, shop_journal_likes, shop_ecards,
 * shop_ecard_details, shop_banks, shop_cardtypes (seed/shop.json); it reads "goods" and "users" and writes "orders".
 * shop_ecards rows: cardid, cardno, code (the redeem code as printed; the app sends MD5(MD5(code upper-cased)) as
 * cardkeys), cardbalance, cardtype, state, cardunionid (the user who redeemed it, "" before), enddate (yyyy-MM-dd).
 * shop_ecard_details rows (a card's usage, newest last): detailid, cardid, ordersnpart, addtime, userfee (spent),
 * feeamount (balance left), shopid, paystate, ordernum.
 */
package com.melladex.ydlife.server;

import com.melladex.ydlife.server.BackendServer.Refused;
import com.melladex.ydlife.server.BackendServer.Request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopApi {

    /** Goods per page of the goods lists and the group-buy list. */
    static final int GOODS_PAGE = 10;
    /** Articles per page of the journal. */
    static final int JOURNAL_PAGE = 5;
    /** E-card usage rows per page. */
    static final int DETAIL_PAGE = 10;
    /** Goods shown on one floor of the shop home. */
    static final int FLOOR_GOODS = 6;

    private ShopApi() {
    }

    static void register(final BackendServer s) {
        s.seed("shop");

        // ---- shop home -------------------------------------------------------------------------------------------
        s.on("GetHomeGoodsCat", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.table("shop_categories")) {
                boolean pick = r.get("parent_id").isEmpty() ? "1".equals(c.get("ishome"))
                        : r.get("parent_id").equals(c.get("parent_id"));
                if (pick) {
                    out.add(category(c));
                }
            }
            return out;
        });
        s.on("GetFloorGoods", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : s.table("shop_floors")) {
                if (!r.get("floorparentid").isEmpty() && !r.get("floorparentid").equals(f.get("floorparentid"))) {
                    continue;
                }
                Map<String, Object> floor = new LinkedHashMap<>();
                floor.put("floorid", f.get("floorid"));
                floor.put("floorname", f.get("floorname"));
                floor.put("flooradpic", f.get("flooradpic"));
                floor.put("flooradjump", f.get("flooradjump"));
                List<Map<String, Object>> goods = goodsUnder(s, String.valueOf(f.get("goodscatid")), true);
                floor.put("floorgoodslist", goods.size() > FLOOR_GOODS ? goods.subList(0, FLOOR_GOODS) : goods);
                out.add(floor);
            }
            return out;
        });

        // ---- goods lists -----------------------------------------------------------------------------------------
        s.on("GetGoodsByCatId2", r -> {
            String catid = r.get("goodscatid");
            List<Map<String, Object>> goods;
            if (catid.isEmpty()) {
                goods = new ArrayList<>(s.table("goods"));
            } else {
                s.need("shop_categories", "goodscatid", catid, "商品分类不存在");
                goods = goodsUnder(s, catid, "1".equals(r.get("isparent")));
            }
            return goodsPage(goods, r);
        });
        s.on("GetGoodsBySearchName2", r -> {
            String name = r.get("searchname").trim();
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : s.table("goods")) {
                if (String.valueOf(g.get("goodsname")).contains(name)) {
                    goods.add(g);
                }
            }
            return goodsPage(goods, r);
        });

        // ---- category tree ---------------------------------------------------------------------------------------
        s.on("GetEGoodsCat", r -> {
            String parent = r.get("goodscatid").isEmpty() ? "0" : r.get("goodscatid");
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map<String, Object> c : s.where("shop_categories", "parent_id", parent)) {
                top.add(category(c));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("topcatlist", top);
            return out;
        });
        s.on("GetSubGoodsCat", r -> {
            String catid = r.need("goodscatid", "请选择分类");
            s.need("shop_categories", "goodscatid", catid, "商品分类不存在");
            List<Map<String, Object>> second = new ArrayList<>();
            for (Map<String, Object> c : s.where("shop_categories", "parent_id", catid)) {
                Map<String, Object> row = category(c);
                List<Map<String, Object>> third = new ArrayList<>();
                for (Map<String, Object> t : s.where("shop_categories", "parent_id", c.get("goodscatid"))) {
                    third.add(category(t));
                }
                row.put("thirdcatlist", third);
                second.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("secondcatlist", second);
            return out;
        });

        // ---- weekly group buy ------------------------------------------------------------------------------------
        s.on("GetShopGroupData", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> g : s.table("shop_groupbuys")) {
                Map<String, Object> goods = s.first("goods", "goodsid", g.get("goodsid"));
                if (goods == null) {
                    continue;
                }
                int groupnum = Integer.parseInt(String.valueOf(g.get("groupnum")));
                int sold = Integer.parseInt(String.valueOf(g.get("buycount")));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("goodsid", goods.get("goodsid"));
                row.put("goodsname", goods.get("goodsname"));
                row.put("goods_img", goods.get("goodsthumb"));
                row.put("shop_price", g.get("shop_price"));
                row.put("market_price", goods.get("market_price"));
                row.put("groupnum", String.valueOf(groupnum));
                row.put("buycount", String.valueOf(sold));
                row.put("percentvalue", String.valueOf(groupnum == 0 ? 0 : Math.min(100, sold * 100 / groupnum)));
                all.add(row);
            }
            Map<String, Object> out = paged(all, r.getInt("localpagenum", 1), GOODS_PAGE);
            out.put("goodslist", out.remove("list"));
            out.put("bannerslist", s.where("banners", "bplace", "appgroupindex"));
            return out;
        });

        // ---- good-things journal ---------------------------------------------------------------------------------
        s.on("GetGoodInfomation", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> a : s.table("shop_journal")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", a.get("id"));
                row.put("ntitle", a.get("ntitle"));
                row.put("picurl", a.get("picurl"));
                row.put("clicknum", a.get("clicknum"));
                row.put("likenum", a.get("likenum"));
                row.put("islove", loves(s, r.get("unionid"), a.get("id")) ? "1" : "0");
                all.add(row);
            }
            return paged(all, r.getInt("localpagenum", 1), JOURNAL_PAGE);
        });
        s.on("GetBestGoodInfoDetail", r -> {
            // Text articles listed by GetTeletextMessageList (the work guide...) open here by id too.
            Map<String, Object> a = s.first("shop_journal", "id", r.get("inforid")) != null
                    ? s.first("shop_journal", "id", r.get("inforid")) : s.need("texts", "id", r.get("inforid"), "文章不存在");
            synchronized (a) {
                a.put("clicknum", String.valueOf(Integer.parseInt(String.valueOf(a.get("clicknum"))) + 1));
            }
            Map<String, Object> out = BackendServer.copy(a);
            out.put("islove", loves(s, r.get("unionid"), a.get("id")) ? "1" : "0");
            return out;
        });
        s.on("ClickLoveGoodInfo", r -> {
            String unionid = CoreApi.user(s, r).get("unionid").toString();
            Map<String, Object> a = s.need("shop_journal", "id", r.get("inforid"), "文章不存在");
            boolean like = "1".equals(r.need("state", "参数错误"));
            synchronized (a) {
                boolean had = loves(s, unionid, a.get("id"));
                int count = Integer.parseInt(String.valueOf(a.get("likenum")));
                if (like && !had) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("unionid", unionid);
                    row.put("inforid", String.valueOf(a.get("id")));
                    s.table("shop_journal_likes").add(row);
                    count++;
                } else if (!like && had) {
                    for (Map<String, Object> l : s.where("shop_journal_likes", "unionid", unionid)) {
                        if (String.valueOf(a.get("id")).equals(l.get("inforid"))) {
                            s.table("shop_journal_likes").remove(l);
                        }
                    }
                    count--;
                }
                a.put("likenum", String.valueOf(count));
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("islove", like ? 1 : 0);
                out.put("lovecounts", String.valueOf(count));
                return out;
            }
        });

        // ---- e-cards ---------------------------------------------------------------------------------------------
        s.on("GetCardBalance", r -> {
            String unionid = CoreApi.user(s, r).get("unionid").toString();
            Map<String, Object> card = card(s, r.need("cardkeys", "请输入兑换码"));
            synchronized (card) {
                String owner = String.valueOf(card.get("cardunionid"));
                if (!owner.isEmpty() && !owner.equals(unionid)) {
                    throw new Refused("该e卡已被其他用户兑换");
                }
                if (String.valueOf(card.get("enddate")).compareTo(today()) < 0) {
                    throw new Refused("该e卡已过期");
                }
                if (Double.parseDouble(String.valueOf(card.get("cardbalance"))) <= 0) {
                    throw new Refused("该e卡余额为0");
                }
                card.put("cardunionid", unionid);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (String k : new String[]{"cardid", "cardno", "cardbalance", "cardtype", "state", "cardunionid", "enddate"}) {
                out.put(k, card.get(k));
            }
            out.put("cardkey", key(String.valueOf(card.get("code"))));
            return out;
        });
        s.on("GetCardDetailList", r -> {
            String unionid = CoreApi.user(s, r).get("unionid").toString();
            Map<String, Object> card = card(s, r.need("cardkeys", "请输入兑换码"));
            if (!unionid.equals(card.get("cardunionid"))) {
                throw new Refused("请先兑换该e卡");
            }
            List<Map<String, Object>> rows = s.where("shop_ecard_details", "cardid", card.get("cardid"));
            Map<String, Object> out = paged(rows, r.getInt("localpagenum", 1), DETAIL_PAGE);
            out.put("detaillist", out.remove("list"));
            return out;
        });

        // ---- one-card application --------------------------------------------------------------------------------
        s.on("GetOneCardBankList", r -> s.table("shop_banks"));
        s.on("GetOneCardTypeList", r -> {
            String bankid = r.need("bankid", "请选择银行");
            s.need("shop_banks", "bankid", bankid, "银行不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.where("shop_cardtypes", "bankid", bankid)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("bankcardtypeid", t.get("bankcardtypeid"));
                row.put("bankcardtypename", t.get("bankcardtypename"));
                out.add(row);
            }
            return out;
        });
        s.on("CreaseOneCardApplyOrder", r -> {
            String unionid = CoreApi.user(s, r).get("unionid").toString();
            Map<String, Object> bank = s.need("shop_banks", "bankid", r.need("bankid", "请选择银行"), "银行不存在");
            Map<String, Object> type = s.need("shop_cardtypes", "bankcardtypeid", r.need("cardtypeid", "请选择卡类型"),
                    "卡类型不存在");
            if (!String.valueOf(bank.get("bankid")).equals(type.get("bankid"))) {
                throw new Refused("该银行不提供此卡类型");
            }
            String name = r.need("username", "请输入申领人姓名");
            String idno = r.need("useridno", "请输入申领人的证件号码").toUpperCase();
            if (!idno.matches("\\d{17}[\\dX]")) {
                throw new Refused("身份证无效，不是合法的身份证号码");
            }
            String phone = r.need("userphone", "请输入申领人的手机号码");
            if (!phone.matches("1\\d{10}")) {
                throw new Refused("请输入正确的手机号码");
            }
            synchronized (s.table("orders")) {
                for (Map<String, Object> o : s.where("orders", "ordertype", "onecard")) {
                    if (idno.equals(o.get("useridno")) && type.get("bankcardtypeid").equals(o.get("cardtypeid"))) {
                        throw new Refused("该证件已申领过此卡，请勿重复提交");
                    }
                }
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("orderid", s.newId());
                order.put("ordersnpart", "YKT" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + s.newId());
                order.put("unionid", unionid);
                order.put("ordertype", "onecard");
                order.put("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                order.put("source", r.get("source"));
                order.put("bankid", bank.get("bankid"));
                order.put("bankname", bank.get("bankname"));
                order.put("cardtypeid", type.get("bankcardtypeid"));
                order.put("cardtypename", type.get("bankcardtypename"));
                order.put("username", name);
                order.put("useridno", idno);
                order.put("userphone", phone);
                order.put("state", "0");
                order.put("statename", "待审核");
                s.table("orders").add(order);
                return order.get("ordersnpart");
            }
        });
    }

    /** The fields of a category the app reads. */
    private static Map<String, Object> category(Map<String, Object> c) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("goodscatid", c.get("goodscatid"));
        out.put("goodscat_name", c.get("goodscat_name"));
        out.put("iconpic", c.get("iconpic"));
        return out;
    }

    /** Goods of a category: with its sub-categories at any depth when parent is true, else of that category alone. */
    private static List<Map<String, Object>> goodsUnder(BackendServer s, String catid, boolean parent) {
        List<String> cats = new ArrayList<>();
        cats.add(catid);
        for (int i = 0; parent && i < cats.size(); i++) {
            for (Map<String, Object> c : s.where("shop_categories", "parent_id", cats.get(i))) {
                cats.add(String.valueOf(c.get("goodscatid")));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : s.table("goods")) {
            if (cats.contains(String.valueOf(g.get("catid")))) {
                out.add(g);
            }
        }
        return out;
    }

    /**
     * Sorts by localtypeid (0 as listed, 1 best sellers first, 2 newest first, 4 price high to low, 5 price low to
     * high) and answers the page localpagenum as {egoodslist, totalpagenum}.
     */
    private static Map<String, Object> goodsPage(List<Map<String, Object>> goods, Request r) throws Refused {
        List<Map<String, Object>> sorted = new ArrayList<>(goods);
        switch (r.get("localtypeid")) {
            case "":
            case "0":
                break;
            case "1":
                sorted.sort(Comparator.comparing((Map<String, Object> g) -> num(g.get("buycount"))).reversed());
                break;
            case "2":
                sorted.sort(Comparator.comparing((Map<String, Object> g) -> num(g.get("goodsid"))).reversed());
                break;
            case "4":
                sorted.sort(Comparator.comparing((Map<String, Object> g) -> num(g.get("showprice"))).reversed());
                break;
            case "5":
                sorted.sort(Comparator.comparing((Map<String, Object> g) -> num(g.get("showprice"))));
                break;
            default:
                throw new Refused("排序方式错误");
        }
        Map<String, Object> out = paged(sorted, r.getInt("localpagenum", 1), GOODS_PAGE);
        out.put("egoodslist", out.remove("list"));
        return out;
    }

    /** One page as {list, totalpagenum}. */
    private static Map<String, Object> paged(List<Map<String, Object>> all, int page, int size) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", BackendServer.page(all, page, size).bdata);
        out.put("totalpagenum", String.valueOf(Math.max(1, (all.size() + size - 1) / size)));
        return out;
    }

    private static double num(Object v) {
        return Double.parseDouble(String.valueOf(v));
    }

    private static boolean loves(BackendServer s, String unionid, Object inforid) {
        for (Map<String, Object> l : s.where("shop_journal_likes", "unionid", unionid)) {
            if (String.valueOf(inforid).equals(l.get("inforid"))) {
                return true;
            }
        }
        return false;
    }

    /** The e-card whose key (MD5 of MD5 of the upper-cased code, as the app sends it) is given. */
    private static Map<String, Object> card(BackendServer s, String cardkey) throws Refused {
        synchronized (s.table("shop_ecards")) {
            for (Map<String, Object> c : s.table("shop_ecards")) {
                if (key(String.valueOf(c.get("code"))).equals(cardkey)) {
                    return c;
                }
            }
        }
        throw new Refused("兑换码无效");
    }

    static String key(String code) {
        return md5(md5(code.toUpperCase()));
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
