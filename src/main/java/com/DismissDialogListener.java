/*
 * Dialog click listener that closes its dialog for any button, whatever index arrives.
 */
package com;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
        public DismissDialogListener(CreationListAdapter creationListAdapter) {
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }
