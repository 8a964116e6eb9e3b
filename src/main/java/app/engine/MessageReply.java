package app.engine;

import java.nio.ByteBuffer;

/** Takes the answer to a message: its encoded bytes, or null for none. */
public interface MessageReply {
    void reply(ByteBuffer answer);
}
