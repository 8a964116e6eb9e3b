package app.channel;

import java.nio.ByteBuffer;

/** Decodes the method calls that arrive on a channel and encodes their answers. */
public interface MethodCodec {
    ChannelCall decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);
}
