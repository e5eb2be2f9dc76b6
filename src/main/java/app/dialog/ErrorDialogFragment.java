/*
 * Hosts a prebuilt Dialog inside a platform DialogFragment so the fragment manager controls when
 * it is shown. newInstance removes the dialog's own cancel and dismiss listeners and stores it
 * with an optional cancel listener. onCreateDialog then hands back that stored dialog, and
 * onCancel forwards cancellation to the stored listener. An instance whose dialog is null turns
 * off dialog showing and returns an empty placeholder AlertDialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import app.util.Preconditions;

public class ErrorDialogFragment extends DialogFragment {
    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;
    private Dialog stubDialog = null;

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        ErrorDialogFragment instance = new ErrorDialogFragment();
        Dialog dialog2 = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Clears listeners already set on the dialog, so cancellation reaches callers only through
        // this fragment's onCancel.
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        instance.dialog = dialog2;
        if (onCancelListener != null) {
            instance.cancelListener = onCancelListener;
        }
        return instance;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog2 = this.dialog;
        // The dialog field is not saved in the bundle, so any instance not built by newInstance
        // has a null dialog here.
        if (dialog2 == null) {
            setShowsDialog(false);
            // The placeholder is built once and reused on later calls.
            if (this.stubDialog == null) {
                this.stubDialog = new AlertDialog.Builder((Context) Preconditions.checkNotNull(getActivity())).create();
            }
            return this.stubDialog;
        }
        return dialog2;
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
