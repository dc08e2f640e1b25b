// Part of the backend stand-in (stubs/server): the in-memory store, seeded from the JSON files of
// stubs/server/data. Each file holds {"table": [records...]}; tables of the same name are joined.
package com.velrevio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private long nextId = 900000;
    /** The folder of the files the server hands out: the seed's folder, or the data folder. */
    public File folder = new File("stubs/server/data");

    /**
     * Loads every *.json file of stubs/server/data (the folder is found from the working directory), then
     * the seed file named by the system property "seed", if set: its tables replace those of the same name.
     */
    public static Store load() throws IOException {
        File dir = new File("stubs/server/data");
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) throw new IOException("no data folder " + dir.getAbsolutePath());
        Arrays.sort(files);
        Store store = new Store();
        for (File file : files) {
            store.read(file, false);
        }
        String seed = System.getProperty("seed");
        if (seed != null && !seed.isEmpty()) {
            store.read(new File(seed), true);
            store.folder = new File(seed).getAbsoluteFile().getParentFile();
        }
        return store;
    }

    private void read(File file, boolean replace) throws IOException {
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : root.entrySet()) {
            if (replace) table(table.getKey()).clear();
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                table(table.getKey()).add(row.getAsJsonObject());
            }
        }
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows of a table that pass the test, in stored order. */
    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(name)) {
            if (test.test(row)) rows.add(row);
        }
        return rows;
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonObject row : table(name)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) return row;
        }
        return null;
    }

    /** Adds a row and returns it. */
    public synchronized JsonObject insert(String name, JsonObject row) {
        table(name).add(row);
        return row;
    }

    public synchronized boolean delete(String name, Predicate<JsonObject> test) {
        return table(name).removeIf(test);
    }

    /** A new id, unique across all tables. */
    public synchronized long newId() {
        return ++nextId;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row.deepCopy());
        return array;
    }
}
