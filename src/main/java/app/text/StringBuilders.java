/*
 * Appends a value and then a suffix to the caller's builder, changing that builder, and returns
 * its whole contents.
 */
package app.text;

public final class StringBuilders {
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
