package app.core;

import app.channel.MessageCodec;
import app.engine.MessengerHost;

/**
 * A message channel: send encodes a message with the codec and sends it on the channel's name;
 * the answer is decoded for the callback. The task queue and the trailing int are kept as given.
 */
public final class BasicChannel {
    public final MessengerHost messenger;
    public final String name;
    public final MessageCodec codec;
    public final Object taskQueue;
    public final int mask;

    public BasicChannel(MessengerHost messenger, String name, MessageCodec codec, Object taskQueue, int mask) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
        this.mask = mask;
    }

    public void send(Object message, Reply callback) {
        messenger.send(name, codec.encodeMessage(message), callback == null ? null : answer -> callback.reply(codec.decodeMessage(answer)));
    }

    /** Takes the decoded answer to a message. */
    public interface Reply {
        void reply(Object answer);
    }
}
