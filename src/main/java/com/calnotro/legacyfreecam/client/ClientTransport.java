/*
 * The client channel that ClientRuntime initializes at start and checks for availability before
 * sending.
 */
package com.calnotro.legacyfreecam.client;

public interface ClientTransport {
    void initialize();

    boolean available();

    void send(byte[] data);
}
