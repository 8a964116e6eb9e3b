package app.channel;

import app.engine.MessageReply;
import app.engine.MessengerHost;
import app.reply.ReplyResult;

/**
 * A method channel: the calls that arrive on its name are decoded with its codec and handed to
 * its handler, and the handler's answer goes back through the message's reply. The task queue is
 * kept for the host; null handles calls on the thread that delivers them.
 */
public final class Channel {
    public final MessengerHost messenger;
    public final String name;
    public final MethodCodec codec;
    public final Object taskQueue;

    public Channel(MessengerHost messenger, String name, MethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /** A handler that throws answers the call with an "error" reply. A null handler removes it. */
    public void setHandler(CallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            try {
                handler.onMethodCall(codec.decodeMethodCall(message), new Answer(reply));
            } catch (RuntimeException e) {
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        });
    }

    private final class Answer implements ReplyResult {
        private final MessageReply reply;

        Answer(MessageReply reply) {
            this.reply = reply;
        }

        @Override
        public void success(Object result) {
            reply.reply(codec.encodeSuccessEnvelope(result));
        }

        @Override
        public void error(String code, String message, Object details) {
            reply.reply(codec.encodeErrorEnvelope(code, message, details));
        }

        @Override
        public void notImplemented() {
            reply.reply(null);
        }
    }
}
