/*
 * Stand-in for the Flutter engine's side of the platform channels, the binary messenger. It keeps
 * one handler per channel and records every message that arrives; a message goes to its
 * channel's handler, whose answer reaches the sender's reply. With no handler the reply gets
 * null.
 */
package io.flutter.embedding.engine.dart;

import app.channel.MessageHandler;
import app.engine.MessageReply;
import app.engine.MessengerHost;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DartMessenger implements MessengerHost {
    public final Map<String, MessageHandler> handlers = new HashMap<>();
    public final Map<String, List<ByteBuffer>> received = new HashMap<>();

    @Override
    public synchronized void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, ByteBuffer message, MessageReply callback) {
        MessageHandler handler;
        synchronized (this) {
            received.computeIfAbsent(channel, name -> new ArrayList<>()).add(message == null ? null : message.duplicate());
            handler = handlers.get(channel);
        }
        MessageReply reply = callback != null ? callback : answer -> { };
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
