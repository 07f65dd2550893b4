/*
 * The server stand-in's answers for the 政民互动 module (InteractionService): letters by page and
 * keyword, one letter with its reply, the regions, registering a user, writing a letter (for a
 * logged-in user's token) and the official WeChat / Weibo posts by page.
 */
package gzapp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Holds no state of its own: each route reads and changes the server's shared data arrays
 * ("letters", "users", "cities", "posts"), which GzappServer copies from data.json, so what one
 * request adds is seen by the next until reset.
 */
final class InteractionApi {
    private InteractionApi() {
    }

    static void register(GzappServer server) {
        // 信件列表: 关键字查标题和内容, 新信在前; total 是页数 (ComplaintsFragment 拿它和页码比)
        server.route("api/gpi/complainLetterList", request -> {
            // A missing keyword gives "", and contains("") is true for every string, so no keyword
            // lists all letters.
            String keyword = request.param("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.array("letters")) {
                JsonObject letter = e.getAsJsonObject();
                if (letter.get("newsTitle").getAsString().contains(keyword)
                        || letter.get("content").getAsString().contains(keyword)) {
                    found.add(letter);
                }
            }
            // Highest newsID first; addComplain numbers new letters max + 1, so the letters
            // written last come first.
            found.sort(Comparator.comparing((JsonObject l) -> l.get("newsID").getAsInt()).reversed());
            // A missing or unparseable pageSize gives 20, and zero or a negative one gives 1, so
            // pageCount never divides by zero.
            int pageSize = Math.max(1, request.intParam("pageSize", 20));
            JsonArray rows = new JsonArray();
            for (JsonObject letter : page(found, request.intParam("page", 1), pageSize)) {
                rows.add(pick(letter, "newsID", "newsTitle", "newsDate"));
            }
            JsonObject answer = new JsonObject();
            // total counts pages, not letters: 45 letters at pageSize 20 give (45 + 19) / 20 = 3.
            answer.addProperty("total", pageCount(found.size(), pageSize));
            answer.add("data", rows);
            return answer;
        });
        server.route("api/gpi/complainLetterInfo", request -> {
            // The id is matched as text against newsID's text form; a missing one answers 400.
            String id = request.require("id");
            for (JsonElement e : server.array("letters")) {
                if (e.getAsJsonObject().get("newsID").getAsString().equals(id)) {
                    // Letters written through addComplain have "" here until replyContent is set.
                    return pick(e.getAsJsonObject(), "newsTitle", "content", "replyContent");
                }
            }
            throw new GzappServer.ApiException(404, "信件不存在");
        });
        // 地区: data.cities 按顺序, 栏目 id 为序号
        server.route("api/gpi/complainChannelIdList", request -> {
            JsonArray channels = new JsonArray();
            JsonArray cities = server.array("cities");
            // channelId is the city's 1-based position in data.cities, as text; addComplain maps
            // it back with channelid - 1, so reordering data.cities changes which city a channel
            // means.
            for (int i = 0; i < cities.size(); i++) {
                JsonObject channel = new JsonObject();
                channel.addProperty("city", cities.get(i).getAsJsonObject().get("name").getAsString());
                channel.addProperty("channelId", String.valueOf(i + 1));
                channels.add(channel);
            }
            return channels;
        });
        server.route("api/gpi/register", request -> {
            String loginname = request.require("loginname");
            // Starting at 1000 makes the first new id at least u1001; the number is read from each
            // id after its first character.
            int max = 1000;
            for (JsonElement e : server.array("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("loginname").getAsString().equals(loginname)) {
                    // The duplicate check runs in the same loop as the id scan and answers 400
                    // before any user is built.
                    throw new GzappServer.ApiException(400, "登录名已被注册");
                }
                max = Math.max(max, Integer.parseInt(user.get("id").getAsString().substring(1)));
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", "u" + (max + 1));
            user.addProperty("loginname", loginname);
            // All five fields are required, and the user is only added after they all pass, so a
            // missing one leaves "users" unchanged.
            for (String key : new String[]{"password", "name", "phone", "email", "address"}) {
                user.addProperty(key, request.require(key));
            }
            user.addProperty("photo", "");
            server.array("users").add(user);
            // The answer is the new id, which the app then sends as its token to userByToken.
            return user.get("id").getAsString();
        });
        // 写信: token 是登录用户的 id, 不认识的 token 答 401
        server.route("api/gpi/addComplain", request -> {
            // The token is checked first, so an unknown one answers 401 even when the other fields
            // are wrong.
            JsonObject user = server.userByToken(request.param("token"));
            JsonArray cities = server.array("cities");
            // A missing or non-numeric channelid gives 0 and answers 400.
            int channel = request.intParam("channelid", 0);
            if (channel < 1 || channel > cities.size()) {
                throw new GzappServer.ApiException(400, "请选择所属地区");
            }
            // With no letters max stays 0, so the first letter gets newsID 1.
            int max = 0;
            for (JsonElement e : server.array("letters")) {
                max = Math.max(max, e.getAsJsonObject().get("newsID").getAsInt());
            }
            JsonObject letter = new JsonObject();
            letter.addProperty("newsID", max + 1);
            letter.addProperty("newsTitle", request.require("title"));
            // LocalDate.now() uses the JVM's default zone, not AirData.ZONE.
            letter.addProperty("newsDate", LocalDate.now().toString());
            letter.addProperty("city", cities.get(channel - 1).getAsJsonObject().get("name").getAsString());
            // Replacing & first keeps the & of the later &lt; and &gt; from being escaped again,
            // so the user's text shows as text inside the stored HTML.
            letter.addProperty("content", "<p>" + escape(request.require("content")) + "</p>");
            letter.addProperty("replyContent", "");
            for (String key : new String[]{"writer", "telphone", "mail", "address"}) {
                // These fields are optional and stored as "" when missing.
                letter.addProperty(key, request.param(key));
            }
            letter.add("userId", user.get("id"));
            server.array("letters").add(letter);
            return String.valueOf(max + 1);
        });
        // 公众号 (type 0) / 微博 (type 1): 按状态筛选, 新的在前
        server.route("api/interactive/wechatWeibo", request -> {
            String type = request.require("type");
            String status = request.param("status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.array("posts")) {
                JsonObject post = e.getAsJsonObject();
                if (post.get("type").getAsString().equals(type)
                        && (status.isEmpty() || post.get("status").getAsString().equals(status))) {
                    found.add(post);
                }
            }
            // publishTime is compared as text, so this is newest first only for a fixed-width form
            // such as yyyy-MM-dd HH:mm:ss.
            found.sort(Comparator.comparing((JsonObject p) -> p.get("publishTime").getAsString()).reversed());
            int pageSize = Math.max(1, request.intParam("pageSize", 10));
            JsonArray rows = new JsonArray();
            for (JsonObject post : page(found, request.intParam("pageNumber", 1), pageSize)) {
                rows.add(pick(post, "title", "publishTime", "url"));
            }
            JsonObject answer = new JsonObject();
            // This answer uses totalPage and list, where the letter list uses total and data.
            answer.addProperty("totalPage", pageCount(found.size(), pageSize));
            answer.add("list", rows);
            return answer;
        });
    }

    /** An empty result is one empty page. */
    private static int pageCount(int size, int pageSize) {
        // Ceiling division: 21 items at 10 a page give (21 + 9) / 10 = 3, and 0 items give 1.
        return Math.max(1, (size + pageSize - 1) / pageSize);
    }

    private static List<JsonObject> page(List<JsonObject> all, int page, int pageSize) {
        // A page below 1 starts at the first row; a page past the end gives an empty list, e.g.
        // page 4 of 23 items at 10 a page starts at 23.
        int from = Math.min(all.size(), Math.max(0, (page - 1) * pageSize));
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            // A key the source lacks is added as JsonNull, since JsonObject.add turns null into
            // JsonNull.
            to.add(key, from.get(key));
        }
        return to;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
