/*
 * Part of the backend stand-in (see BackendServer): the property services (repairs and their photos, community
 * notices, the property fee of a house, parking spaces and their fee) and the convenience services (the repair
 * reservation catalogue, its booking flow, phone top-up). Fee payments and bookings are kept as rows of the shared
 * "orders" table (ordertype property / parking / phone / service), unpaid until a payment answer says otherwise.
 */
package com.melladex.ydlife.server;

import com.melladex.ydlife.server.BackendServer.Refused;
import com.melladex.ydlife.server.BackendServer.Request;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PropertyApi {

    private static final int REPAIR_PAGE = 10;
    private static final int NOTICE_PAGE = 10;
    private static final int MAINTAIN_PAGE = 5;
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private PropertyApi() {
    }

    static void register(final BackendServer s) {
        s.seed("property");

        // ---- repairs ------------------------------------------------------------------------------------------
        s.on("GetRepairList", r -> {
            String unionid = r.get("unionid");
            // cstate 2 = finished ones; any other value (5 = "my repairs") = all of the user's repairs
            boolean finished = "2".equals(r.get("cstate"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : s.where("property_repairs", "unionid", unionid)) {
                if (!finished || "2".equals(row.get("cstate"))) {
                    rows.add(0, summary(row, "repairid", "addtime", "title", "state", "address"));
                }
            }
            return pageOf(rows, r.getInt("localpagenum", 1), REPAIR_PAGE, "repairlist");
        });
        s.on("GetRepairInfo", r -> {
            Map<String, Object> row = s.need("property_repairs", "repairid", r.get("repairid"), "报修信息不存在");
            Map<String, Object> out = summary(row, "ordernum", "state", "addtime", "content");
            List<Map<String, Object>> imgs = new ArrayList<>();
            for (String url : String.valueOf(row.get("picurl")).split(",")) {
                if (!url.isEmpty()) {
                    Map<String, Object> img = new LinkedHashMap<>();
                    img.put("imgurl", url);
                    imgs.add(img);
                }
            }
            out.put("imglist", imgs);
            return out;
        });
        s.on("UploadPicAPP", r -> {
            if (r.files.isEmpty()) {
                throw new Refused("请选择图片");
            }
            return r.files.get(0);
        });
        s.on("CreaseRepair", r -> {
            Map<String, Object> user = CoreApi.user(s, r);
            Map<String, Object> house = s.first("houses", "houseid", r.get("userhouseid"));
            if (house == null || !String.valueOf(user.get("unionid")).equals(String.valueOf(house.get("unionid")))) {
                throw new Refused("请选择房屋");
            }
            String title = r.need("title", "请填写报修标题");
            String content = r.need("content", "请填写报修内容");
            String rname = r.need("rname", "请填写联系人姓名");
            String rtel = r.need("rtel", "请填写联系人的手机号");
            if (!rtel.matches("1\\d{10}")) {
                throw new Refused("请输入正确的手机号码");
            }
            if (r.get("picurl").split(",").length > 3) {
                throw new Refused("最多只能上传3张图片");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("repairid", s.newId());
            row.put("unionid", user.get("unionid"));
            row.put("houseid", house.get("houseid"));
            row.put("ordernum", "BX" + stamp() + row.get("repairid"));
            row.put("title", title);
            row.put("content", content);
            row.put("picurl", r.get("picurl"));
            row.put("rname", rname);
            row.put("rtel", rtel);
            row.put("source", r.get("source"));
            row.put("address", houseAddress(house));
            row.put("addtime", now());
            row.put("cstate", "1");
            row.put("state", "已报修");
            s.table("property_repairs").add(row);
            return null;
        });

        // ---- notices (the "notices" table of seed/core.json) --------------------------------------------------
        s.on("GetNoticeList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> n : s.where("notices", "communityid", r.get("communityid"))) {
                rows.add(summary(n, "noticeid", "title", "addtime", "brief"));
            }
            Collections.sort(rows, (a, b) -> String.valueOf(b.get("addtime")).compareTo(String.valueOf(a.get("addtime"))));
            return pageOf(rows, r.getInt("localpagenum", 1), NOTICE_PAGE, "noticelist");
        });
        s.on("GetNoticeInfo", r -> summary(s.need("notices", "noticeid", r.get("noticeid"), "公告不存在"),
                "title", "addtime", "content"));

        // ---- property fee -------------------------------------------------------------------------------------
        s.on("GetProHouseInfo", r -> {
            Map<String, Object> house = s.need("houses", "houseid", r.get("houseid"), "房屋不存在");
            Map<String, Object> company = company(s, house.get("communityid"));
            Map<String, Object> out = summary(house, "provincename", "cityname", "districtname", "communityname",
                    "house", "unit", "floor", "room", "communityid");
            out.put("propertyid", company.get("propertyid"));
            out.put("propertyname", company.get("propertyname"));
            out.put("propertyfee", company.get("propertyfee"));
            out.put("housingarea", area(house, company));
            String paidTo = paidTo(s, house, company);
            out.put("endtime", paidTo);
            out.put("endtime1", plusDays(paidTo, 1));
            return out;
        });
        s.on("AddProFeePCOrder", r -> {
            Map<String, Object> user = CoreApi.user(s, r);
            Map<String, Object> house = s.need("houses", "houseid", r.get("houseid"), "房屋不存在");
            Map<String, Object> company = company(s, house.get("communityid"));
            int months = r.getInt("paytype", 0);
            if (months != 1 && months != 3 && months != 6 && months != 12) {
                throw new Refused("请选择缴费周期");
            }
            BigDecimal due = new BigDecimal(area(house, company))
                    .multiply(new BigDecimal(String.valueOf(company.get("propertyfee"))))
                    .multiply(new BigDecimal(months));
            if (amount(r.get("payamount")).compareTo(due) != 0) {
                throw new Refused("缴费金额有误");
            }
            Map<String, Object> order = order(s, user, "property", due);
            order.put("houseid", house.get("houseid"));
            order.put("propertyid", company.get("propertyid"));
            order.put("communityid", house.get("communityid"));
            order.put("address", houseAddress(house));
            order.put("operators", company.get("propertyname"));
            order.put("starttime", plusDays(paidTo(s, house, company), 1));
            order.put("paytype", String.valueOf(months));
            order.put("paytypename", periodName(months));
            s.table("orders").add(order);
            return orderSn(order);
        });

        // ---- parking ------------------------------------------------------------------------------------------
        s.on("GetUserParkingList", r -> {
            Map<String, Object> user = CoreApi.user(s, r);
            Map<String, Map<String, Object>> byCommunity = new LinkedHashMap<>();
            for (Map<String, Object> p : s.where("property_parking", "mobile", user.get("mobile_phone"))) {
                String communityid = String.valueOf(p.get("communityid"));
                Map<String, Object> group = byCommunity.get(communityid);
                if (group == null) {
                    Map<String, Object> community = s.first("communities", "communityid", communityid);
                    Map<String, Object> company = s.first("property_companies", "communityid", communityid);
                    Map<String, Object> commobj = new LinkedHashMap<>();
                    commobj.put("communityid", communityid);
                    commobj.put("communityname", community == null ? "" : community.get("communityname"));
                    commobj.put("address", company == null ? "" : company.get("address"));
                    group = new LinkedHashMap<>();
                    group.put("commobj", commobj);
                    group.put("parkinglist", new ArrayList<Map<String, Object>>());
                    byCommunity.put(communityid, group);
                }
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> spaces = (List<Map<String, Object>>) group.get("parkinglist");
                spaces.add(summary(p, "typename", "parkinglotnum", "endtime", "communityid"));
            }
            return new ArrayList<>(byCommunity.values());
        });
        s.on("GetParkingFeeInfo", r -> summary(parking(s, r.get("communityid"), r.get("parkinglotnum")),
                "id", "propertyid", "communityid", "serviceType", "typename", "typeid", "parkinglotnum", "endtime",
                "parkpaymoney", "feetype"));
        s.on("AddParkFeePCOrder", r -> {
            Map<String, Object> user = CoreApi.user(s, r);
            Map<String, Object> p = parking(s, r.get("communityid"), r.get("parkinglotnum"));
            if (!String.valueOf(p.get("id")).equals(r.get("parkid"))
                    || !String.valueOf(p.get("mobile")).equals(String.valueOf(user.get("mobile_phone")))) {
                throw new Refused("车位信息有误");
            }
            BigDecimal due = amount(String.valueOf(p.get("parkpaymoney")));
            if (amount(r.get("parkpaymoney")).compareTo(due) != 0) {
                throw new Refused("缴费金额有误");
            }
            Map<String, Object> company = s.first("property_companies", "communityid", p.get("communityid"));
            Map<String, Object> order = order(s, user, "parking", due);
            order.put("parkid", p.get("id"));
            order.put("propertyid", p.get("propertyid"));
            order.put("communityid", p.get("communityid"));
            order.put("address", company == null ? "" : company.get("address"));
            order.put("typename", p.get("typename"));
            order.put("parkinglotnum", p.get("parkinglotnum"));
            order.put("starttime", plusDays(String.valueOf(p.get("endtime")), 1));
            order.put("paytype", r.get("paytype"));
            order.put("paytypename", periodName(r.getInt("paytype", 12)));
            s.table("orders").add(order);
            return orderSn(order);
        });

        // ---- phone top-up -------------------------------------------------------------------------------------
        s.on("GetPhoneParList", r -> {
            String phone = phone(r);
            String operator = operator(phone);
            Map<String, Object> segment = s.first("property_phone_segments", "segment", phone.substring(0, 7));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("phoneOperator", operator);
            out.put("province", segment == null ? "" : segment.get("province"));
            out.put("city", segment == null ? "" : segment.get("city"));
            List<Map<String, Object>> amounts = new ArrayList<>();
            for (Map<String, Object> a : s.where("property_topup_amounts", "operator", operator)) {
                amounts.add(summary(a, "id", "parval", "saleprice"));
            }
            out.put("parmodel", amounts);
            return out;
        });
        s.on("AddPhoneOrder", r -> {
            Map<String, Object> user = CoreApi.user(s, r);
            String phone = phone(r);
            Map<String, Object> a = s.need("property_topup_amounts", "id", r.get("id"), "请选择充值金额");
            if (!operator(phone).equals(a.get("operator"))) {
                throw new Refused("请选择充值金额");
            }
            Map<String, Object> order = order(s, user, "phone", amount(String.valueOf(a.get("saleprice"))));
            order.put("usertel", phone);
            order.put("parval", a.get("parval"));
            order.put("phoneOperator", a.get("operator"));
            order.put("province", r.get("province"));
            order.put("city", r.get("city"));
            s.table("orders").add(order);
            return orderSn(order);
        });

        // ---- repair reservation (维修预约) --------------------------------------------------------------------
        s.on("GetMaintainGoodsCat", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.table("property_maintain_cats")) {
                out.add(BackendServer.copy(c));
            }
            return out;
        });
        s.on("GetMaintainGoodsList", r -> {
            String categoryid = r.get("categoryid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : s.table("property_maintain_goods")) {
                if (categoryid.isEmpty() || categoryid.equals(String.valueOf(g.get("categoryid")))) {
                    Map<String, Object> item = summary(g, "maintaingoodid", "goods_thumb", "goods_name", "goods_brief");
                    item.put("reservationcount", String.valueOf(bookings(s, g.get("maintaingoodid"))));
                    rows.add(item);
                }
            }
            return pageOf(rows, r.getInt("localpagenum", 1), MAINTAIN_PAGE, "maintaingoodlist");
        });
        s.on("GetMaintainGoodsDetail", r -> {
            Map<String, Object> g = maintainGood(s, r.get("maintaingoodid"));
            Map<String, Object> out = summary(g, "maintaingoodid", "goods_name", "categoryid", "goods_brief",
                    "goods_desc", "goods_thumb", "shop_id", "is_on_sale");
            Map<String, Object> cat = s.first("property_maintain_cats", "categoryid", g.get("categoryid"));
            out.put("maintaincategory", cat == null ? "" : cat.get("categoryname"));
            out.put("reservationcount", String.valueOf(bookings(s, g.get("maintaingoodid"))));
            return out;
        });
        s.on("GetMaintainOrderFlow", r -> {
            Map<String, Object> g = maintainGood(s, r.get("goodid"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("servietypelist", g.get("servicetypes"));
            List<Map<String, Object>> dates = new ArrayList<>();
            Calendar day = Calendar.getInstance();
            for (int i = 0; i < 5; i++) {
                day.add(Calendar.DAY_OF_MONTH, 1);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("weekday", WEEKDAYS[day.get(Calendar.DAY_OF_WEEK) - 1]);
                d.put("shortdate", new SimpleDateFormat("MM-dd", Locale.CHINA).format(day.getTime()));
                d.put("longdate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
                d.put("isselect", i == 0 ? "1" : "0");
                dates.add(d);
            }
            List<Map<String, Object>> times = new ArrayList<>();
            String checktime = "";
            for (Map<String, Object> slot : s.table("property_time_slots")) {
                Map<String, Object> t = summary(slot, "periodtime", "isactive");
                t.put("ischeck", checktime.isEmpty() && "1".equals(slot.get("isactive")) ? "1" : "0");
                if ("1".equals(t.get("ischeck"))) {
                    checktime = String.valueOf(slot.get("periodtime"));
                }
                times.add(t);
            }
            out.put("datelist", dates);
            out.put("timelist", times);
            out.put("checkdate", dates.get(0).get("longdate"));
            out.put("checktime", checktime);
            Map<String, Object> address = null;
            for (Map<String, Object> a : s.where(ADDRESSES, "unionid", r.get("unionid"))) {
                if (address == null || "1".equals(String.valueOf(a.get("isdefault")))) {
                    address = a;
                }
            }
            out.put("shippingaddress", BackendServer.copy(address));
            return out;
        });
        s.on("CreaseMaintainPreOrder", r -> {
            Map<String, Object> user = CoreApi.user(s, r);
            Map<String, Object> g = maintainGood(s, r.get("maintaingoodid"));
            Map<String, Object> address = s.first(ADDRESSES, "addressid", r.get("addressid"));
            if (address == null || !String.valueOf(user.get("unionid")).equals(String.valueOf(address.get("unionid")))) {
                throw new Refused("请选择收货地址");
            }
            String type = r.get("maintaincateselect");
            if (!(g.get("servicetypes") instanceof List) || !((List<?>) g.get("servicetypes")).contains(type)) {
                throw new Refused("请选择服务品类");
            }
            String time = r.get("reservation_time").trim();
            if (time.isEmpty()) {
                throw new Refused("请选择预约时间");
            }
            String postscript = r.need("postscript", "请输入品牌名称、故障描述(限40个字)");
            if (postscript.length() > 40) {
                throw new Refused("品牌名称、故障描述限40个字");
            }
            Map<String, Object> order = order(s, user, "service", BigDecimal.ZERO);
            order.put("ordersnpart", order.get("ordernum"));
            order.put("maintaingoodid", g.get("maintaingoodid"));
            order.put("maintaingoodname", g.get("goods_name"));
            order.put("servicetype", type);
            order.put("addressid", address.get("addressid"));
            order.put("consignee", address.get("consignee"));
            order.put("tel", address.get("mobile"));
            order.put("address", join(address, "provincename", "cityname", "districtname", "communityname", "address"));
            order.put("reservation_time", time);
            order.put("postscript", postscript);
            order.put("order_status", "1");
            order.put("order_statename", "已预约");
            s.table("orders").add(order);
            return null;
        });
    }

    /** The myinfo area's table of delivery addresses (AddressBean rows with the owner's unionid). */
    private static final String ADDRESSES = "addresses";

    // ---- helpers ----------------------------------------------------------------------------------------------

    private static Map<String, Object> summary(Map<String, Object> row, String... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : fields) {
            Object v = row.get(f);
            out.put(f, v == null ? "" : v);
        }
        return out;
    }

    /** One page as the list screens read it: {totalpagenum, <listName>: [...]}. */
    private static Map<String, Object> pageOf(List<Map<String, Object>> rows, int pageIndex, int size, String listName) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalpagenum", String.valueOf(Math.max(1, (rows.size() + size - 1) / size)));
        out.put(listName, BackendServer.page(rows, pageIndex, size).bdata);
        return out;
    }

    private static String join(Map<String, Object> row, String... fields) {
        StringBuilder out = new StringBuilder();
        for (String f : fields) {
            if (row.get(f) != null) {
                out.append(row.get(f));
            }
        }
        return out.toString();
    }

    private static String houseAddress(Map<String, Object> house) {
        return join(house, "provincename", "cityname", "districtname", "communityname", "house", "unit", "floor", "room");
    }

    private static Map<String, Object> company(BackendServer s, Object communityid) throws Refused {
        return s.need("property_companies", "communityid", communityid, "该小区暂未开通物业缴费");
    }

    /** The house's own area where the house row has one, else the community's standard flat area. */
    private static String area(Map<String, Object> house, Map<String, Object> company) {
        Object a = house.get("housingarea");
        return a != null && !String.valueOf(a).isEmpty() ? String.valueOf(a) : String.valueOf(company.get("housingarea"));
    }

    /** The day the property fee of a house is paid up to: the community's start date, moved on by paid orders. */
    private static String paidTo(BackendServer s, Map<String, Object> house, Map<String, Object> company) {
        String paidTo = String.valueOf(company.get("paidto"));
        for (Map<String, Object> o : s.where("orders", "houseid", house.get("houseid"))) {
            if ("property".equals(o.get("ordertype")) && "1".equals(String.valueOf(o.get("paystate")))) {
                String end = plusDays(plusMonths(String.valueOf(o.get("starttime")), Integer.parseInt(String.valueOf(o.get("paytype")))), -1);
                if (end.compareTo(paidTo) > 0) {
                    paidTo = end;
                }
            }
        }
        return paidTo;
    }

    private static Map<String, Object> parking(BackendServer s, String communityid, String lot) throws Refused {
        for (Map<String, Object> p : s.where("property_parking", "parkinglotnum", lot)) {
            if (communityid.equals(String.valueOf(p.get("communityid")))) {
                return p;
            }
        }
        throw new Refused("车位不存在");
    }

    private static Map<String, Object> maintainGood(BackendServer s, String id) throws Refused {
        return s.need("property_maintain_goods", "maintaingoodid", id, "维修服务不存在");
    }

    private static int bookings(BackendServer s, Object maintaingoodid) {
        int n = 0;
        for (Map<String, Object> o : s.where("orders", "maintaingoodid", maintaingoodid)) {
            if ("service".equals(o.get("ordertype"))) {
                n++;
            }
        }
        return n;
    }

    private static String phone(Request r) throws Refused {
        String phone = r.need("phone", "请输入手机号码");
        if (!phone.matches("1\\d{10}")) {
            throw new Refused("请输入正确的手机号码");
        }
        return phone;
    }

    /** The carrier of a mainland mobile number, by its first three digits. */
    private static String operator(String phone) throws Refused {
        String head = phone.substring(0, 3);
        if (java.util.Arrays.asList("134 135 136 137 138 139 147 150 151 152 157 158 159 178 182 183 184 187 188 198".split(" ")).contains(head)) {
            return "中国移动";
        }
        if (java.util.Arrays.asList("130 131 132 145 155 156 166 175 176 185 186".split(" ")).contains(head)) {
            return "中国联通";
        }
        if (java.util.Arrays.asList("133 149 153 173 177 180 181 189 199".split(" ")).contains(head)) {
            return "中国电信";
        }
        throw new Refused("暂不支持该号码充值");
    }

    private static BigDecimal amount(String text) throws Refused {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new Refused("缴费金额有误");
        }
    }

    /** A new unpaid order row of the given kind; the caller adds the kind's own fields and stores it. */
    private static Map<String, Object> order(BackendServer s, Map<String, Object> user, String type, BigDecimal amount) {
        String id = s.newId();
        Date now = new Date();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderid", id);
        order.put("ordertype", type);
        if (!"service".equals(type)) {
            // the Mine tab counts fee orders under ordercat 30 (GetOrderTotalNum)
            order.put("ordercat", "30");
        }
        order.put("unionid", user.get("unionid"));
        order.put("ordernum", stamp() + id);
        order.put("payamount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        order.put("paystate", "0");
        order.put("paystatename", "未支付");
        order.put("paytime", "");
        order.put("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now));
        order.put("monthname", new SimpleDateFormat("yyyy-MM-01", Locale.CHINA).format(now));
        order.put("monthday", new SimpleDateFormat("dd", Locale.CHINA).format(now));
        order.put("hourminute", new SimpleDateFormat("HH:mm", Locale.CHINA).format(now));
        return order;
    }

    private static Map<String, Object> orderSn(Map<String, Object> order) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ordernum", order.get("ordernum"));
        out.put("payamount", order.get("payamount"));
        return out;
    }

    private static String periodName(int months) {
        switch (months) {
            case 1:
                return "一个月";
            case 3:
                return "一个季度";
            case 6:
                return "半年";
            default:
                return months == 12 ? "一年" : months + "个月";
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    private static String plusDays(String date, int days) {
        return shift(date, Calendar.DAY_OF_MONTH, days);
    }

    private static String plusMonths(String date, int months) {
        return shift(date, Calendar.MONTH, months);
    }

    private static String shift(String date, int field, int amount) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date));
            c.add(field, amount);
            return f.format(c.getTime());
        } catch (java.text.ParseException e) {
            return date;
        }
    }
}
