package com.bravero.ymsdk.net.model;

import java.io.Serializable;

/**
 * Base of every model, request and response: serializable, with the server's id. Gson fills id
 * from the JSON field "id" (a number there becomes its text).
 */
public class BaseObject implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
