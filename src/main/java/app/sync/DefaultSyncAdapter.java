/*
 * Sync adapter whose methods the binder stub's onTransact calls after decoding each request.
 * reqSync only hands work to SyncScheduler. startSync reports through the caller's SyncContext and
 * may schedule, choosing its reply from the force and ignore_backoff extras. syncResult always
 * marks the account unsyncable through the callback.
 */
package app.sync;

import scheduling.SyncScheduler;
import logging.SyncLogger;

import android.accounts.Account;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.RemoteException;

public class DefaultSyncAdapter extends SyncAdapterBase {

    @Override
    public void reqSync(SyncContext syncContext) {
        SyncScheduler.schedule();
    }


    @Override
    public void startSync(SyncContext syncContext, String authority,
                                    Account account, Bundle extras) throws RemoteException {


        SyncLogger.log();
        try {
            boolean force = false;
            if (extras != null) {
                force = extras.getBoolean("force", false);
            }
            // Only a forced start gets here: with ignore_backoff false it reports an empty
            // SyncResult and then schedules, with true it reports ALREADY_IN_PROGRESS; both return
            // early.
            if (force) {
                boolean ignoreBackoff = extras != null && extras.getBoolean("ignore_backoff", false);

                if (!ignoreBackoff) {
                    if (syncContext != null) {
                        syncContext.reportResult(new SyncResult());
                    }

                    SyncScheduler.schedule();
                } else {
                    if (syncContext != null) {
                        syncContext.reportResult(SyncResult.ALREADY_IN_PROGRESS);
                    }

                }
                return;
            }
        } catch (Throwable e) {
            // Errors in the forced path, remote ones included, are printed and swallowed.
            e.printStackTrace();
            return;
        }
        // A plain (non-forced) request is reported outside the catch, so remote errors propagate
        if (syncContext != null) {
            syncContext.reportResult(new SyncResult());
        }
    }

    @Override
    public void syncResult(UnsyncableAccountCallback callback) {
        try {
            callback.setUnsyncable(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
