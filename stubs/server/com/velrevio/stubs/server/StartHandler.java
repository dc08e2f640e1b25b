// Part of the backend stand-in (stubs/server). The start: app version and the update file it names, log in,
// and the companies and stations a user may see (asked for by both homes when they open).
package com.velrevio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigInteger;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

public class StartHandler implements Handler {
    @Override
    public void register(StubServer server, Store store) {
        for (JsonObject user : store.table("users")) {
            if (user.has("password")) user.addProperty("pwd_md5", md5(user.remove("password").getAsString()));
        }
        server.route("rest/patrol/getAppVersion", request -> {
            JsonObject version = store.table("app_version").get(0).deepCopy();
            JsonObject answer = Handler.ok(version);
            answer.add("url", version.remove("url"));
            return answer;
        });
        // The update that the version names: the file of that name in the seed's folder.
        String url = store.table("app_version").get(0).get("url").getAsString();
        if (!url.equals("null")) {
            File apk = new File(store.folder, url.substring(url.lastIndexOf('/') + 1));
            server.route(URI.create(url).getPath().replaceFirst("^/+", ""), request -> Files.readAllBytes(apk.toPath()));
        }
        server.route("rest/sgxm/login_SG", request -> {
            JsonObject user = store.find("users", "user_code", request.get("account"));
            if (user == null || !user.get("pwd_md5").getAsString().equals(request.get("pwd"))) {
                return Handler.fail("用户名或密码错误");
            }
            JsonObject msg = user.deepCopy();
            msg.remove("pwd_md5");
            return Handler.ok(msg);
        });
        server.route("rest/yw_pda_xs/getcom_xsuser", request -> Handler.ok(companyTree(store, request.get("userid"))));
        server.route("rest/Aonline/getcom_user_yw", request -> Handler.ok(companyTree(store, request.get("userid"))));
        server.route("rest/Aonline/getcom_user", request -> Handler.ok(companyTree(store, request.get("userid"))));
        server.route("rest/Aonline/getcom_xsuser", request -> {
            JsonObject user = store.find("users", "user_code", request.get("userid"));
            return Handler.ok(user == null ? new JsonArray() : companyTree(store, user.get("user_id").getAsString()));
        });
    }

    /**
     * The companies of the stations a user may use, each with its stations ("sonlist"), and each
     * station with its transformers ("devmodel.sonlist").
     */
    public static JsonArray companyTree(Store store, String userId) {
        JsonArray companies = new JsonArray();
        for (JsonObject company : store.table("companies")) {
            JsonArray stations = new JsonArray();
            for (JsonObject station : store.where("stations", s -> s.get("companyid").getAsString().equals(company.get("resourceid").getAsString()))) {
                String sid = station.get("resourceid").getAsString();
                if (store.where("user_stations", us -> us.get("user_id").getAsString().equals(userId)
                        && us.get("resourceid").getAsString().equals(sid)).isEmpty()) continue;
                JsonObject son = station.deepCopy();
                JsonObject devmodel = new JsonObject();
                devmodel.add("sonlist", Store.array(store.where("transformers", t -> t.get("stationid").getAsString().equals(sid))));
                son.add("devmodel", devmodel);
                stations.add(son);
            }
            if (stations.size() == 0) continue;
            JsonObject node = company.deepCopy();
            node.add("sonlist", stations);
            companies.add(node);
        }
        return companies;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
