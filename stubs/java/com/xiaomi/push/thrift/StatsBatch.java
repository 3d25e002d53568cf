/*
 * Stand-in for the Xiaomi push SDK's thrift StatsBatch: the stats messages of one upload, with
 * their source and (optionally) the package, written as a thrift struct.
 */
package com.xiaomi.push.thrift;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.util.List;

public class StatsBatch {

    private final String source;
    private final List<StatsMessage> messages;
    private String packageName;

    public StatsBatch(String source, List<StatsMessage> messages) {
        this.source = source;
        this.messages = messages;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public List<StatsMessage> getMessages() {
        return messages;
    }

    public void write(TProtocol out) throws TException {
        out.writeStructBegin(new TStruct("StatsBatch"));
        StatsMessage.writeString(out, 1, "source", source);
        StatsMessage.writeString(out, 2, "packageName", packageName);
        out.writeFieldBegin(new TField("messages", TType.LIST, (short) 3));
        out.writeListBegin(new TList(TType.STRUCT, messages.size()));
        for (StatsMessage message : messages) {
            message.write(out);
        }
        out.writeListEnd();
        out.writeFieldEnd();
        out.writeFieldStop();
        out.writeStructEnd();
    }
}
