/*
 * Hosts a prebuilt Dialog inside an AndroidX DialogFragment, in the same way as the platform
 * ErrorDialogFragment. newInstance strips the dialog's cancel and dismiss listeners and stores it
 * with an optional cancel listener. onCreateDialog returns that stored dialog, and onCancel
 * forwards cancellation to the listener. When the dialog is null, it stops the fragment showing a
 * dialog and returns an empty AlertDialog built from getContext.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.Preconditions;

public class SupportErrorDialogFragment extends DialogFragment {
    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;
    private Dialog stubDialog = null;

    public static SupportErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        SupportErrorDialogFragment instance = new SupportErrorDialogFragment();
        Dialog dialog2 = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Removes existing listeners so callers learn of cancellation only through onCancel.
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        instance.dialog = dialog2;
        if (onCancelListener != null) {
            instance.cancelListener = onCancelListener;
        }
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog2 = this.dialog;
        // The dialog field is not saved in the bundle, so any instance not built by newInstance
        // has a null dialog here.
        if (dialog2 == null) {
            setShowsDialog(false);
            // The placeholder is created only on the first call.
            if (this.stubDialog == null) {
                this.stubDialog = new AlertDialog.Builder((Context) Preconditions.checkNotNull(getContext())).create();
            }
            return this.stubDialog;
        }
        return dialog2;
    }

    @Override
    public void show(FragmentManager manager, String str) {
        super.show(manager, str);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
