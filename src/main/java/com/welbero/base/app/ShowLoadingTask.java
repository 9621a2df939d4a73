/*
 * Swaps the owner's progress dialog for a new one showing message, with the given cancelable flag.
 * owner must be set first, and because it shows a dialog, it must run on the main thread.
 */
package com.welbero.base.app;

import com.welbero.util.dialog.CommonProgressDialogUtil;

class ShowLoadingTask implements Runnable {

    BaseTitleActivity owner;
    String message;
    boolean cancelable;


    @Override
    public void run() {
        if(owner.mProgressDialog!=null){
            owner.dismissProgressDialog();
        }
        owner.mProgressDialog = CommonProgressDialogUtil.createProgressDialog(owner.mContext,message);
        owner.mProgressDialog.setCancelable(cancelable);
        owner.mProgressDialog.show();
    }
}
