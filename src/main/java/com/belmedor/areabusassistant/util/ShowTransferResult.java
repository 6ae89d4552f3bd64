/*
 * A Runnable that closes the progress dialog and then either shows a "no transfer" toast or opens
 * MapDisplayActivity with the walking route in a Bundle. Because run shows toasts and starts an
 * activity, it needs to run where UI calls are allowed.
 */
package com.belmedor.areabusassistant.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belmedor.areabusassistant.activity.MapDisplayActivity;
import com.belmedor.areabusassistant.pizhou.R;

import java.util.ArrayList;

/**
 * 换乘结果处理
 *
 */
class ShowTransferResult implements Runnable {
    private final ProgressDialog progressDialog;
    private final ArrayList list;
    private final Context context;

    ShowTransferResult(ProgressDialog progressDialog, ArrayList list,
                       Context context) {
        this.progressDialog = progressDialog;
        this.list = list;
        this.context = context;
    }

    @Override
    public void run() {
        progressDialog.dismiss();
        // The list counts as empty when it has no elements or holds one inner ArrayList that is
        // empty, so [[]] means no result while [[],[]] does not. The size()==1 check guards
        // get(0).
        if ((list.size() == 1 && ((ArrayList) list.get(0)).size() < 1)
                || list.size() < 1) {
            Toast.makeText(context, context.getString(R.string.no_transfer),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.suggest_walking),
                    Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, MapDisplayActivity.class);
            Bundle bundle = new Bundle();
            // The start point is read from TrafficTransferUtil's static field at the moment run
            // executes, not when the object is built.
            bundle.putSerializable("walkingPointStart",
                    TrafficTransferUtil.pointStart);
            bundle.putSerializable("walkingLinePoints", list);
            bundle.putInt("flag", 5);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
