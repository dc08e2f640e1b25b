// Part of the backend stand-in (stubs/server). Work orders (jobs/workorder.md J4-J26).
package com.velrevio.stubs.server;

public class WorkOrderHandler implements Handler {
    @Override
    public void register(StubServer server, Store store) {
    }
}
