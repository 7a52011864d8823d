/*
 * Overrides every DefaultSyncAdapter entry point so nothing is scheduled: reqSync ignores the
 * request, startSync only reports an empty SyncResult, and syncResult marks accounts as syncable.
 */
package app.sync;

import android.accounts.Account;
import android.content.SyncResult;
import android.os.Bundle;

public class NoOpSyncAdapter extends DefaultSyncAdapter {

    @Override
    public void reqSync(SyncContext syncContext) {
    }

    @Override
    public void startSync(SyncContext syncContext, String authority,
                                    Account account, Bundle extras) {
        try {
            if (syncContext != null) {
                syncContext.reportResult(new SyncResult());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void syncResult(UnsyncableAccountCallback callback) {
        try {
            callback.setUnsyncable(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }



}
