package webview.channel;

import android.webkit.JavascriptInterface;

/**
 * postMessage is exposed to page JavaScript and runs on a WebView background thread, not the main
 * thread.
 */
public final class JavaScriptChannel {
  public final String channelName;
  public final ChannelApi bridge;

  public JavaScriptChannel(String channelName, ChannelApi bridge) {
    this.channelName = channelName;
    this.bridge = bridge;
  }

  @JavascriptInterface
  public void postMessage(String message) {
    // Forwarded to the main thread, where the message is sent over the channel.
    bridge.registrar.runOnMainThread(new SwitchTask(0, this, message));
  }
}
