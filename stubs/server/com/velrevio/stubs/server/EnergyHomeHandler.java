// Part of the backend stand-in (stubs/server). Energy module: home, pickers, curves, solar, settlement, health check, alarms, login.
package com.velrevio.stubs.server;

public class EnergyHomeHandler implements Handler {
    @Override
    public void register(StubServer server, Store store) {
    }
}
