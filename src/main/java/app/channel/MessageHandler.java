package app.channel;

import app.engine.MessageReply;

import java.nio.ByteBuffer;

/** Handles the messages that arrive on a channel; each is answered through its reply. */
public interface MessageHandler {
    void onMessage(ByteBuffer message, MessageReply reply);
}
