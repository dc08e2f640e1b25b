// Part of the backend stand-in (stubs/server): one handler class per area registers its paths.
package com.velrevio.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public interface Handler {
    void register(StubServer server, Store store);

    /** The envelope the app reads: {"code":"1","msg":...}. */
    static JsonObject ok(JsonElement msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "1");
        answer.add("msg", msg);
        return answer;
    }

    static JsonObject ok(String msg) {
        return ok(new JsonPrimitive(msg));
    }

    static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("msg", msg);
        return answer;
    }
}
