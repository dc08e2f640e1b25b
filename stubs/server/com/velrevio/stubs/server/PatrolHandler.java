// Part of the backend stand-in (stubs/server). Operations: patrols, cleaning, maintenance, defects, guard tour, patrol plans.
package com.velrevio.stubs.server;

public class PatrolHandler implements Handler {
    @Override
    public void register(StubServer server, Store store) {
    }
}
