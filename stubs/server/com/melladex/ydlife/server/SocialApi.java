/*
 * Part of the backend stand-in (see BackendServer): community news (categories, the feed by community and by
 * category, a news item; what a user publishes waits for review and can be deleted) and the talent show
 * (banners, hot topics, talents and their labels, follows, likes, topics and their comments).
 *
 * Tables: "news" (shared with CoreApi: a post waits with checkstate "0" until reviewed; only "1" rows are in the
 * feeds), social_news_types, social_labels, social_talents (a talent is a user with labels: unionid, lableids),
 * social_topics, social_follows (unionid follows aunionid), social_likes, social_comments, social_reads.
 */
package com.melladex.ydlife.server;

import com.melladex.ydlife.server.BackendServer.Refused;
import com.melladex.ydlife.server.BackendServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SocialApi {

    private static final int PAGE_SIZE = 10;

    private SocialApi() {
    }

    static void register(final BackendServer s) {
        s.seed("social");

        // ---- community news ----
        s.on("GetCNewsType", r -> new ArrayList<>(s.table("social_news_types")));
        s.on("GetCNewsByCommunity", r -> newsPage(s, r, null));
        s.on("GetCNewsList", r -> newsPage(s, r, r.get("newstypeid")));
        s.on("GetNewsInfo", r -> {
            Map<String, Object> n = s.need("news", "newsid", r.need("newsid", "资讯不存在"), "资讯不存在");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("alias", n.get("alias"));
            out.put("addtime", n.get("addtime"));
            out.put("ntitle", n.get("ntitle"));
            out.put("wxpic", n.get("wxpic"));
            out.put("content", n.get("content"));
            out.put("picurl", split(n.get("picurl")));
            return out;
        });
        s.on("CreaseNews", r -> {
            Map<String, Object> user = CoreApi.user(s, r);
            Map<String, Object> type = s.need("social_news_types", "newstypeid", r.need("typeid", "请选择分类"), "请选择分类");
            String title = r.need("ntitle", "请填写标题");
            if (title.trim().length() < 2) {
                throw new Refused("请填写标题至少2个字");
            }
            String content = r.need("content", "请填写内容");
            if (str(user.get("communityid")).isEmpty()) {
                throw new Refused("请先选择小区");
            }
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("newsid", s.newId());
            n.put("communityid", str(user.get("communityid")));
            n.put("ntitle", title);
            n.put("addtime", now());
            n.put("typeid", type.get("newstypeid"));
            n.put("brief", content.length() > 30 ? content.substring(0, 30) : content);
            n.put("content", content);
            n.put("picurl", r.get("picurl"));
            n.put("unionid", user.get("unionid"));
            n.put("alias", user.get("alias"));
            n.put("wxpic", user.get("wxpic"));
            n.put("source", r.get("source"));
            n.put("checkstate", "0");
            n.put("checkname", "待审核");
            s.table("news").add(n);
            return n.get("newsid");
        });
        s.on("GetMyNewsList", r -> {
            CoreApi.user(s, r);
            return newsInfo(r, newestFirst(s.where("news", "unionid", r.get("unionid"))));
        });
        s.on("DeleteUserNews", r -> {
            Map<String, Object> n = s.need("news", "newsid", r.need("newsid", "资讯不存在"), "资讯不存在");
            if (!r.get("unionid").equals(str(n.get("unionid")))) {
                throw new Refused("只能删除自己发布的资讯");
            }
            s.table("news").remove(n);
            return null;
        });
        // Pictures reach CreaseNews / PublishTalentTopic as the URLs UploadPicAPP (PropertyApi) gave back.

        // ---- talent show home ----
        s.on("GetIndexBannerShowList", r -> s.where("banners", "bplace", r.get("bplace")));
        s.on("GetIndexHotTopicList", r -> {
            List<Map<String, Object>> topics = new ArrayList<>(s.table("social_topics"));
            Collections.sort(topics, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return heat(s, b) - heat(s, a);
                }
            });
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : first(topics, r.getInt("num", 5))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("topicid", t.get("topicid"));
                row.put("topictitle", t.get("topictitle"));
                out.add(row);
            }
            return out;
        });
        s.on("GetIndexTalentList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : first(talentsByFans(s), r.getInt("num", 10))) {
                Map<String, Object> u = s.first("users", "unionid", t.get("unionid"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("unionid", t.get("unionid"));
                row.put("alias", u == null ? "" : u.get("alias"));
                row.put("wxpic", u == null ? "" : u.get("wxpic"));
                out.add(row);
            }
            return out;
        });
        s.on("GetIndexMyAttentionTopicList", r -> first(followedLatest(s, r.get("unionid")), r.getInt("num", 3)));
        s.on("GetIndexAllTopicsList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : first(newestFirst(s.table("social_topics")), r.getInt("num", 5))) {
                out.add(topicRow(s, t));
            }
            return out;
        });
        s.on("IsTalent", r -> {
            CoreApi.user(s, r);
            return isTalent(s, r.get("unionid")) ? "1" : "0";
        });

        // ---- labels ----
        s.on("GetAllLableList", r -> new ArrayList<>(s.table("social_labels")));
        s.on("UpdateUserLable", r -> {
            CoreApi.user(s, r);
            List<String> ids = split(r.need("userlableids", "请选择标签"));
            if (ids.size() > 2) {
                throw new Refused("最多可选择2个标签");
            }
            for (String id : ids) {
                s.need("social_labels", "lableid", id, "标签不存在");
            }
            Map<String, Object> talent = s.first("social_talents", "unionid", r.get("unionid"));
            if (talent == null) {
                talent = new LinkedHashMap<>();
                talent.put("unionid", r.get("unionid"));
                s.table("social_talents").add(talent);
            }
            talent.put("lableids", join(ids));
            return null;
        });

        // ---- talents, follows ----
        s.on("GetTalentList", r -> {
            String me = r.get("unionid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : talentsByFans(s)) {
                String id = str(t.get("unionid"));
                Map<String, Object> u = s.first("users", "unionid", id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("tal_unionid", id);
                row.put("alias", u == null ? "" : u.get("alias"));
                row.put("wxpic", u == null ? "" : u.get("wxpic"));
                row.put("ismyself", id.equals(me) ? "1" : "0");
                row.put("attentionstate", follows(s, me, id) ? "1" : "0");
                row.put("labelnamelist", labelNames(s, id));
                rows.add(row);
            }
            return pageInfo(r, rows, "talentlist");
        });
        s.on("UpdateAttentionState", r -> {
            Map<String, Object> me = CoreApi.user(s, r);
            String other = r.need("aunionid", "该用户不存在");
            s.need("users", "unionid", other, "该用户不存在");
            if (other.equals(str(me.get("unionid")))) {
                throw new Refused("不能关注自己");
            }
            Map<String, Object> follow = null;
            for (Map<String, Object> f : s.where("social_follows", "unionid", r.get("unionid"))) {
                if (other.equals(str(f.get("aunionid")))) {
                    follow = f;
                }
            }
            if ("1".equals(r.get("dowhat"))) {
                if (!isTalent(s, other)) {
                    throw new Refused("只能关注达人");
                }
                if (follow == null) {
                    Map<String, Object> f = new LinkedHashMap<>();
                    f.put("unionid", r.get("unionid"));
                    f.put("aunionid", other);
                    s.table("social_follows").add(f);
                }
            } else if (follow != null) {
                s.table("social_follows").remove(follow);
            }
            return null;
        });
        s.on("GetMyAttentionTalent", r -> {
            String pub = r.need("pub_unionid", "该用户不存在");
            Map<String, Object> u = s.need("users", "unionid", pub, "该用户不存在");
            int comments = 0;
            List<Map<String, Object>> topics = s.where("social_topics", "unionid", pub);
            for (Map<String, Object> t : topics) {
                comments += s.where("social_comments", "topicid", t.get("topicid")).size();
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("alias", u.get("alias"));
            out.put("wxpic", u.get("wxpic"));
            out.put("topicnum", String.valueOf(topics.size()));
            out.put("attentionnum", String.valueOf(s.where("social_follows", "unionid", pub).size()));
            out.put("vermicellinum", String.valueOf(s.where("social_follows", "aunionid", pub).size()));
            out.put("commentnum", String.valueOf(comments));
            out.put("isstate", isTalent(s, pub) ? "1" : "0");
            out.put("attentionstate", follows(s, r.get("unionid"), pub) ? "1" : "0");
            // The screen shows these as the talent's label chips.
            out.put("userlableidlist", labelNames(s, pub));
            out.put("pub_unionid", pub);
            return out;
        });
        s.on("GetMyAttentionTalentTopicList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : newestFirst(s.where("social_topics", "unionid", r.get("pub_unionid")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("topicid", t.get("topicid"));
                row.put("topictile", t.get("topictitle"));
                row.put("addtime", t.get("addtime"));
                row.put("content", t.get("content"));
                row.put("awardednum", String.valueOf(s.where("social_likes", "topicid", t.get("topicid")).size()));
                row.put("commentnum", String.valueOf(s.where("social_comments", "topicid", t.get("topicid")).size()));
                row.put("communityname", t.get("communityname"));
                row.put("islike", likes(s, r.get("unionid"), str(t.get("topicid"))) ? "1" : "0");
                row.put("imgvediourllist", split(t.get("imgvediourl")));
                rows.add(row);
            }
            return pageInfo(r, rows, "talenttopiclist");
        });
        s.on("GetMyAttentionTalentList", r -> pageInfo(r, followedLatest(s, r.get("unionid")), "getattentiontalent"));

        // ---- topics, likes, comments ----
        s.on("GetAllTopicList", r -> {
            String key = r.get("seachcontent").trim();
            boolean byTopic = "0".equals(r.get("opt"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : newestFirst(s.table("social_topics"))) {
                boolean hit = byTopic ? str(t.get("topictitle")).contains(key) || str(t.get("content")).contains(key)
                        : str(t.get("communityname")).contains(key);
                if (hit) {
                    rows.add(topicRow(s, t));
                }
            }
            return pageInfo(r, rows, "getalltopiclist");
        });
        s.on("GetTopicDetail", r -> {
            Map<String, Object> t = s.need("social_topics", "topicid", r.need("topicid", "话题不存在"), "话题不存在");
            String me = r.get("unionid");
            String pub = str(t.get("unionid"));
            Map<String, Object> u = s.first("users", "unionid", pub);
            List<Map<String, Object>> likeList = new ArrayList<>();
            for (Map<String, Object> l : s.where("social_likes", "topicid", t.get("topicid"))) {
                Map<String, Object> who = s.first("users", "unionid", l.get("unionid"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("likeunionid", l.get("unionid"));
                row.put("likewxpic", who == null ? "" : who.get("wxpic"));
                likeList.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tai_topicid", t.get("topicid"));
            out.put("topictitle", t.get("topictitle"));
            out.put("content", t.get("content"));
            out.put("addtime", t.get("addtime"));
            out.put("communityname", t.get("communityname"));
            out.put("awardednum", String.valueOf(likeList.size()));
            out.put("islike", likes(s, me, str(t.get("topicid"))) ? "1" : "0");
            out.put("commentnum", String.valueOf(s.where("social_comments", "topicid", t.get("topicid")).size()));
            out.put("imgvediourllist", split(t.get("imgvediourl")));
            out.put("likelist", likeList);
            out.put("labelnamelist", labelNames(s, pub));
            out.put("ismyself", pub.equals(me) ? "1" : "0");
            out.put("attentionstate", follows(s, me, pub) ? "1" : "0");
            out.put("wxpic", u == null ? "" : u.get("wxpic"));
            out.put("alias", u == null ? "" : u.get("alias"));
            out.put("pub_unionid", pub);
            if (!me.isEmpty() && !read(s, me, str(t.get("topicid")))) {
                Map<String, Object> seen = new LinkedHashMap<>();
                seen.put("unionid", me);
                seen.put("topicid", t.get("topicid"));
                s.table("social_reads").add(seen);
            }
            return out;
        });
        s.on("TopicCommentlist", r -> {
            s.need("social_topics", "topicid", r.need("topicid", "话题不存在"), "话题不存在");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(s.where("social_comments", "topicid", r.get("topicid")))) {
                Map<String, Object> u = s.first("users", "unionid", c.get("unionid"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("topiccommentname", u == null ? "" : u.get("alias"));
                row.put("topiccommenturl", u == null ? "" : u.get("wxpic"));
                row.put("content", c.get("content"));
                row.put("addtime", c.get("addtime"));
                row.put("topiccommentlablenamelist", labelNames(s, str(c.get("unionid"))));
                rows.add(row);
            }
            return pageInfo(r, rows, "topiccommentlist");
        });
        s.on("PublishTopicComment", r -> {
            CoreApi.user(s, r);
            s.need("social_topics", "topicid", r.need("topicid", "话题不存在"), "话题不存在");
            String content = r.need("content", "请输入评论内容");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("commentid", s.newId());
            c.put("topicid", r.get("topicid"));
            c.put("unionid", r.get("unionid"));
            c.put("content", content);
            c.put("addtime", now());
            s.table("social_comments").add(c);
            return null;
        });
        s.on("UpdateTopicLikeState", r -> {
            CoreApi.user(s, r);
            String topicid = r.need("topicid", "话题不存在");
            s.need("social_topics", "topicid", topicid, "话题不存在");
            Map<String, Object> like = null;
            for (Map<String, Object> l : s.where("social_likes", "topicid", topicid)) {
                if (r.get("unionid").equals(str(l.get("unionid")))) {
                    like = l;
                }
            }
            if ("1".equals(r.get("dowhat"))) {
                if (like != null) {
                    throw new Refused("您已经赞过了");
                }
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("unionid", r.get("unionid"));
                l.put("topicid", topicid);
                s.table("social_likes").add(l);
            } else if (like != null) {
                s.table("social_likes").remove(like);
            }
            return null;
        });

        // ---- publish a talent topic ----
        s.on("GetTalentAllCommunity", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> district : s.where("regions", "parentid", r.get("cityindexid"))) {
                if (!r.get("region_type").equals(str(district.get("region_type")))) {
                    continue;
                }
                for (Map<String, Object> c : s.where("communities", "districtid", district.get("indexid"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("communityid", c.get("communityid"));
                    row.put("communityname", c.get("communityname"));
                    out.add(row);
                }
            }
            return out;
        });
        s.on("PublishTalentTopic", r -> {
            CoreApi.user(s, r);
            if (!isTalent(s, r.get("unionid"))) {
                throw new Refused("您还不是达人，请先贴标签");
            }
            Map<String, Object> c = s.need("communities", "communityid", r.need("communityid", "请选择社区"), "请选择社区");
            s.need("social_labels", "lableid", r.need("lableid", "请选择标签"), "请选择标签");
            String title = r.need("topictitle", "请填写标题");
            if (title.trim().length() < 5) {
                throw new Refused("请填写标题至少5个字");
            }
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("topicid", s.newId());
            t.put("unionid", r.get("unionid"));
            t.put("topictitle", title);
            t.put("content", r.need("content", "请填写内容"));
            t.put("communityid", c.get("communityid"));
            t.put("communityname", c.get("communityname"));
            t.put("lableid", r.get("lableid"));
            t.put("imgvediourl", r.get("imgvediourl"));
            t.put("addtime", now());
            t.put("source", r.get("source"));
            s.table("social_topics").add(t);
            return t.get("topicid");
        });
    }

    // ---- news helpers ----

    /** Reviewed news of the user's community (and category, when given) whose title holds searchname. */
    private static Map<String, Object> newsPage(BackendServer s, Request r, String typeid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : s.where("news", "communityid", r.get("communityid"))) {
            if ("1".equals(str(n.get("checkstate"))) && (typeid == null || typeid.equals(str(n.get("typeid"))))
                    && str(n.get("ntitle")).contains(r.get("searchname").trim())) {
                rows.add(n);
            }
        }
        return newsInfo(r, newestFirst(rows));
    }

    /** NewsListBeanInfo: one page of list rows, each with its first picture. */
    private static Map<String, Object> newsInfo(Request r, List<Map<String, Object>> news) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : news) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("newsid", n.get("newsid"));
            row.put("ntitle", n.get("ntitle"));
            row.put("brief", n.get("brief"));
            row.put("content", n.get("content"));
            List<String> pics = split(n.get("picurl"));
            row.put("picurl", pics.isEmpty() ? "" : pics.get(0));
            row.put("addtime", n.get("addtime"));
            row.put("checkname", n.get("checkname"));
            rows.add(row);
        }
        return pageInfo(r, rows, "newslist");
    }

    // ---- talent helpers ----

    static boolean isTalent(BackendServer s, String unionid) {
        Map<String, Object> t = s.first("social_talents", "unionid", unionid);
        return t != null && !str(t.get("lableids")).isEmpty();
    }

    private static List<String> labelNames(BackendServer s, String unionid) {
        List<String> out = new ArrayList<>();
        Map<String, Object> t = s.first("social_talents", "unionid", unionid);
        if (t != null) {
            for (String id : split(t.get("lableids"))) {
                Map<String, Object> label = s.first("social_labels", "lableid", id);
                if (label != null) {
                    out.add(str(label.get("lablename")));
                }
            }
        }
        return out;
    }

    /** Talents, the most followed first. */
    private static List<Map<String, Object>> talentsByFans(final BackendServer s) {
        List<Map<String, Object>> talents = new ArrayList<>();
        for (Map<String, Object> t : new ArrayList<>(s.table("social_talents"))) {
            if (!str(t.get("lableids")).isEmpty()) {
                talents.add(t);
            }
        }
        Collections.sort(talents, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return s.where("social_follows", "aunionid", b.get("unionid")).size()
                        - s.where("social_follows", "aunionid", a.get("unionid")).size();
            }
        });
        return talents;
    }

    private static boolean follows(BackendServer s, String unionid, String other) {
        for (Map<String, Object> f : s.where("social_follows", "unionid", unionid)) {
            if (other.equals(str(f.get("aunionid")))) {
                return true;
            }
        }
        return false;
    }

    /** MyAttentionTalentBean rows: each followed talent with a topic, and that talent's latest topic. */
    private static List<Map<String, Object>> followedLatest(BackendServer s, String unionid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : newestFirst(s.where("social_follows", "unionid", unionid))) {
            String pub = str(f.get("aunionid"));
            List<Map<String, Object>> topics = newestFirst(s.where("social_topics", "unionid", pub));
            if (topics.isEmpty()) {
                continue;
            }
            Map<String, Object> last = topics.get(0);
            Map<String, Object> u = s.first("users", "unionid", pub);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("pub_unionid", pub);
            row.put("alias", u == null ? "" : u.get("alias"));
            row.put("wxpic", u == null ? "" : u.get("wxpic"));
            row.put("topicid", last.get("topicid"));
            row.put("lasttopictitle", last.get("topictitle"));
            row.put("isread", read(s, unionid, str(last.get("topicid"))) ? "1" : "0");
            row.put("userlablenamelist", labelNames(s, pub));
            out.add(row);
        }
        return out;
    }

    // ---- topic helpers ----

    /** AllTopicsBean: a topic with its author and label. */
    private static Map<String, Object> topicRow(BackendServer s, Map<String, Object> t) {
        Map<String, Object> u = s.first("users", "unionid", t.get("unionid"));
        Map<String, Object> label = s.first("social_labels", "lableid", t.get("lableid"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("topicid", t.get("topicid"));
        row.put("wxpic", u == null ? "" : u.get("wxpic"));
        row.put("alias", u == null ? "" : u.get("alias"));
        row.put("addtime", t.get("addtime"));
        row.put("topiclablename", label == null ? "" : label.get("lablename"));
        row.put("topictitle", t.get("topictitle"));
        row.put("content", t.get("content"));
        row.put("imgvediourllist", split(t.get("imgvediourl")));
        return row;
    }

    private static int heat(BackendServer s, Map<String, Object> t) {
        return s.where("social_likes", "topicid", t.get("topicid")).size()
                + s.where("social_comments", "topicid", t.get("topicid")).size();
    }

    private static boolean likes(BackendServer s, String unionid, String topicid) {
        for (Map<String, Object> l : s.where("social_likes", "topicid", topicid)) {
            if (unionid.equals(str(l.get("unionid")))) {
                return true;
            }
        }
        return false;
    }

    private static boolean read(BackendServer s, String unionid, String topicid) {
        for (Map<String, Object> seen : s.where("social_reads", "unionid", unionid)) {
            if (topicid.equals(str(seen.get("topicid")))) {
                return true;
            }
        }
        return false;
    }

    // ---- general helpers ----

    /** {totalpagenum, <key>: the page localpagenum asks for}; pages of ten, at least one page. */
    private static Map<String, Object> pageInfo(Request r, List<Map<String, Object>> rows, String key) {
        int page = Math.max(1, r.getInt("localpagenum", 1));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalpagenum", String.valueOf(Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
        out.put(key, new ArrayList<>(rows.subList(from, to)));
        return out;
    }

    /** The table keeps rows in the order they came: the last added is the newest. */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out;
        synchronized (rows) {
            out = new ArrayList<>(rows);
        }
        Collections.reverse(out);
        return out;
    }

    private static <T> List<T> first(List<T> list, int n) {
        return n <= 0 || list.size() <= n ? list : new ArrayList<>(list.subList(0, n));
    }

    private static List<String> split(Object commaJoined) {
        List<String> out = new ArrayList<>();
        for (String part : Arrays.asList(str(commaJoined).split(","))) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    private static String join(List<String> parts) {
        StringBuilder out = new StringBuilder();
        for (String p : parts) {
            out.append(out.length() == 0 ? "" : ",").append(p);
        }
        return out.toString();
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
