package app.processtext;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.reply.ReplyResult;

import java.util.HashMap;

/**
 * The activities that process selected text: listed by id (their component), and started; each
 * pending result is answered from the activity result that the host activity forwards.
 */
public final class ProcessTextPlugin {
    public final PackageManager packageManager;
    public Activity activity;
    private final HashMap<Integer, ReplyResult> pendingResults = new HashMap<>();

    public ProcessTextPlugin(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /** The labels of the text-processing activities by id. */
    public HashMap queryTextActions() {
        HashMap actions = new HashMap();
        for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)) {
            ComponentName component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            actions.put(component.flattenToString(), info.loadLabel(packageManager).toString());
        }
        return actions;
    }

    /**
     * Starts the activity with the text; the processed text comes back in the activity's result.
     * Throws IllegalStateException while no activity is attached.
     */
    public void processTextAction(String id, String text, boolean readOnly, ReplyResult result) {
        if (activity == null) {
            throw new IllegalStateException("Plugin not bound to an Activity");
        }
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT)
                .setComponent(ComponentName.unflattenFromString(id))
                .setType("text/plain")
                .putExtra(Intent.EXTRA_PROCESS_TEXT, text)
                .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly);
        int requestCode = id.hashCode() & 0xffff;
        pendingResults.put(requestCode, result);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Answers the result pending under requestCode: the processed text on RESULT_OK, otherwise
     * null. False when no result is pending under that code.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ReplyResult result = pendingResults.remove(requestCode);
        if (result == null) {
            return false;
        }
        result.success(resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(Intent.EXTRA_PROCESS_TEXT) : null);
        return true;
    }
}
