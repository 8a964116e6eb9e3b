package app.dispatch;

/** The dispatcher that a glyph-checking TaskHolder (kind 15) is handed. */
public class Dispatcher {
}
