// Part of the backend stand-in (stubs/server). Operations: attendance, people, shifts, handover, profile, messages.
package com.velrevio.stubs.server;

public class PeopleHandler implements Handler {
    @Override
    public void register(StubServer server, Store store) {
    }
}
