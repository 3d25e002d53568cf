/*
 * Stand-in for the Xiaomi push SDK's thrift StatsMessage: one stats record (source, message and
 * event type, time, connection, package, reason, config info, text data and counter values),
 * written as a thrift struct; fields not set are left out.
 */
package com.xiaomi.push.thrift;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.util.ArrayList;
import java.util.List;

public class StatsMessage {

    public int sourceType;
    public int messageType;
    public int eventType;
    private int timestamp;
    private String connectionId;
    private String packageName;
    private Byte reasonCode;
    private String configInfo;
    private final List<String> data = new ArrayList<String>();
    private final List<Integer> values = new ArrayList<Integer>();

    public void setType(int eventType) {
        this.eventType = eventType;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setReasonCode(byte reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }

    public void addData(String text) {
        data.add(text);
    }

    public void addValue(int value) {
        values.add(value);
    }

    public void write(TProtocol out) throws TException {
        out.writeStructBegin(new TStruct("StatsMessage"));
        writeI32(out, 1, "sourceType", sourceType);
        writeI32(out, 2, "messageType", messageType);
        writeI32(out, 3, "eventType", eventType);
        writeI32(out, 4, "timestamp", timestamp);
        writeString(out, 5, "connectionId", connectionId);
        writeString(out, 6, "packageName", packageName);
        if (reasonCode != null) {
            out.writeFieldBegin(new TField("reasonCode", TType.BYTE, (short) 7));
            out.writeByte(reasonCode);
            out.writeFieldEnd();
        }
        writeString(out, 8, "configInfo", configInfo);
        if (!data.isEmpty()) {
            out.writeFieldBegin(new TField("data", TType.LIST, (short) 9));
            out.writeListBegin(new TList(TType.STRING, data.size()));
            for (String text : data) {
                out.writeString(text);
            }
            out.writeListEnd();
            out.writeFieldEnd();
        }
        if (!values.isEmpty()) {
            out.writeFieldBegin(new TField("values", TType.LIST, (short) 10));
            out.writeListBegin(new TList(TType.I32, values.size()));
            for (int value : values) {
                out.writeI32(value);
            }
            out.writeListEnd();
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    static void writeI32(TProtocol out, int id, String name, int value) throws TException {
        out.writeFieldBegin(new TField(name, TType.I32, (short) id));
        out.writeI32(value);
        out.writeFieldEnd();
    }

    static void writeString(TProtocol out, int id, String name, String value) throws TException {
        if (value != null) {
            out.writeFieldBegin(new TField(name, TType.STRING, (short) id));
            out.writeString(value);
            out.writeFieldEnd();
        }
    }
}
