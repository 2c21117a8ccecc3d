/*
 * Builds the rules dialog from the match_rule string resource with two buttons. The null listener
 * on 知道了 means a tap only dismisses. The 不再提示 listener writes false to SP, and then the dialog
 * dismisses too.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.R;

/** The match rules; "不再提示" stops them showing when the match screen opens (SP match_rule_show). */
public class DialogMatchRule extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("匹配规则")
                .setMessage(R.string.match_rule)
                .setPositiveButton("知道了", null)
                .setNegativeButton("不再提示", (dialog, which) -> SP.put("match_rule_show", false))
                .create();
    }

    public void show(FragmentManager manager) {
        show(manager, "DialogMatchRule");
    }
}
