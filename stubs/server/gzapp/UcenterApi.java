/*
 * The user centre's answers (com.x.module_ucenter.data.UcenterService): log in, SMS codes,
 * register, reset and change the password, profile and avatar, feedback. Users are data.users;
 * the app sends the user's id as "token".
 */
package gzapp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

final class UcenterApi {
    private static final Random RANDOM = new SecureRandom();

    private UcenterApi() {
    }

    static void register(GzappServer server) {
        server.route("api/user/login", request -> {
            JsonObject user = userByName(server, request.require("username"));
            if (user == null) {
                throw new GzappServer.ApiException(400, "用户不存在");
            }
            if (!user.get("password").getAsString().equals(request.require("password"))) {
                throw new GzappServer.ApiException(400, "用户名或密码错误");
            }
            return withoutPassword(user);
        });
        // The SMS stand-in: the code is kept per type and phone and printed instead of sent.
        server.route("api/user/sendCode", request -> {
            String phone = request.require("phone");
            String type = request.require("type");
            boolean known = userByName(server, phone) != null;
            if ("register".equals(type) && known) {
                throw new GzappServer.ApiException(400, "该手机号已注册");
            }
            if ("findBackPwd".equals(type) && !known) {
                throw new GzappServer.ApiException(400, "该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            smsCodes(server).addProperty(type + ":" + phone, code);
            System.out.println("[SMS] " + phone + " (" + type + "): " + code);
            return phone;
        });
        server.route("api/user/register", request -> {
            String phone = request.require("phone");
            if (userByName(server, phone) != null) {
                throw new GzappServer.ApiException(400, "该手机号已注册");
            }
            checkCode(server, "register", phone, request.require("code"));
            JsonArray users = server.array("users");
            int next = 0;
            for (JsonElement user : users) {
                next = Math.max(next, Integer.parseInt(user.getAsJsonObject().get("id").getAsString().substring(1)));
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", "u" + (next + 1));
            user.addProperty("loginname", phone);
            user.addProperty("password", request.require("password"));
            String nickName = request.param("nickName");
            user.addProperty("name", nickName.isEmpty() ? phone : nickName);
            user.addProperty("phone", phone);
            user.addProperty("email", "");
            user.addProperty("address", "");
            user.addProperty("photo", "");
            users.add(user);
            return user.get("id").getAsString();
        });
        server.route("api/user/forgetPwd", request -> {
            String phone = request.require("phone");
            JsonObject user = userByName(server, phone);
            if (user == null) {
                throw new GzappServer.ApiException(400, "该手机号未注册");
            }
            checkCode(server, "findBackPwd", phone, request.require("code"));
            user.addProperty("password", request.require("password"));
            return user.get("id").getAsString();
        });
        server.route("api/user/updatePwd", request -> {
            JsonObject user = server.userByToken(request.param("token"));
            if (!user.get("password").getAsString().equals(request.require("oldPassword"))) {
                throw new GzappServer.ApiException(400, "原密码错误");
            }
            user.addProperty("password", request.require("newPassword"));
            return user.get("id").getAsString();
        });
        server.route("api/user/updateInfo", request -> {
            JsonObject user = server.userByToken(request.param("token"));
            user.addProperty("name", request.require("name"));
            user.addProperty("phone", request.param("phone"));
            return withoutPassword(user);
        });
        server.route("api/user/uploadAvatar", request -> {
            JsonObject user = server.userByToken(request.param("token"));
            String[] file = filePart(request);
            if (file == null) {
                throw new GzappServer.ApiException(400, "缺少参数: file");
            }
            String name = file[0];
            String extension = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
            String url = server.store("avatar_" + user.get("id").getAsString() + "_" + (server.files.size() + 1) + extension,
                    file[1].getBytes(StandardCharsets.ISO_8859_1));
            user.addProperty("photo", url);
            return url;
        });
        server.route("api/user/feedback", request -> {
            String token = request.param("token");
            String userId = token.isEmpty() ? "" : server.userByToken(token).get("id").getAsString();
            JsonArray feedbacks = server.array("feedbacks");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", feedbacks.size() + 1);
            feedback.addProperty("userId", userId);
            feedback.addProperty("contact", request.require("contact"));
            feedback.addProperty("content", request.require("content"));
            feedback.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            feedbacks.add(feedback);
            return String.valueOf(feedback.get("id").getAsInt());
        });
    }

    /** The user whose login name or phone is this name, or null. */
    private static JsonObject userByName(GzappServer server, String name) {
        for (JsonElement element : server.array("users")) {
            JsonObject user = element.getAsJsonObject();
            if (name.equals(user.get("loginname").getAsString()) || name.equals(user.get("phone").getAsString())) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        return answer;
    }

    private static JsonObject smsCodes(GzappServer server) {
        if (!server.data.has("smsCodes")) {
            server.data.add("smsCodes", new JsonObject());
        }
        return server.data.getAsJsonObject("smsCodes");
    }

    /** The code sent for this type and phone is used up; any other answers 400. */
    private static void checkCode(GzappServer server, String type, String phone, String code) {
        JsonElement sent = smsCodes(server).get(type + ":" + phone);
        if (sent == null || !sent.getAsString().equals(code)) {
            throw new GzappServer.ApiException(400, "验证码错误");
        }
        smsCodes(server).remove(type + ":" + phone);
    }

    /** The multipart body's file part: {file name, bytes as ISO-8859-1 text}, or null. */
    private static String[] filePart(GzappServer.Request request) {
        String type = request.contentType == null ? "" : request.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) {
            return null;
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameAt = headersEnd < 0 ? -1 : part.substring(0, headersEnd).indexOf("filename=\"");
            if (nameAt >= 0) {
                String name = part.substring(nameAt + "filename=\"".length(), part.indexOf('"', nameAt + "filename=\"".length()));
                // the part's content ends with the CRLF before the next boundary
                return new String[]{name, part.substring(headersEnd + 4, part.length() - 2)};
            }
        }
        return null;
    }
}
