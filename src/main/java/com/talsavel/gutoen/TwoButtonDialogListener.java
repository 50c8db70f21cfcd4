/*
 * Callback for the consent dialog's OK choice and cancel button.
 */
package com.talsavel.gutoen;

public interface TwoButtonDialogListener {

    void onOk(boolean type);

    void onCancel();
}
