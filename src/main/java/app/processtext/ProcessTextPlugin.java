package app.processtext;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.reply.ReplyResult;

import java.util.HashMap;

/** The activities that process selected text: listed by id (their component), and started. */
public final class ProcessTextPlugin {
    public final PackageManager packageManager;
    public Activity activity;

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
        activity.startActivityForResult(intent, id.hashCode() & 0xffff);
    }
}
