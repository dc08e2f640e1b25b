// Part of the backend stand-in (stubs/server). Energy module: home, pickers, curves, solar, settlement, health check, alarms, login.
//
// Readings (data/energy.json, shared with EnergyMonitorHandler): table "readings", one row per device and day:
// {"dev_id": 8001, "date": "yyyyMMdd", "<stdcode>": [24 hourly values], ...}. P and Q are hourly mean kW / kvar,
// so one hour's P is also that hour's energy in kWh. Table "devices" lists the metered devices of each station
// (subid) with their role: line (incoming line, meters the whole station), transformer, pv (inverter), pv_meter.
// The seed was recorded up to one day; at start the days are moved so that its last day is today.
package com.velrevio.stubs.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public class EnergyHomeHandler implements Handler {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    @Override
    public void register(StubServer server, Store store) {
        shiftReadingsToToday(store);
    }

    /** Moves every reading's day by the same number of days so that the last recorded day is today. */
    static void shiftReadingsToToday(Store store) {
        LocalDate last = null;
        for (JsonObject row : store.table("readings")) {
            LocalDate day = LocalDate.parse(row.get("date").getAsString(), DAY);
            if (last == null || day.isAfter(last)) last = day;
        }
        if (last == null) return;
        long shift = ChronoUnit.DAYS.between(last, LocalDate.now());
        if (shift == 0) return;
        for (JsonObject row : store.table("readings")) {
            row.addProperty("date", LocalDate.parse(row.get("date").getAsString(), DAY).plusDays(shift).format(DAY));
        }
    }
}
