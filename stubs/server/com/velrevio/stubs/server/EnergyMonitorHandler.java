// Part of the backend stand-in (stubs/server). Energy module: monitoring points, transformers, power quality, environment, diagrams, reports, user centre.
package com.velrevio.stubs.server;

public class EnergyMonitorHandler implements Handler {
    @Override
    public void register(StubServer server, Store store) {
    }
}
