package shared;

import android.os.Handler;
import android.os.Looper;

import app.channel.JsonCodec;
import app.channel.MessageCodec;
import app.engine.MessengerHost;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * The registrar of the WebView proxy APIs: the engine's binary messenger, the codec the APIs send
 * with, and the main thread they run on. The codec writes a host object in a message list as its
 * instance identifier (given on first sight, from 65536 up) and the rest as JSON; an answer that
 * is a JSON array is read as a list.
 */
public final class PigeonRegistrar {
    public final MessengerHost binaryMessenger;
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MessageCodec codec = new MessageCodec() {
        @Override
        public ByteBuffer encodeMessage(Object message) {
            if (message instanceof List) {
                List<Object> values = new ArrayList<>();
                for (Object value : (List<?>) message) {
                    boolean plain = value == null || value instanceof String || value instanceof Number || value instanceof Boolean;
                    values.add(plain ? value : identifierOf(value));
                }
                message = values;
            }
            return JsonCodec.INSTANCE.encodeMessage(message);
        }

        @Override
        public Object decodeMessage(ByteBuffer message) {
            Object value = JsonCodec.INSTANCE.decodeMessage(message);
            if (!(value instanceof JSONArray)) {
                return value;
            }
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(((JSONArray) value).opt(i));
            }
            return list;
        }
    };

    public PigeonRegistrar(MessengerHost binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }

    public synchronized long identifierOf(Object instance) {
        return identifiers.computeIfAbsent(instance, added -> 65536L + identifiers.size());
    }

    public MessageCodec getCodec() {
        return codec;
    }

    public void runOnMainThread(Runnable task) {
        mainHandler.post(task);
    }
}
