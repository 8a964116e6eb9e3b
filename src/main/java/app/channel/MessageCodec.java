package app.channel;

import java.nio.ByteBuffer;

/** Turns a channel's messages into bytes and back; null stays null. */
public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
