package app.plugin;

/** A plugin that a channel's calls are meant for. */
public interface ChannelPlugin {
}
