/*
 * Part of the backend stand-in (see BackendServer): the logistics, health and government services — express
 * companies and the express order (快递代发, kept as an "orders" row of ordertype "express"), the convenience phone
 * directory (一键服务 / 便民电话) and the text-article lists such as the work guide (办事指南). The service categories
 * (跑腿代办, 预约体检) and the single text pages (快递代送, 健康档案, 社保查询) are rows of core.json's "servicecats" and
 * "texts", served by CoreApi; seed/services.json adds their goods (rows of "goods" and "shop_categories", listed by
 * ShopApi) and the work-guide articles (rows of "texts" with an id, opened by ShopApi's GetBestGoodInfoDetail).
 * Tables: services_express, services_phones.
 */
package com.melladex.ydlife.server;

import com.melladex.ydlife.server.BackendServer.Refused;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ServicesApi {

    private static final int PAGE_SIZE = 10;

    private ServicesApi() {
    }

    static void register(final BackendServer s) {
        s.seed("services");

        s.on("GetExpressCompany", r -> new ArrayList<>(s.table("services_express")));
        s.on("CreaseExpressDeliveryOrder", r -> {
            CoreApi.user(s, r);
            Map<String, Object> company = s.first("services_express", "expresscompanyid", r.get("expresscompanyid"));
            if (company == null) {
                throw new Refused("请选择快递公司");
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("unionid", r.get("unionid"));
            o.put("ordertype", "express");
            o.put("orderid", s.newId());
            o.put("ordersnpart", "KD" + o.get("orderid"));
            o.put("sendername", r.need("sendername", "请输入寄件人的姓名"));
            o.put("senderphone", phone(r, "senderphone", "寄件人"));
            o.put("senderaddress", r.need("senderaddress", "请输入寄件人的详细地址"));
            o.put("addresseename", r.need("addresseename", "请输入收件人的姓名"));
            o.put("recipientphone", phone(r, "recipientphone", "收件人"));
            o.put("recipientaddress", r.need("recipientaddress", "请输入收件人的详细地址"));
            o.put("expresscompanyid", company.get("expresscompanyid"));
            o.put("expresscomname", company.get("expresscompanyname"));
            o.put("expressnumber", "");
            o.put("feright", "");
            o.put("payflag", "0");
            o.put("state", "0");
            o.put("statename", "待取件");
            o.put("applytime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            o.put("source", r.get("source"));
            s.table("orders").add(o);
            return o.get("ordersnpart");
        });

        s.on("GetConveniencePhone2", r -> {
            String communityid = r.need("communityid", "请先选择社区");
            List<Map<String, Object>> all = s.where("services_phones", "communityid", communityid);
            Map<String, Object> community = s.first("communities", "communityid", communityid);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("phonelist", page(all, r.getInt("localpagenum", 1)));
            out.put("communityname", community == null ? "" : community.get("communityname"));
            out.put("totalpagenum", totalPages(all));
            return out;
        });

        s.on("GetTeletextMessageList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : s.where("texts", "typename", r.need("typename", "栏目不存在"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"id", "ntitle", "picurl", "clicknum", "likenum", "islove"}) {
                    item.put(key, t.get(key));
                }
                rows.add(item);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("messagelist", page(rows, r.getInt("localpagenum", 1)));
            out.put("totalpagenum", totalPages(rows));
            return out;
        });
    }

    private static String phone(BackendServer.Request r, String key, String who) throws Refused {
        String phone = r.need(key, "请输入" + who + "的电话");
        if (!phone.matches("\\d{11}")) {
            throw new Refused("请输入正确的" + who + "电话号码");
        }
        return phone;
    }

    private static Object page(List<Map<String, Object>> all, int pageIndex) {
        return BackendServer.page(all, pageIndex, PAGE_SIZE).bdata;
    }

    /** At least one page, so the app's "current page == total" check ends the list when it is empty. */
    private static String totalPages(List<?> all) {
        return String.valueOf(Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
    }
}
