package app.channel;

import java.nio.ByteBuffer;

/** The codec of raw byte messages: a message is its own bytes. */
public final class BufferCodec {
    public static final BufferCodec INSTANCE = new BufferCodec();

    public static ByteBuffer decode(ByteBuffer message) {
        return message;
    }
}
