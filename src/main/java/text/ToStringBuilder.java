package text;

import io.sentry.h1_2;

/**
 * Builds "ClassName{value, value}". The values hang in a chain of h1_2 parts (Y the value, Z the
 * next part) after an empty head; callers append at tail.
 */
public final class ToStringBuilder {
    public final String className;
    public final h1_2 head = new h1_2(26);
    public Object tail = head;

    public ToStringBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(className).append('{');
        String separator = "";
        for (h1_2 part = (h1_2) head.Z; part != null; part = (h1_2) part.Z) {
            text.append(separator).append(part.Y);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
