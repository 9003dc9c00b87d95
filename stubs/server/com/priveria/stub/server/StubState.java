/*
 * State and endpoints of the backend stand-in (see StubServer): a stand-in for the app's server.
 * It is seeded from stubs/server/seed.json and keeps every change (follows, likes, favourites,
 * nickname, channel order, withdrawals, codes, topics, posts, uploads, orders) for later reads.
 * Each endpoint reads the params the app sends and answers data with the field names the app's
 * beans read. Lists page by `page` (from 1) and `page_size` (default 20); `order`/`sort` sorts.
 * Payment orders are created unpaid and stay so; only StubServer.markOrderPaid pays one.
 */
package com.priveria.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

final class StubState {

    /** An error answer: {"status":"n","msg":message}. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static final class Media {
        final String type;
        final byte[] bytes;

        Media(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Params of one request. */
    static final class P {
        final JsonObject o;

        P(JsonObject o) {
            this.o = o;
        }

        String s(String k) {
            JsonElement e = o.get(k);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> ids(String k) {
            List<String> out = new ArrayList<>();
            for (String x : s(k).split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
            return out;
        }
    }

    private final Map<String, Function<P, JsonElement>> routes = new HashMap<>();
    private final String url;
    private final String secret;
    private final Random random = new Random(4);
    int refused;
    private long seq = 1000;
    private int nextVideoId;
    private int nextPostId;

    private final JsonObject user;
    private final JsonObject withdrawRule;
    private final JsonObject system;
    private final JsonObject deviceLogin;
    /** Tokens handed out by user/login and user/findByAccount since the seed. */
    private final Set<String> tokens = new LinkedHashSet<>();
    private final List<JsonObject> categories;
    private final List<String> myChannels;
    private final List<JsonObject> topics;
    private final LinkedHashMap<String, Long> followedTopics = new LinkedHashMap<>();
    private final List<JsonObject> hosts;
    private final LinkedHashMap<String, Long> followedHosts = new LinkedHashMap<>();
    private final List<JsonObject> videos;
    private final LinkedHashMap<String, Long> favourites = new LinkedHashMap<>();
    private final List<JsonObject> videoAds;
    private final List<String> bought;
    private final List<String> curiosityFavourites;
    private final LinkedHashSet<String> loves;
    private final LinkedHashSet<String> noloves;
    private final LinkedHashMap<String, JsonObject> history = new LinkedHashMap<>();
    private final List<JsonObject> chats;
    private final JsonObject chatMessages;
    private final List<JsonObject> fans;
    private final JsonArray searchRecommend;
    private final JsonArray avatars;
    private final JsonObject share;
    private final List<JsonObject> postCategories;
    private final List<JsonObject> posts;
    private final List<JsonObject> postTags;
    private final LinkedHashSet<String> followedPostTags;
    private final LinkedHashMap<String, Long> favouritePosts = new LinkedHashMap<>();
    private final LinkedHashSet<String> followedPostCategories;
    private final JsonArray tags;
    private final List<JsonObject> collections;
    private final List<JsonObject> labelTypes;
    private final List<JsonObject> codes;
    private final List<JsonObject> codeLogs;
    private final List<JsonObject> withdrawalList;
    private final List<JsonObject> accountLogs;
    private final List<JsonObject> revenueLogs;
    private final List<JsonObject> rechargeLogs;
    private final JsonArray payments;
    private final List<JsonObject> orders;
    private final JsonObject diamondDetails;
    private final JsonObject entertainment;
    private final LinkedHashMap<String, byte[]> uploads = new LinkedHashMap<>();

    StubState(String seedText, String url) {
        this.url = url;
        // Seed image addresses point at this server's media/ path.
        JsonObject seed = JsonParser.parseString(seedText).getAsJsonObject();
        String cdn = seed.get("cdn").getAsString();
        seed = JsonParser.parseString(seedText.replace(cdn, url + "media/")).getAsJsonObject();
        secret = seed.get("secret").getAsString();
        user = seed.getAsJsonObject("user");
        withdrawRule = seed.getAsJsonObject("withdraw_rule");
        system = seed.getAsJsonObject("system");
        deviceLogin = seed.getAsJsonObject("device_login");
        categories = objects(seed, "categories");
        myChannels = strings(seed, "my_channels");
        topics = objects(seed, "topics");
        for (String id : strings(seed, "followed_topics")) followedTopics.put(id, ++seq);
        hosts = objects(seed, "hosts");
        for (String id : strings(seed, "followed_hosts")) followedHosts.put(id, ++seq);
        JsonObject defaults = seed.getAsJsonObject("video_defaults");
        videos = objects(seed, "videos");
        for (JsonObject v : videos) {
            for (String k : defaults.keySet()) if (!v.has(k)) v.add(k, defaults.get(k).deepCopy());
            completeVideo(v);
            // A promo's seconds count runs from the seed's loading on: answers carry the seconds left.
            if (num(v, "movie_countdown_timestamp") > 0) v.addProperty("countdown_end", System.currentTimeMillis() / 1000 + num(v, "movie_countdown_timestamp"));
        }
        for (String id : strings(seed, "favourites")) favourites.put(id, ++seq);
        videoAds = objects(seed, "video_ads");
        bought = strings(seed, "bought");
        curiosityFavourites = strings(seed, "curiosity_favourites");
        loves = new LinkedHashSet<>(strings(seed, "loves"));
        noloves = new LinkedHashSet<>(strings(seed, "noloves"));
        for (JsonObject h : objects(seed, "history")) history.put(h.get("video_id").getAsString(), h);
        chats = objects(seed, "chats");
        chatMessages = seed.getAsJsonObject("chat_messages");
        fans = objects(seed, "fans");
        searchRecommend = seed.getAsJsonArray("search_recommend");
        avatars = seed.getAsJsonArray("avatars");
        share = seed.getAsJsonObject("share");
        postCategories = objects(seed, "post_categories");
        posts = objects(seed, "posts");
        postTags = objects(seed, "post_tags");
        followedPostTags = new LinkedHashSet<>(strings(seed, "followed_post_tags"));
        for (String id : strings(seed, "favourite_posts")) favouritePosts.put(id, ++seq);
        followedPostCategories = new LinkedHashSet<>(strings(seed, "followed_post_categories"));
        tags = seed.getAsJsonArray("tags");
        collections = objects(seed, "collections");
        labelTypes = objects(seed, "label_types");
        codes = objects(seed, "codes");
        codeLogs = objects(seed, "code_logs");
        withdrawalList = objects(seed, "withdrawals");
        accountLogs = objects(seed, "account_logs");
        revenueLogs = objects(seed, "revenue_logs");
        rechargeLogs = objects(seed, "recharge_logs");
        payments = seed.getAsJsonArray("payments");
        orders = objects(seed, "orders");
        diamondDetails = seed.getAsJsonObject("diamond_details");
        entertainment = seed.getAsJsonObject("entertainment");
        for (JsonObject v : videos) nextVideoId = Math.max(nextVideoId, Integer.parseInt(str(v, "id")) + 1);
        for (JsonObject x : posts) nextPostId = Math.max(nextPostId, Integer.parseInt(str(x, "id")) + 1);
        routes();
    }

    String secret() {
        return secret;
    }

    /** Whether [token] was handed out since the seed (a reset forgets every token). */
    boolean holdsToken(String token) {
        return tokens.contains(token);
    }

    private String newToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return token;
    }

    JsonElement call(String path, JsonObject params) {
        Function<P, JsonElement> r = routes.get(path);
        if (r == null) throw new Fail("unknown path " + path);
        return r.apply(new P(params));
    }

    // ---- endpoints ------------------------------------------------------------------------

    private void routes() {
        // system
        routes.put("system/info", p -> systemInfo());
        routes.put("system/doFollow", p -> {
            String id = need(p, "object_id");
            boolean now = toggle(followedPostCategories, id);
            return status(now);
        });

        // user and account
        routes.put("user/info", p -> userInfo());
        routes.put("user/home", p -> userHome());
        routes.put("user/updateInfoBitch", this::updateInfo);
        routes.put("user/updateInfo", this::updateInfo);
        routes.put("user/locked", p -> {
            user.addProperty("locked", "y");
            return new JsonPrimitive("");
        });
        routes.put("user/findByAccount", this::findByAccount);
        // Device sign-in at start: a token and the app settings (config, video_out).
        routes.put("user/login", p -> {
            need(p, "device_id");
            JsonObject o = deviceLogin.deepCopy();
            o.addProperty("token", newToken());
            o.addProperty("user_id", str(user, "user_id"));
            return o;
        });
        routes.put("user/chats", p -> page(sorted(chats, "time_label", true), p));
        routes.put("user/chatMessages", p -> {
            String uid = need(p, "user_id");
            JsonObject chat = find(chats, "user_id", uid);
            if (chat != null) chat.addProperty("chat_room_red_point", "n");
            return page(objects(messagesOf(uid)), p);
        });
        routes.put("user/sendMessage", p -> {
            String uid = need(p, "user_id");
            String content = p.s("content").trim();
            if (content.isEmpty()) throw new Fail("请输入内容");
            JsonObject m = new JsonObject();
            m.addProperty("content", content);
            m.addProperty("time_label", now());
            m.addProperty("is_me", "y");
            messagesOf(uid).add(m);
            JsonObject chat = find(chats, "user_id", uid);
            if (chat == null) {
                JsonObject host = find(hosts, "user_id", uid);
                if (host == null) throw new Fail("用户不存在");
                chat = new JsonObject();
                chat.addProperty("user_id", uid);
                chat.addProperty("nickname", str(host, "nickname"));
                chat.addProperty("head_img", str(host, "img"));
                chat.addProperty("chat_room_red_point", "n");
                chats.add(chat);
            }
            chat.addProperty("content", content);
            chat.addProperty("time_label", now());
            return new JsonPrimitive("");
        });
        routes.put("user/follow", this::followedHostList);
        routes.put("user/follows", p -> {
            String id = p.s("id");
            if (!id.isEmpty() && !id.equals(str(user, "user_id"))) return new JsonArray();
            return followedHostList(p);
        });
        routes.put("user/fans", p -> {
            String id = p.s("id");
            List<JsonObject> list;
            if (id.isEmpty() || id.equals(str(user, "user_id"))) {
                list = fans;
            } else {
                list = new ArrayList<>();
                if (followedHosts.containsKey(id)) list.add(user);
            }
            return page(list, p, f -> {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"user_id", "img", "nickname", "fans", "movie_artwork", "post_artwork", "up_level_text"}) o.addProperty(k, str(f, k));
                o.addProperty("has_follow", yn(followedHosts.containsKey(str(f, "user_id"))));
                return o;
            });
        });
        routes.put("user/shareInfo", p -> share.deepCopy());
        routes.put("user/images", p -> avatars.deepCopy());
        routes.put("user/setPassword", p -> {
            String pwd = p.s("password");
            if (pwd.isEmpty()) throw new Fail("请输入密码");
            user.addProperty("account_password", StubServer.md5(pwd));
            user.addProperty("is_set_setting", "y");
            return new JsonPrimitive("");
        });
        routes.put("video/searchRecommend", p -> searchRecommend.deepCopy());
        routes.put("user/doFollow", p -> {
            String id = need(p, "id");
            JsonObject host = find(hosts, "user_id", id);
            if (host == null && find(fans, "user_id", id) != null) {
                host = find(fans, "user_id", id).deepCopy();
                hosts.add(host);
            }
            if (host == null) throw new Fail("用户不存在");
            boolean now = toggleTimed(followedHosts, id);
            host.addProperty("fans", String.valueOf(num(host, "fans") + (now ? 1 : -1)));
            JsonObject o = status(now);
            o.addProperty("has_follow", yn(now));
            return o;
        });
        routes.put("user/followPostHome", p -> page(sortBy(filter(posts, x -> followedHosts.containsKey(str(x, "owner"))
                && (p.s("id").isEmpty() || p.s("id").equals(str(x, "owner")))), postOrder(p)), p, this::postOut));

        // exchange codes
        routes.put("user/doCode", this::doCode);
        routes.put("user/codeLogs", p -> page(newestFirst(codeLogs), p));

        // withdrawal and bills
        routes.put("user/coinsWithdrawalInit", p -> withdrawInit());
        routes.put("user/coinsWithdrawalSubmit", this::withdrawSubmit);
        routes.put("user/withdrawalDetailsList", p -> page(newestFirst(withdrawalList), p));
        routes.put("user/accountLogs", p -> page(newestFirst(accountLogs), p));
        routes.put("user/revenueDetailsList", p -> page(newestFirst(revenueLogs), p));
        routes.put("user/vipLogs", p -> {
            String type = p.s("vip_type");
            return page(newestFirst(filter(rechargeLogs, x -> type.isEmpty() || type.equals(str(x, "record_type")))), p);
        });
        routes.put("user/rechargeLogs", p -> page(newestFirst(rechargeLogs), p));
        routes.put("user/rechargeProof", p -> {
            JsonObject r = find(rechargeLogs, "order_sn", need(p, "order_sn"));
            if (r == null) throw new Fail("订单不存在");
            r.addProperty("proof", need(p, "img"));
            return new JsonPrimitive("");
        });

        // MoneyApi: payment stand-in and its logs (paged answers are {"data":[...]})
        routes.put("user/recharge", p -> {
            if (p.i("amount", 0) <= 0) throw new Fail("金额错误");
            return payments.deepCopy();
        });
        routes.put("user/doRecharge", this::createOrder);
        routes.put("balanceGroup/orderList", p -> {
            String type = p.s("type");
            return wrap(page(newestFirst(filter(orders, x -> type.isEmpty() || type.equals(str(x, "order_type")))), p));
        });
        routes.put("user/incomeLog", p -> {
            String type = p.s("type").isEmpty() ? "income" : p.s("type");
            JsonArray list = diamondDetails.has(type) ? diamondDetails.getAsJsonArray(type) : new JsonArray();
            return wrap(page(objects(list), p));
        });
        // A video label type or a post tag (their ids differ).
        routes.put("tag/info", p -> {
            JsonObject t = find(labelTypes, "id", p.s("id"));
            if (t == null) t = find(postTags, "id", p.s("id"));
            if (t == null) throw new Fail("标签不存在");
            return t.deepCopy();
        });

        // home channels
        routes.put("movie/getUserAppIndexTabs", p -> channels());
        routes.put("movie/doUserAppIndexTabs", p -> {
            List<String> ids = p.ids("movie_category_ids");
            for (String id : ids) if (find(categories, "id", id) == null) throw new Fail("频道不存在");
            myChannels.clear();
            myChannels.addAll(new LinkedHashSet<>(ids));
            return new JsonPrimitive("保存成功");
        });
        routes.put("movie/categories", p -> array(categories));

        // video lists
        routes.put("movie/search", p -> withAds(videoPage(filter(videos, v -> published(v) && matches(v, p)), p), p));
        routes.put("movie/vipVideo", p -> videoPage(filter(videos, v -> published(v) && "vip".equals(str(v, "pay_type")) && matches(v, p)), p));
        routes.put("movie/moneyVideo", p -> videoPage(filter(videos, v -> published(v) && "money".equals(str(v, "pay_type")) && matches(v, p)), p));
        routes.put("movie/relationVideos", p -> videoPage(similar(p.s("id")), p));
        routes.put("movie/gitVideoSimilarData", p -> videoPage(similar(p.s("id")), p));
        routes.put("movie/favorite", p -> orderedPage(idsNewestFirst(favourites), p));
        routes.put("movie/love", p -> orderedPage(new ArrayList<>(reversed(loves)), p));
        routes.put("movie/history", p -> orderedPage(reversed(history.keySet()), p));
        routes.put("movie/buyLogs", p -> orderedPage(bought, p));
        routes.put("curiosity/curiosityFavoriteList", p -> orderedPage(curiosityFavourites, p));
        routes.put("movie/my", p -> {
            String status = p.s("status");
            List<JsonObject> mine = filter(videos, v -> str(v, "owner").equals(str(user, "user_id"))
                    && (status.isEmpty() || status.equals(str(v, "status"))));
            String order = p.s("order").isEmpty() ? "create" : p.s("order");
            return page(sortBy(mine, order), p, this::videoOut);
        });
        routes.put("movie/detail", p -> videoOut(video(need(p, "id"))));
        routes.put("movie/doVideoSearchClick", p -> {
            JsonObject v = video(need(p, "id"));
            v.addProperty("click", String.valueOf(num(v, "click") + 1));
            return status(true);
        });
        routes.put("movie/doHistory", p -> {
            String id = p.s("video_id").isEmpty() ? need(p, "id") : p.s("video_id");
            video(id);
            JsonObject h = new JsonObject();
            h.addProperty("video_id", id);
            h.addProperty("time", p.i("time", 0));
            history.remove(id);
            history.put(id, h);
            return new JsonPrimitive("");
        });
        routes.put("movie/delHistory", p -> {
            for (String id : p.ids("ids")) history.remove(id);
            return new JsonPrimitive("");
        });
        routes.put("movie/delete", p -> {
            for (String id : p.ids("id")) {
                JsonObject v = video(id);
                if (!str(v, "owner").equals(str(user, "user_id"))) throw new Fail("无权删除");
                videos.remove(v);
            }
            return new JsonPrimitive("");
        });
        routes.put("movie/add", this::addVideo);

        // like, dislike, favourite (VideoApi)
        routes.put("movie/doYesOrNotLove", p -> attitude(need(p, "id"), p.s("type").isEmpty() ? "love" : p.s("type")));
        routes.put("movie/doLove", p -> attitude(need(p, "id"), "love"));
        routes.put("movie/doNoLove", p -> attitude(need(p, "id"), "nolove"));
        routes.put("movie/doFavorite", p -> favourite(video(need(p, "id")), favourites));

        // topics
        routes.put("movie/movieTopicList", p -> page(sortBy(topics, "hot"), p, this::topicOut));
        routes.put("movie/followTopic", p -> {
            List<JsonObject> list = filter(topics, t -> followedTopics.containsKey(str(t, "_id")));
            String order = p.s("order");
            if ("is_new".equals(order) || "is_last".equals(order)) {
                list.sort(Comparator.comparingLong(t -> followedTopics.get(str(t, "_id"))));
                if ("is_new".equals(order)) Collections.reverse(list);
            } else if ("is_hot".equals(order)) {
                list = sortBy(list, "hot");
            }
            return page(list, p, this::topicOut);
        });
        routes.put("movie/doFollowTopic", p -> {
            JsonObject t = topic(need(p, "id"));
            return status(toggleTimed(followedTopics, str(t, "_id")));
        });
        routes.put("movie/movieTopicInfo", p -> topicOut(topic(need(p, "id"))));
        routes.put("movie/selectTopic", p -> {
            String words = p.s("search_words").trim();
            return page(filter(topics, t -> words.isEmpty() || str(t, "name").contains(words)), p, this::topicOut);
        });
        routes.put("movie/addTopic", p -> {
            String name = p.s("name").trim();
            if (name.isEmpty()) throw new Fail("请输入话题");
            JsonObject t = find(topics, "name", name);
            if (t == null) {
                t = new JsonObject();
                String id = String.valueOf(topics.size() + 1);
                while (find(topics, "_id", id) != null) id = String.valueOf(Integer.parseInt(id) + 1);
                t.addProperty("id", id);
                t.addProperty("_id", id);
                t.addProperty("name", name);
                t.addProperty("hot", "0");
                t.addProperty("is_hot", 0);
                t.addProperty("created_at", now());
                t.addProperty("description", "");
                topics.add(t);
            }
            JsonObject o = new JsonObject();
            o.addProperty("movie_topic_id", str(t, "_id"));
            return o;
        });

        // tags, collections, categories
        routes.put("movie/tags", p -> tags.deepCopy());
        routes.put("mediaLibrary/tagList", p -> {
            // The collected tags: followed topics (movie_tag_follow) and followed post tags (post_tag_follow).
            String type = p.s("object_type");
            List<JsonObject> list = new ArrayList<>();
            if (type.isEmpty() || type.equals("movie_tag_follow")) {
                for (String id : followedTopics.keySet()) list.add(collectedTag(id, str(topic(id), "name"), "movie_tag_follow"));
            }
            if (type.isEmpty() || type.equals("post_tag_follow")) {
                for (String id : followedPostTags) list.add(collectedTag(id, str(find(postTags, "id", id), "title"), "post_tag_follow"));
            }
            return page(list, p);
        });
        routes.put("movie/collect", p -> {
            JsonObject c = find(collections, "id", p.s("id"));
            if (c == null) throw new Fail("合集不存在");
            return c.deepCopy();
        });
        routes.put("movie/categoryDetail", p -> {
            JsonObject c = find(categories, "id", p.s("id"));
            if (c == null) throw new Fail("分类不存在");
            JsonObject o = c.deepCopy();
            o.addProperty("description", "");
            JsonArray orders = new JsonArray();
            for (String[] ord : new String[][]{{"最热", "hot"}, {"最新", "new"}, {"最多观看", "click"}}) {
                JsonObject b = new JsonObject();
                b.addProperty("name", ord[0]);
                b.addProperty("filter", "{\"cat_id\":\"" + str(c, "id") + "\",\"order\":\"" + ord[1] + "\"}");
                orders.add(b);
            }
            o.add("orders", orders);
            return o;
        });

        // posts
        routes.put("post/home", p -> page(sortBy(filter(posts, x -> postMatches(x, p)), postOrder(p)), p, this::postOut));
        routes.put("post/search", p -> page(sortBy(filter(posts, x -> postMatches(x, p)), postOrder(p)), p, this::postOut));
        routes.put("post/favorite", p -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : idsNewestFirst(favouritePosts)) {
                JsonObject x = find(posts, "id", id);
                if (x != null) list.add(x);
            }
            return page(list, p, this::postOut);
        });
        routes.put("post/detail", p -> postOut(post(need(p, "id"))));
        routes.put("post/category", p -> {
            JsonObject c = find(postCategories, "id", need(p, "id"));
            if (c == null) throw new Fail("分类不存在");
            JsonObject o = c.deepCopy();
            o.addProperty("has_follow", yn(followedPostCategories.contains(str(c, "id"))));
            o.addProperty("post_num", String.valueOf(filter(posts, x -> str(c, "id").equals(str(x, "category_id"))).size()));
            return o;
        });
        routes.put("post/doFavorite", p -> favourite(post(need(p, "id")), favouritePosts));
        routes.put("post/save", this::savePost);

        // entertainment
        routes.put("newEntertainment/getTabById", p -> {
            String id = p.s("id");
            List<JsonObject> list = new ArrayList<>();
            for (String k : entertainment.keySet()) {
                if (id.isEmpty() || id.equals(k)) list.addAll(objects(entertainment.getAsJsonArray(k)));
            }
            return page(list, p);
        });
    }

    // ---- system and user ------------------------------------------------------------------

    private JsonElement systemInfo() {
        JsonObject o = system.deepCopy();
        o.addProperty("upload_url", url + "upload/image");
        o.addProperty("upload_video_url", url + "upload/video");
        o.addProperty("upload_type", "local");
        return o;
    }

    private JsonObject userInfo() {
        JsonObject o = user.deepCopy();
        o.remove("account_password");
        o.addProperty("follow", String.valueOf(followedHosts.size()));
        o.addProperty("income", String.valueOf(num(user, "income")));
        return o;
    }

    private JsonElement userHome() {
        JsonObject o = userInfo();
        String uid = str(user, "user_id");
        List<JsonObject> mine = filter(videos, v -> uid.equals(str(v, "owner")));
        List<JsonObject> myPosts = filter(posts, x -> uid.equals(str(x, "owner")));
        long clicks = 0, favs = 0;
        for (JsonObject v : mine) {
            clicks += num(v, "click");
            favs += num(v, "favorite");
        }
        o.addProperty("movie_artwork", String.valueOf(mine.size()));
        o.addProperty("movie_short_artwork", String.valueOf(filter(mine, v -> "short".equals(str(v, "type"))).size()));
        o.addProperty("movie_long_artwork", String.valueOf(filter(mine, v -> "long".equals(str(v, "type"))).size()));
        o.addProperty("post_artwork", String.valueOf(myPosts.size()));
        o.addProperty("movie_click", String.valueOf(clicks));
        o.addProperty("total_favorite", String.valueOf(favs));
        o.addProperty("is_follow", "n");
        return o;
    }

    private JsonElement updateInfo(P p) {
        if (p.o.has("nickname")) {
            String nick = p.s("nickname").trim();
            if (nick.isEmpty()) throw new Fail("昵称不能为空");
            user.addProperty("nickname", nick);
        }
        if (p.o.has("sign")) user.addProperty("sign", p.s("sign"));
        if (p.o.has("img")) user.addProperty("img", p.s("img"));
        return new JsonPrimitive("");
    }

    /** Sign-in stand-in: registers the account on the signed-in user and hands out a token. */
    private JsonElement findByAccount(P p) {
        String name = p.s("account_name").trim();
        String pwd = p.s("account_password");
        if (name.isEmpty() || pwd.isEmpty()) throw new Fail("请输入账号和密码");
        String type = p.s("type");
        if (!"register".equals(type) && user.has("account_name")) {
            if (!name.equals(str(user, "account_name")) || !StubServer.md5(pwd).equals(str(user, "account_password")))
                throw new Fail("账号或密码错误");
        }
        user.addProperty("account_name", name);
        user.addProperty("account_password", StubServer.md5(pwd));
        user.addProperty("is_set_setting", "y");
        JsonObject o = new JsonObject();
        o.addProperty("token", newToken());
        o.addProperty("user_id", str(user, "user_id"));
        return o;
    }

    private JsonArray messagesOf(String uid) {
        if (!chatMessages.has(uid)) chatMessages.add(uid, new JsonArray());
        return chatMessages.getAsJsonArray(uid);
    }

    private JsonElement followedHostList(P p) {
        List<JsonObject> list = filter(hosts, h -> followedHosts.containsKey(str(h, "user_id")));
        String sort = p.s("sort");
        if ("recent".equals(sort) || "early".equals(sort)) {
            list.sort(Comparator.comparingLong(h -> followedHosts.get(str(h, "user_id"))));
            if ("recent".equals(sort)) Collections.reverse(list);
        } else if ("post".equals(sort)) {
            list = sortBy(list, "post_artwork");
        } else {
            list = sortBy(list, "movie_artwork");
        }
        return page(list, p, h -> {
            JsonObject o = h.deepCopy();
            o.addProperty("has_follow", "y");
            return o;
        });
    }

    // ---- codes, withdrawal, payment -------------------------------------------------------

    private JsonElement doCode(P p) {
        String code = p.s("code").trim();
        JsonObject c = find(codes, "code", code);
        if (c == null) throw new Fail("兑换码无效");
        if (c.get("used").getAsBoolean()) throw new Fail("兑换码已被使用");
        JsonObject o = new JsonObject();
        o.addProperty("code", str(c, "code"));
        o.addProperty("contact", str(c, "contact"));
        o.addProperty("vip_days", str(c, "vip_days"));
        if ("n".equals(p.s("preview"))) {
            c.addProperty("used", true);
            int days = (int) num(user, "vip_days") + (int) num(c, "vip_days");
            user.addProperty("vip_days", days);
            user.addProperty("is_vip", "y");
            JsonObject log = new JsonObject();
            log.addProperty("code", code);
            log.addProperty("vip_days", str(c, "vip_days"));
            log.addProperty("label", now());
            codeLogs.add(log);
        }
        return o;
    }

    private JsonElement withdrawInit() {
        long income = num(user, "income");
        long min = num(withdrawRule, "withdraw_coins");
        JsonObject o = new JsonObject();
        o.addProperty("income", income);
        o.addProperty("withdraw_coins", str(withdrawRule, "withdraw_coins"));
        o.addProperty("withdraw_fee", (int) num(withdrawRule, "withdraw_fee"));
        o.addProperty("is_withdrawal", yn(income >= min));
        o.addProperty("message", income >= min ? "" : "余额不足" + min + "，暂不能提现");
        return o;
    }

    private JsonElement withdrawSubmit(P p) {
        long coins;
        try {
            coins = Long.parseLong(p.s("coins").trim());
        } catch (NumberFormatException e) {
            throw new Fail("请输入提现数量");
        }
        long min = num(withdrawRule, "withdraw_coins");
        long income = num(user, "income");
        if (coins < min) throw new Fail("最少提现" + min);
        if (coins > income) throw new Fail("余额不足");
        if (p.s("name").trim().isEmpty() || p.s("no").trim().isEmpty()) throw new Fail("请填写收款信息");
        long fee = num(withdrawRule, "withdraw_fee");
        user.addProperty("income", income - coins);
        JsonObject w = new JsonObject();
        w.addProperty("_id", String.valueOf(withdrawalList.size() + 1));
        w.addProperty("coins", String.valueOf(coins));
        w.addProperty("no", p.s("no"));
        w.addProperty("name", p.s("name"));
        w.addProperty("user_remark", p.s("user_remark"));
        w.addProperty("true_money", String.valueOf(coins * (100 - fee) / 100));
        w.addProperty("fee_rate", fee + "%");
        w.addProperty("time_label", now());
        w.addProperty("status", 0);
        w.addProperty("status_text", "审核中");
        w.addProperty("remark", "");
        withdrawalList.add(w);
        JsonObject log = new JsonObject();
        log.addProperty("type", "提现");
        log.addProperty("time_label", now());
        log.addProperty("amount", "-" + coins);
        revenueLogs.add(log);
        return new JsonPrimitive("提现申请已提交");
    }

    /** payOrder: creates an order that stays unpaid and answers the picked payment's kind: an Alipay order string or a pay link on this server. */
    private JsonElement createOrder(P p) {
        String price = p.s("price").isEmpty() ? p.s("amount") : p.s("price");
        if (price.isEmpty()) throw new Fail("金额错误");
        JsonObject pay = null;
        for (JsonElement e : payments) {
            String pid = p.s("payment_id");
            if (pid.equals(str(e.getAsJsonObject(), "payment_id")) || pid.equals(str(e.getAsJsonObject(), "id"))) pay = e.getAsJsonObject();
        }
        if (pay == null) pay = payments.get(0).getAsJsonObject();
        String sn = "S" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
        // The app shows every order made here in the VIP order log (VipBuyRecordActivity TYPE_VIP).
        String orderType = "vip";
        JsonObject order = new JsonObject();
        order.addProperty("_id", sn);
        order.addProperty("order_sn", sn);
        order.addProperty("order_type", orderType);
        order.addProperty("record_type", orderType);
        order.addProperty("title", "3".equals(p.s("type")) ? "业务充值" : "VIP");
        order.addProperty("group_name", str(order, "title"));
        order.addProperty("price", price);
        order.addProperty("num", price);
        order.addProperty("give_num", "0");
        order.addProperty("day_num", "0");
        order.addProperty("pay_type", str(pay, "name"));
        order.addProperty("pay_name", str(pay, "name"));
        order.addProperty("created_at", now());
        order.addProperty("status", 0);
        order.addProperty("status_text", "待支付");
        orders.add(order);
        rechargeLogs.add(order);
        JsonObject info = new JsonObject();
        for (String k : new String[]{"title", "pay_type", "created_at", "order_sn"}) info.add(k, order.get(k));
        JsonObject o = new JsonObject();
        o.addProperty("type", str(pay, "type"));
        o.addProperty("jump", "y");
        o.addProperty("link", "alipay".equals(str(pay, "type")) ? "out_trade_no=" + sn + "&total_amount=" + price : url + "pay/page?order_sn=" + sn);
        o.addProperty("price", price);
        o.add("order_info", info);
        return o;
    }

    boolean markOrderPaid(String sn) {
        JsonObject o = find(orders, "order_sn", sn);
        if (o == null) return false;
        o.addProperty("status", 1);
        o.addProperty("status_text", "支付成功");
        return true;
    }

    List<String> orderSns() {
        List<String> out = new ArrayList<>();
        for (JsonObject o : orders) out.add(str(o, "order_sn"));
        return out;
    }

    String orderStatus(String sn) {
        JsonObject o = find(orders, "order_sn", sn);
        return o == null ? null : (num(o, "status") == 1 ? "paid" : "unpaid");
    }

    String payPage(String sn) {
        JsonObject o = find(orders, "order_sn", sn);
        String state = o == null ? "unknown order" : str(o, "status_text");
        return "<html><body><p>billing stand-in: order " + sn + " — " + state + "</p></body></html>";
    }

    // ---- videos ---------------------------------------------------------------------------

    private void completeVideo(JsonObject v) {
        String id = str(v, "id");
        if (!v.has("img_x")) v.addProperty("img_x", url + "media/cover/" + id + ".png");
        if (!v.has("link")) v.addProperty("link", url + "media/video/" + id + ".m3u8");
        if (!v.has("create_time_label") && v.has("created_at")) v.addProperty("create_time_label", str(v, "created_at").substring(0, 10));
        if (!v.has("time_label") && v.has("created_at")) v.addProperty("time_label", str(v, "created_at").substring(0, 10));
        JsonArray links = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject l = new JsonObject();
            l.addProperty("name", "线路" + i);
            l.addProperty("m3u8_url", url + "media/video/" + id + "-" + i + ".m3u8");
            links.add(l);
        }
        v.add("play_links", links);
        JsonObject share = new JsonObject();
        share.addProperty("share_text", str(v, "name"));
        share.addProperty("share_url", url + "share/" + id);
        v.add("share_info", share);
    }

    private JsonObject video(String id) {
        JsonObject v = find(videos, "id", id);
        if (v == null) throw new Fail("视频不存在");
        return v;
    }

    private boolean published(JsonObject v) {
        return "1".equals(str(v, "status"));
    }

    /** movie/search filters: keywords, cat_id, topic_ids ("-1": none), tag_ids, type_id (a label type's tag), uid. */
    private boolean matches(JsonObject v, P p) {
        String kw = p.s("keywords").trim();
        if (!kw.isEmpty() && !str(v, "name").contains(kw)) return false;
        String cat = p.s("cat_id");
        if (!cat.isEmpty() && !cat.equals(str(v, "cat_id"))) return false;
        List<String> topicIds = p.ids("topic_ids");
        if (!topicIds.isEmpty() && !topicIds.contains(str(v, "topic_id"))) return false;
        List<String> tagIds = p.ids("tag_ids");
        if (!tagIds.isEmpty() && Collections.disjoint(tagIds, Arrays.asList(str(v, "tag_ids").split(",")))) return false;
        String typeId = p.s("type_id");
        if (!typeId.isEmpty()) {
            JsonObject type = find(labelTypes, "id", typeId);
            if (type == null || !hasTag(v, str(type, "tag_id"))) return false;
        }
        String uid = p.s("uid");
        return uid.isEmpty() || uid.equals(str(v, "owner"));
    }

    private List<JsonObject> similar(String id) {
        JsonObject base = id.isEmpty() ? null : find(videos, "id", id);
        List<JsonObject> list = filter(videos, v -> published(v) && !str(v, "id").equals(id));
        if (base != null) {
            String cat = str(base, "cat_id");
            list.sort(Comparator.comparing((JsonObject v) -> cat.equals(str(v, "cat_id")) ? 0 : 1));
        }
        return list;
    }

    private JsonElement videoPage(List<JsonObject> list, P p) {
        return page(sortBy(list, p.s("order")), p, this::videoOut);
    }

    /** With an ad_code, the first page carries one ad row (item_type 0) as its third item. */
    private JsonElement withAds(JsonElement page, P p) {
        JsonArray a = page.getAsJsonArray();
        if (p.s("ad_code").isEmpty() || p.i("page", 1) != 1 || a.size() < 2 || videoAds.isEmpty()) return a;
        JsonArray out = new JsonArray();
        for (int i = 0; i < a.size(); i++) {
            if (i == 2) out.add(videoAds.get(0).deepCopy());
            out.add(a.get(i));
        }
        if (a.size() == 2) out.add(videoAds.get(0).deepCopy());
        return out;
    }

    private JsonElement orderedPage(List<String> ids, P p) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            JsonObject v = find(videos, "id", id);
            if (v != null) list.add(v);
        }
        return page(list, p, this::videoOut);
    }

    /** A video as the app reads it, with the signed-in user's own flags. */
    private JsonObject videoOut(JsonObject v) {
        JsonObject o = v.deepCopy();
        String id = str(v, "id");
        o.addProperty("has_love", yn(loves.contains(id)));
        o.addProperty("has_nolove", yn(noloves.contains(id)));
        o.addProperty("has_favorite", yn(favourites.containsKey(id)));
        if (v.has("countdown_end")) o.addProperty("movie_countdown_timestamp", Math.max(0, num(v, "countdown_end") - System.currentTimeMillis() / 1000));
        JsonObject h = history.get(id);
        o.addProperty("time", h == null ? 0 : h.get("time").getAsInt());
        JsonObject owner = str(v, "owner").equals(str(user, "user_id")) ? user : find(hosts, "user_id", str(v, "owner"));
        JsonObject vu = new JsonObject();
        vu.addProperty("id", str(v, "owner"));
        vu.addProperty("nickname", owner == null ? "" : str(owner, "nickname"));
        vu.addProperty("img", owner == null ? "" : str(owner, "img"));
        o.add("video_user", vu);
        JsonObject t = find(topics, "_id", str(v, "topic_id"));
        if (t != null) {
            JsonObject mt = new JsonObject();
            for (String k : new String[]{"id", "_id", "name", "hot"}) mt.add(k, t.get(k));
            o.add("movie_topics", mt);
        }
        JsonObject c = find(categories, "id", str(v, "cat_id"));
        o.addProperty("categories", c == null ? "" : str(c, "name"));
        return o;
    }

    /** Like or dislike; the two exclude each other. */
    private JsonElement attitude(String id, String type) {
        JsonObject v = video(id);
        boolean love = !"nolove".equals(type);
        LinkedHashSet<String> set = love ? loves : noloves;
        LinkedHashSet<String> other = love ? noloves : loves;
        boolean now = toggle(set, id);
        v.addProperty(love ? "love" : "nolove", String.valueOf(num(v, love ? "love" : "nolove") + (now ? 1 : -1)));
        if (now && other.remove(id)) {
            String k = love ? "nolove" : "love";
            v.addProperty(k, String.valueOf(num(v, k) - 1));
        }
        JsonObject o = status(now);
        o.addProperty("has_love", yn(loves.contains(id)));
        o.addProperty("has_nolove", yn(noloves.contains(id)));
        o.addProperty("love", str(v, "love"));
        o.addProperty("nolove", str(v, "nolove"));
        return o;
    }

    /** Publish a video: it joins the user's works under review. */
    private JsonElement addVideo(P p) {
        String name = p.s("name").isEmpty() ? p.s("description") : p.s("name");
        if (name.trim().isEmpty()) throw new Fail("请填写描述");
        if (p.s("link").isEmpty() && p.s("video").isEmpty()) throw new Fail("请上传视频");
        JsonObject v = new JsonObject();
        String id = String.valueOf(nextVideoId++);
        v.addProperty("id", id);
        v.addProperty("name", name.trim());
        v.addProperty("description", p.s("description"));
        v.addProperty("owner", str(user, "user_id"));
        v.addProperty("cat_id", p.s("category_id"));
        v.addProperty("topic_id", p.s("topic_id"));
        v.addProperty("tag_ids", p.s("category_ids"));
        v.addProperty("img_x", p.s("cover"));
        v.addProperty("link", p.s("link").isEmpty() ? p.s("video") : p.s("link"));
        v.addProperty("created_at", nowSeconds());
        for (String k : new String[]{"click", "hot", "love", "nolove", "favorite", "played_duration", "comment_count"}) v.addProperty(k, "0");
        v.addProperty("favorite_rate", "0%");
        v.addProperty("status", "2");
        v.addProperty("status_text", "审核中");
        v.addProperty("type", "short");
        v.addProperty("pay_type", "free");
        v.addProperty("item_type", 1);
        v.addProperty("duration", "");
        v.addProperty("duration_time", 0);
        completeVideo(v);
        videos.add(v);
        long left = num(user, "movie_upload_num");
        user.addProperty("movie_upload_num", String.valueOf(Math.max(0, left - 1)));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    // ---- topics and posts -----------------------------------------------------------------

    private JsonObject topic(String id) {
        JsonObject t = find(topics, "_id", id);
        if (t == null) t = find(topics, "id", id);
        if (t == null) throw new Fail("话题不存在");
        return t;
    }

    private JsonObject topicOut(JsonObject t) {
        JsonObject o = t.deepCopy();
        String id = str(t, "_id");
        o.addProperty("has_follow", yn(followedTopics.containsKey(id)));
        o.addProperty("movies", String.valueOf(filter(videos, v -> published(v) && id.equals(str(v, "topic_id"))).size()));
        return o;
    }

    /** Whether a video's or post's comma-joined tag_ids hold the tag. */
    private static boolean hasTag(JsonObject o, String tagId) {
        return Arrays.asList(str(o, "tag_ids").split(",")).contains(tagId);
    }

    private static JsonObject collectedTag(String id, String name, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("object_type", type);
        return o;
    }

    private JsonObject post(String id) {
        JsonObject x = find(posts, "id", id);
        if (x == null) throw new Fail("帖子不存在");
        return x;
    }

    /** Posts come newest first unless the params name another order. */
    private static String postOrder(P p) {
        return p.s("order").isEmpty() ? "new" : p.s("order");
    }

    private boolean postMatches(JsonObject x, P p) {
        String kw = p.s("keywords").trim();
        if (!kw.isEmpty() && !(str(x, "title").contains(kw) || str(x, "content").contains(kw))) return false;
        String cat = p.s("category_id").isEmpty() ? p.s("cat_id") : p.s("category_id");
        if (!cat.isEmpty() && !cat.equals(str(x, "category_id"))) return false;
        String tag = p.s("tag_id");
        if (!tag.isEmpty() && !hasTag(x, tag)) return false;
        String uid = p.s("id");
        return uid.isEmpty() || uid.equals(str(x, "owner"));
    }

    /** A post as PostHomeBean reads it: item_type 1 text, 2 one image, 3 three images, 4 video. */
    private JsonObject postOut(JsonObject x) {
        JsonObject o = x.deepCopy();
        List<String> images = new ArrayList<>();
        for (String s : str(x, "images").split(",")) if (!s.trim().isEmpty()) images.add(s.trim());
        List<String> movieIds = new ArrayList<>();
        for (String s : str(x, "movie_ids").split(",")) if (!s.trim().isEmpty()) movieIds.add(s.trim());
        JsonArray movies = new JsonArray();
        for (String mid : movieIds) {
            JsonObject v = find(videos, "id", mid);
            if (v == null) continue;
            JsonObject m = new JsonObject();
            m.addProperty("id", mid);
            m.addProperty("name", str(v, "name"));
            m.addProperty("image", str(v, "img_x"));
            m.addProperty("link", str(v, "link"));
            movies.add(m);
        }
        int type = !movieIds.isEmpty() ? 4 : images.size() >= 3 ? 3 : images.size() >= 1 ? 2 : 1;
        o.addProperty("item_type", type);
        o.addProperty("imageOne", images.size() > 0 ? images.get(0) : "");
        o.addProperty("imageTwo", images.size() > 1 ? images.get(1) : "");
        o.addProperty("imageThree", images.size() > 2 ? images.get(2) : "");
        JsonArray imgs = new JsonArray();
        for (String s : images) imgs.add(s);
        o.add("image_list", imgs);
        o.add("movies", movies);
        o.addProperty("has_favorite", yn(favouritePosts.containsKey(str(x, "id"))));
        JsonObject owner = str(x, "owner").equals(str(user, "user_id")) ? user : find(hosts, "user_id", str(x, "owner"));
        JsonObject u = new JsonObject();
        u.addProperty("id", str(x, "owner"));
        u.addProperty("nickname", owner == null ? "" : str(owner, "nickname"));
        u.addProperty("img", owner == null ? "" : str(owner, "img"));
        o.add("user", u);
        o.add("ads", new JsonArray());
        return o;
    }

    private JsonElement savePost(P p) {
        String title = p.s("title").trim();
        if (title.isEmpty()) throw new Fail("请输入标题");
        for (String mid : p.ids("movie_ids")) video(mid);
        JsonObject x = new JsonObject();
        x.addProperty("id", String.valueOf(nextPostId++));
        x.addProperty("owner", str(user, "user_id"));
        x.addProperty("category_id", p.s("categories"));
        x.addProperty("title", title);
        x.addProperty("content", p.s("content"));
        x.addProperty("images", p.s("images"));
        x.addProperty("movie_ids", String.join(",", p.ids("movie_ids")));
        x.addProperty("click", "0");
        x.addProperty("favorite", "0");
        x.addProperty("created_at", nowSeconds());
        posts.add(x);
        return new JsonPrimitive("");
    }

    // ---- channels, uploads, media ---------------------------------------------------------

    private JsonElement channels() {
        JsonObject o = new JsonObject();
        JsonArray my = new JsonArray();
        JsonArray more = new JsonArray();
        for (String id : myChannels) {
            JsonObject c = find(categories, "id", id);
            if (c != null) my.add(c.deepCopy());
        }
        for (JsonObject c : categories) if (!myChannels.contains(str(c, "id"))) more.add(c.deepCopy());
        o.add("my", my);
        o.add("more", more);
        return o;
    }

    /** Stores each uploaded part; answers [{"file": url}] in upload order. */
    JsonElement upload(String path, String contentType, byte[] body) {
        List<byte[]> parts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        String boundary = null;
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            for (String s : contentType.split(";")) {
                s = s.trim();
                if (s.startsWith("boundary=")) boundary = s.substring(9).replace("\"", "");
            }
        }
        if (boundary != null) {
            splitMultipart(body, boundary, parts, names);
        } else {
            parts.add(body);
            names.add("file");
        }
        JsonArray out = new JsonArray();
        String kind = path.substring("upload/".length());
        for (int i = 0; i < parts.size(); i++) {
            String name = names.get(i);
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : (kind.startsWith("video") ? ".mp4" : ".png");
            String stored = "upload/" + (++seq) + ext;
            uploads.put(stored, parts.get(i));
            JsonObject f = new JsonObject();
            f.addProperty("file", url + "media/" + stored);
            f.addProperty("name", name);
            out.add(f);
        }
        return out;
    }

    private static void splitMultipart(byte[] body, String boundary, List<byte[]> parts, List<String> names) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) break;
            int headerEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = text.substring(start, headerEnd);
            String fileName = null;
            int fn = headers.indexOf("filename=\"");
            if (fn >= 0) fileName = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
            if (fileName != null) {
                parts.add(text.substring(headerEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
                names.add(fileName);
            }
            pos = next + 2;
        }
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    Media media(String name) {
        byte[] stored = uploads.get(name);
        if (stored != null) return new Media("application/octet-stream", stored);
        if (name.endsWith(".m3u8")) {
            String text = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n";
            return new Media("application/vnd.apple.mpegurl", text.getBytes(StandardCharsets.UTF_8));
        }
        return new Media("image/png", PNG);
    }

    // ---- state accessors for tests --------------------------------------------------------

    String userField(String name) {
        JsonElement e = user.get(name);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    Set<String> followedHostIds() {
        return new LinkedHashSet<>(followedHosts.keySet());
    }

    Set<String> followedTopicIds() {
        return new LinkedHashSet<>(followedTopics.keySet());
    }

    Set<String> favouriteVideoIds() {
        return new LinkedHashSet<>(favourites.keySet());
    }

    Set<String> lovedVideoIds() {
        return new LinkedHashSet<>(loves);
    }

    Set<String> favouritePostIds() {
        return new LinkedHashSet<>(favouritePosts.keySet());
    }

    List<String> historyVideoIds() {
        return reversed(history.keySet());
    }

    List<String> myChannelIds() {
        return new ArrayList<>(myChannels);
    }

    boolean isCodeUsed(String code) {
        JsonObject c = find(codes, "code", code);
        return c != null && c.get("used").getAsBoolean();
    }

    List<JsonObject> withdrawals() {
        return copies(newestFirst(withdrawalList));
    }

    List<JsonObject> postsCopy() {
        return copies(newestFirst(posts));
    }

    List<String> topicNames() {
        List<String> out = new ArrayList<>();
        for (JsonObject t : topics) out.add(str(t, "name"));
        return out;
    }

    /** A video of the signed-in user as movie/add makes it (in review), or already published. */
    String addMyVideo(String name, boolean published) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("video", name + ".mp4");
        String id = str(addVideo(new P(p)).getAsJsonObject(), "id");
        if (published) {
            JsonObject v = find(videos, "id", id);
            v.addProperty("status", "1");
            v.addProperty("status_text", "已上架");
        }
        return id;
    }

    List<JsonObject> myVideos() {
        return copies(newestFirst(filter(videos, v -> str(v, "owner").equals(str(user, "user_id")))));
    }

    String rechargeProof(String orderSn) {
        JsonObject r = find(rechargeLogs, "order_sn", orderSn);
        return r == null || !r.has("proof") ? null : str(r, "proof");
    }

    List<JsonObject> messages(String userId) {
        return copies(objects(messagesOf(userId)));
    }

    List<String> uploadedFiles() {
        return new ArrayList<>(uploads.keySet());
    }

    // ---- helpers --------------------------------------------------------------------------

    /** One page of a list: `page` from 1, `page_size` default 20. */
    private JsonArray page(List<JsonObject> list, P p) {
        return page(list, p, JsonObject::deepCopy);
    }

    private JsonArray page(List<JsonObject> list, P p, Function<JsonObject, JsonObject> out) {
        int page = Math.max(1, p.i("page", 1));
        int size = p.i("page_size", 20);
        if (size <= 0) size = 20;
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) a.add(out.apply(list.get(i)));
        return a;
    }

    private static JsonObject wrap(JsonArray a) {
        JsonObject o = new JsonObject();
        o.add("data", a);
        return o;
    }

    /** Sorts by an app order key; an unknown or empty key keeps the list order. */
    private List<JsonObject> sortBy(List<JsonObject> list, String order) {
        List<JsonObject> out = new ArrayList<>(list);
        String field;
        switch (order == null ? "" : order) {
            case "hot": field = "hot"; break;
            case "click": field = "click"; break;
            case "ranking": field = "favorite"; break;
            case "love": field = "love"; break;
            case "nolove": field = "nolove"; break;
            case "favorite_rate": field = "favorite_rate"; break;
            case "movie_artwork": field = "movie_artwork"; break;
            case "post_artwork": field = "post_artwork"; break;
            case "new": case "new_lately": case "create":
                return sorted(out, "created_at", true);
            case "rand":
                Collections.shuffle(out, random);
                return out;
            default:
                return out;
        }
        final String f = field;
        out.sort(Comparator.comparingDouble((JsonObject o) -> dnum(o, f)).reversed());
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> list, String field, boolean desc) {
        List<JsonObject> out = new ArrayList<>(list);
        Comparator<JsonObject> c = Comparator.comparing(o -> str(o, field));
        out.sort(desc ? c.reversed() : c);
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    private static List<String> idsNewestFirst(LinkedHashMap<String, Long> m) {
        List<String> ids = new ArrayList<>(m.keySet());
        ids.sort(Comparator.comparingLong((String k) -> m.get(k)).reversed());
        return ids;
    }

    private static List<String> reversed(Set<String> s) {
        List<String> out = new ArrayList<>(s);
        Collections.reverse(out);
        return out;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (keep.test(o)) out.add(o);
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) if (value != null && value.equals(str(o, field))) return o;
        return null;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    private static boolean toggle(Set<String> set, String id) {
        if (set.remove(id)) return false;
        set.add(id);
        return true;
    }

    private boolean toggleTimed(LinkedHashMap<String, Long> m, String id) {
        if (m.remove(id) != null) return false;
        m.put(id, ++seq);
        return true;
    }

    /** Favourites or unfavourites a video or post: its count moves with it, and the answer says which. */
    private JsonObject favourite(JsonObject item, LinkedHashMap<String, Long> favourited) {
        boolean now = toggleTimed(favourited, str(item, "id"));
        item.addProperty("favorite", String.valueOf(num(item, "favorite") + (now ? 1 : -1)));
        JsonObject o = status(now);
        o.addProperty("has_favorite", yn(now));
        o.addProperty("favorite", str(item, "favorite"));
        return o;
    }

    private static JsonObject status(boolean on) {
        JsonObject o = new JsonObject();
        o.addProperty("status", yn(on));
        return o;
    }

    private static String yn(boolean b) {
        return b ? "y" : "n";
    }

    private static String need(P p, String k) {
        String v = p.s(k).trim();
        if (v.isEmpty()) throw new Fail("缺少参数 " + k);
        return v;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e instanceof JsonNull) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonObject o, String k) {
        return (long) dnum(o, k);
    }

    private static double dnum(JsonObject o, String k) {
        String s = str(o, k).replace("%", "").trim();
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JsonObject> objects(JsonObject seed, String k) {
        return objects(seed.getAsJsonArray(k));
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<String> strings(JsonObject seed, String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String nowSeconds() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
