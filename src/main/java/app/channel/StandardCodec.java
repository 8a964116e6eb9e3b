/*
 * Builds method-call envelopes on JsonCodec. A call is a JSON object that decodeMethodCall turns
 * back into a ChannelCall. An answer is a JSON array whose length and positions tell a result
 * apart from an error.
 */
package app.channel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Method calls and their answers as JSON, through JsonCodec: a call is {"method", "args"}; an
 * answer is [result], or [code, message, details] for an error.
 */
public final class StandardCodec implements MethodCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    public ByteBuffer encodeMethodCall(ChannelCall call) {
        HashMap<String, Object> json = new HashMap<>();
        json.put("method", call.method);
        json.put("args", call.arguments);
        return JsonCodec.INSTANCE.encodeMessage(json);
    }

    @Override
    public ChannelCall decodeMethodCall(ByteBuffer message) {
        try {
            // A message that decodes to an array or a scalar fails this cast, and the failure is
            // reported as an invalid call.
            JSONObject call = (JSONObject) JsonCodec.INSTANCE.decodeMessage(message);
            // A missing "args" gives null, and an explicit JSON null gives JSONObject.NULL; both
            // reach the handler as Java null.
            Object arguments = call.opt("args");
            // getString throws JSONException when "method" is absent, which becomes the same
            // IllegalArgumentException.
            return new ChannelCall(call.getString("method"), arguments == JSONObject.NULL ? null : arguments);
        } catch (JSONException | ClassCastException e) {
            throw new IllegalArgumentException("Invalid method call", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        // A null result still yields a one-element array.
        return JsonCodec.INSTANCE.encodeMessage(Arrays.asList(result));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        // Details may be null; the array keeps all three slots, so each part stays at a fixed
        // position.
        return JsonCodec.INSTANCE.encodeMessage(Arrays.asList(code, message, details));
    }
}
