/*
 * Stand-in for the Xiaomi push SDK's smack Connection: the push service's link, known by its id.
 */
package com.xiaomi.smack;

public class Connection {

    private final String connectionId;

    public Connection(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getConnectionId() {
        return connectionId;
    }
}
