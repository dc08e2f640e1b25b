// Part of the backend stand-in (stubs/server). Operations: stations, alarms, power-cut notices, device ledger.
package com.velrevio.stubs.server;

public class StationHandler implements Handler {
    @Override
    public void register(StubServer server, Store store) {
    }
}
