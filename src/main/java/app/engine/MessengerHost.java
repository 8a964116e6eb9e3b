package app.engine;

import app.channel.MessageHandler;

import java.nio.ByteBuffer;

/**
 * The binary messenger between this code and the Flutter engine: sends encoded messages on a
 * named channel, with an optional reply, and hands each channel's incoming messages to its
 * handler.
 */
public interface MessengerHost {
    void send(String channel, ByteBuffer message, MessageReply callback);

    /** A null handler removes the channel's handler. */
    void setMessageHandler(String channel, MessageHandler handler);
}
